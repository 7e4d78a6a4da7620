/*
 * Checks how two minute bars merge and that copying a bar keeps its indicators. The merge must
 * give the same bar in either order, taking the open and the start from the earlier bar, the close
 * and the end from the later one, and the extremes and the summed volume from both.
 */
package ixneLin.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

public class AssetDataSetTest {

	@Test
	public void adjacentBarsMergeEitherWayRound() {
		Date t0 = new Date(0), t1 = new Date(60000), t2 = new Date(120000);
		AssetDataSet early = new AssetDataSet(2, 10, 31f, 33f, 32f, 32.5f, 32f, 1f, 1f, t0, t1);
		AssetDataSet late = new AssetDataSet(3, 30, 30f, 34f, 32.5f, 31f, 33f, 2f, 1.4f, t1, t2);
		for (AssetDataSet merged : new AssetDataSet[] { early.aggregateWith(late), late.aggregateWith(early) }) {
			assertEquals(t0, merged.getDateOfBegin());
			assertEquals(t2, merged.getDateOfEnd());
			assertEquals(32f, merged.getX_open(), 0);
			assertEquals(31f, merged.getX_close(), 0);
			assertEquals(30f, merged.getX_min(), 0);
			assertEquals(34f, merged.getX_max(), 0);
			assertEquals(40, merged.getV());
			// 32.75 equals (10 × 32 + 30 × 33) / 40, the two bars' averages weighted by their
			// volumes 10 and 30.
			assertEquals(32.75f, merged.getAverage(), 1e-6);
			// 1.6 within the bars, 0.24 between their averages
			assertEquals(1.84f, merged.getVariance(), 1e-6);
			assertEquals(Math.sqrt(1.84), merged.getStd_dev(), 1e-6);
		}
		// A bar made from t2 alone does not begin where the early bar ends at t1, so merging with
		// it gives null.
		assertNull(early.aggregateWith(new AssetDataSet(t2)));
	}

	@Test
	public void copyKeepsTheIndicators() {
		AssetDataSet bar = new AssetDataSet(new Date(0));
		bar.setDoubleLengthAverage(32f);
		bar.setIntensity(0.25f);
		bar.setBollingerUp(34f);
		bar.setBollingerDown(30f);
		AssetDataSet copy = new AssetDataSet(bar);
		assertEquals(32f, copy.getDoubleLengthAverage(), 0);
		assertEquals(0.25f, copy.getIntensity(), 0);
		assertEquals(34f, copy.getBollingerUp(), 0);
		assertEquals(30f, copy.getBollingerDown(), 0);
	}
}
