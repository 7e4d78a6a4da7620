/*
 * Checks that adding to an asset already held sums the quantities, and that the text lists
 * holdings in the order they were first added.
 */
package ixneLin.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PortfolioTest {

	@Test
	public void holdingsAddUpAndAPositionNettingToZeroIsDropped() {
		AbstractAsset gold = new AbstractAsset("Gold", "XAU", "") {};
		Currency euro = new Currency("Euro", "EUR", "");
		Portfolio portfolio = new Portfolio("p", "holder", "broker");
		portfolio.addAssets(gold, 5);
		portfolio.addAssets(euro, 100);
		portfolio.addAssets(gold, 3);
		assertEquals(8, portfolio.getValueForAsset(gold));
		assertEquals("Portfolio p :\n  8 Gold\n  100 Euro\n", portfolio.toString());
		// Netting gold to zero drops its entry, so gold then reads 0 and the size falls to 1.
		portfolio.addAssets(gold, -8);
		assertEquals(0, portfolio.getValueForAsset(gold));
		assertEquals(1, portfolio.size());
		assertEquals(100, portfolio.getVallueOfAssetByName("Euro"));
	}
}
