/*
 * Checks the files the statistics writers put under out/data. A portfolio writer puts one
 * tab-separated line per step, with a quantity and a value column for each model asset. A writer
 * whose file cannot be opened throws at once. The asset writer's init leaves the days file empty
 * and puts a column header in the main file.
 */
package ixneLin.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import ixneLin.model.AbstractAsset;
import ixneLin.model.AbstractTradingVenue;
import ixneLin.model.CentralLimitOrderBook;
import ixneLin.model.IxneLinModel;

public class StatisticsTest {

	@Before
	public void setUp() {
		// The writers open their files under this directory, so it must exist first.
		new File("out/data").mkdirs();
	}

	@Test
	public void portfolioStatisticsWriteOneLineAStepAndReset() throws Exception {
		Date date = new GregorianCalendar(2026, Calendar.DECEMBER, 14, 9, 0).getTime();
		IxneLinModel model = new IxneLinModel(null, date);
		AbstractTradingVenue venue = new AbstractTradingVenue("TestVenue", model, "Euro", "EUR") {};
		AbstractAsset gold = new AbstractAsset("Gold Bar", "XAU", "") {};
		model.getAssets().add(gold);
		model.getAssets().add(venue.getCurrency());
		StatisticsOutputByPortfolio statistics = new StatisticsOutputByPortfolio("testPortfolio", model);
		statistics.putData(date);
		statistics.putData(gold, 3, 96.0f);
		statistics.putData(venue.getCurrency(), 50, 50.0f);
		statistics.print();
		statistics.putData(date);
		statistics.print();
		List<String> lines = Files.readAllLines(Paths.get("out/data/testPortfolio"));
		// The first two lines are not asserted. The asset name loses its space and appears twice,
		// once for quantity and once for value.
		assertEquals("id date\tGoldBar\tGoldBar\tEuro\tEuro", lines.get(2));
		assertEquals("1 14/12/2026\t3\t96.0\t50\t50.0", lines.get(3));
		// Only the date is put for the second step, so every column reads zero: the first step's
		// values do not carry over after print.
		assertEquals("2 14/12/2026\t0\t0.0\t0\t0.0", lines.get(4));
	}

	@Test
	public void assetStatisticsMakeBothFiles() throws Exception {
		// Deleting the days file first shows that init itself creates it.
		new File("out/data/days").delete();
		new StatisticsOutputByAsset().init();
		assertEquals(List.of(), Files.readAllLines(Paths.get("out/data/days")));
		assertEquals("# N°\tDate\tHour\tOpen\tHigh\tLow\tClose\tVolume\tIntensity\tNmlAverage\tDbleLAverage\tBollinger up\tBollinger down",
				Files.readAllLines(Paths.get("out/data/main")).get(1));
	}

	@Test
	public void outputFilesThatCannotBeOpenedFailAtOnce() {
		IxneLinModel model = new IxneLinModel(null, new Date());
		assertThrows(UncheckedIOException.class, () -> new StatisticsOutputByPortfolio("missing/portfolio", model));
		CentralLimitOrderBook book = new CentralLimitOrderBook(model);
		book.setAsset(new AbstractAsset("Gold", "XAU", "") {});
		assertThrows(UncheckedIOException.class, () -> book.setVenue(new AbstractTradingVenue("missing/venue", model, "Euro", "EUR") {}));
	}
}
