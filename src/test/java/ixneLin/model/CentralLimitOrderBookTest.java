/*
 * Drives a limit order book for one asset while a workspace observer records every market signal.
 * Orders go through one broker for two portfolios. The tests check the printed book, the best
 * prices, the holdings after fills, the order of the addition, execution and cancellation signals,
 * and the bar and day-volume files the book writes.
 */
package ixneLin.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import cartago.ArtifactId;
import cartago.Workspace;
import ixneLin.controller.MarketArtifact;

public class CentralLimitOrderBookTest {

	Workspace workspace = new Workspace();
	/**
	 * Every signal carries this id as its first argument, and signalTypes checks it on each one.
	 */
	ArtifactId subscriber = new ArtifactId("strategy");
	ArrayList<Object[]> signals = new ArrayList<Object[]>();
	IxneLinModel model;
	AbstractTradingVenue venue;
	AbstractAsset gold = new AbstractAsset("Gold", "XAU", "") {};
	CentralLimitOrderBook book;
	Broker broker = new Broker();
	Portfolio alice = new Portfolio("alice", "alice", "broker");
	Portfolio bob = new Portfolio("bob", "bob", "broker");

	@Before
	public void setUp() {
		new File("out/data").mkdirs();
		MarketArtifact market = workspace.makeArtifact("market", MarketArtifact.class);
		workspace.focus(market, (source, type, args) -> signals.add(new Object[] { type, args }));
		model = new IxneLinModel(market, minute(0));
		venue = new AbstractTradingVenue("TestVenue", model, "Euro", "EUR") {};
		book = new CentralLimitOrderBook(model);
		book.setAsset(gold);
		book.setVenue(venue);
		book.addSubscriber(subscriber);
	}

	Date minute(int m) {
		return new GregorianCalendar(2026, Calendar.DECEMBER, 14, 9, m).getTime();
	}

	void place(Portfolio portfolio, Side side, int quantity, float limit) {
		Order order = new Order(gold, side, quantity, PriceType.LMT, OrderCondition.NONE, OrderDuration.DAY, broker, portfolio, model.getDate());
		order.setLimit(limit);
		book.placeOrder(order);
	}

	/* the type of each signal, after checking that it is meant for the subscriber */
	List<Object> signalTypes() {
		ArrayList<Object> types = new ArrayList<Object>();
		for (Object[] signal : signals) {
			assertSame(subscriber, ((Object[]) signal[1])[0]);
			types.add(signal[0]);
		}
		return types;
	}

	@Test
	public void ordersRestMatchInPartAndFillThePortfolios() {
		place(alice, Side.BID, 10, 32.01f);
		// The ask at the bid's price takes 4 of the 10, leaving 6, shown as B6.
		place(bob, Side.ASK, 4, 32.01f);
		assertEquals("Current state of the CLOB for the asset Gold\n32.01 :  | B6\n", book.toString());
		// This ask fills the remaining 6 and rests with 4, so no bid is left and getBestBid
		// answers -1.
		place(bob, Side.ASK, 10, 32.00f);
		assertEquals(-1.0f, book.getBestBid(), 0);
		assertEquals(32.0f, book.getBestAsk(), 0);
		// An order without a price is a market order: it takes 3 of the 4 resting, leaving S1.
		book.placeOrder(new Order(gold, Side.BID, 3, broker, alice));
		assertEquals("Current state of the CLOB for the asset Gold\n32.0 :  | S1\n", book.toString());
		assertEquals(13, alice.getValueForAsset(gold));
		// Portfolios start empty, so the buyer's cash goes negative by each rounded fill amount: 4
		// × 32.01 = 128.04 rounds to 128, then 192 for the 6 and 96 for the 3. The seller gains
		// the same sums.
		assertEquals(-128 - 192 - 96, alice.getValueForAsset(venue.getCurrency()));
		assertEquals(-13, bob.getValueForAsset(gold));
		assertEquals(128 + 192 + 96, bob.getValueForAsset(venue.getCurrency()));
		assertEquals(List.of("orderAddition", "orderExecution", "orderExecution", "orderAddition", "orderExecution"), signalTypes());
		// The third signal, the second execution, carries 6 as its amount at index 4, after the
		// subscriber, the venue and both orders.
		assertEquals(6, ((Object[]) signals.get(2)[1])[4]);
	}

	@Test
	public void bookStateFallsBackToTheBestPrices() {
		// market orders on an empty book have no price to take: they are cancelled, not rested
		book.placeOrder(new Order(gold, Side.ASK, 1, broker, alice));
		book.placeOrder(new Order(gold, Side.BID, 1, broker, bob));
		assertEquals(List.of("orderCancelation", "orderCancelation"), signalTypes());
		assertEquals(" CLOB of Gold is empty\n", book.toString());
		// With nothing traded, the last close is 0 on an empty book. It then takes the resting
		// ask, and then the resting bid, as each one is added.
		assertEquals(0.0f, book.getLastClose(), 0);
		place(bob, Side.ASK, 2, 33.5f);
		assertEquals(33.5f, book.getLastClose(), 0);
		place(alice, Side.BID, 1, 31.25f);
		assertEquals(31.25f, book.getLastClose(), 0);
		assertEquals("Current state of the CLOB for the asset Gold\n31.25 :  | B1\n33.5 :  | S2\n", book.toString());
	}

	@Test
	public void cancelRemovesTheRestingOrderOnly() {
		place(alice, Side.ASK, 5, 33.5f);
		place(alice, Side.BID, 5, 30.0f);
		// Prices are given in thousandths, 30.0 as 30000. A wrong quantity here, and a wrong
		// portfolio below, find nothing.
		assertFalse(book.removeOrder(model.getDate(), Side.BID, gold, alice, 1, 30000));
		assertFalse(book.removeOrder(model.getDate(), Side.ASK, gold, bob, 5, 33500));
		assertTrue(book.removeOrder(model.getDate(), Side.ASK, gold, alice, 5, 33500));
		assertEquals(-1.0f, book.getBestAsk(), 0);
		assertTrue(book.removeOrder(model.getDate(), Side.BID, gold, alice, 5, 30000));
		assertEquals(" CLOB of Gold is empty\n", book.toString());
		assertEquals(List.of("orderAddition", "orderAddition", "orderCancelation", "orderCancelation"), signalTypes());
	}

	@Test
	public void minuteBarsAndDayVolumeAreWritten() throws Exception {
		book.onTick(minute(0));
		// Each bid is matched at once by an ask at the same price, so the minute has open 32, high
		// 33, low 31, close 32.5 and volume 4 × 2 = 8.
		for (float price : new float[] { 32f, 33f, 31f, 32.5f }) {
			place(alice, Side.BID, 2, price);
			place(bob, Side.ASK, 2, price);
		}
		signals.clear();
		book.onTick(minute(1));
		book.onTick(minute(24 * 60 + 1));
		List<String> bars = Files.readAllLines(Paths.get("out/data/TestVenue-Gold"));
		assertEquals("0 14/12/2026\t9:1\t32.0\t33.0\t31.0\t32.5\t8\t0.0625\t32.5\t32.5\t32.5\t32.5", bars.get(2));
		// Three lines: two come before the bar, then the single bar of the traded minute.
		assertEquals(3, bars.size());
		// The tick a day later writes one line into the day file, with the day's volume 8.
		assertEquals(List.of("1 12/15/2026 8"), Files.readAllLines(Paths.get("out/data/daysTestVenue-Gold")));
		// Between them the ticks raise one indicator signal, with the close at index 4 and the
		// volume, a long, at index 5.
		assertEquals(List.of("indicatorChanges"), signalTypes());
		Object[] indicators = (Object[]) signals.get(0)[1];
		assertEquals(32.5f, indicators[4]);
		assertEquals(8L, indicators[5]);
	}
}
