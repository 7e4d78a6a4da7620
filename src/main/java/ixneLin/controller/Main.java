package ixneLin.controller;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import cartago.ArtifactObserver;
import cartago.Workspace;
import dorlarix.step.Barrier;
import dorlarix.step.GUIConsole;
import dorlarix.step.SchemeConsole;
import ixneLin.model.AbstractAsset;
import ixneLin.model.AbstractTradingVenue;
import ixneLin.model.Broker;
import ixneLin.model.CentralLimitOrderBook;
import ixneLin.model.IxneLinModel;
import ixneLin.model.Order;
import ixneLin.model.OrderCondition;
import ixneLin.model.OrderDuration;
import ixneLin.model.Portfolio;
import ixneLin.model.PriceType;
import ixneLin.model.Side;
import ixneLin.view.MainWindow;

/* starts the simulator: hosts the artifacts, builds the market and plays the agents' part in a short fixed sequence */
public class Main {

	/**
	 * An agent's index also picks its broker, portfolio and statistics in the arrays below, and
	 * the length sets how many agents the barrier waits for.
	 */
	protected static final String[] AGENTS = { "alice", "bob", "carol" };
	protected static final Date START = new GregorianCalendar(2026, Calendar.DECEMBER, 14, 9, 0).getTime();

	protected Workspace workspace = new Workspace();
	protected GUIConsole console;
	protected IxneLinModel model;
	protected AbstractTradingVenue venue;
	protected AbstractAsset asset;
	protected CentralLimitOrderBook book;
	protected Portfolio[] portfolios = new Portfolio[AGENTS.length];
	protected Broker[] brokers = new Broker[AGENTS.length];
	protected StatisticsOutputByPortfolio[] statistics = new StatisticsOutputByPortfolio[AGENTS.length];

	public static void main(String[] args) throws InterruptedException {
		new Main().run();
	}

	public void run() throws InterruptedException {
		// Statistics open their files under out/data as soon as they are built, and fail at once
		// if the directory is missing.
		new File("out/data").mkdirs();

		/* the artifacts, and an observer that prints what it perceives */
		MarketArtifact market = workspace.makeArtifact("market", MarketArtifact.class);
		Barrier barrier = workspace.makeArtifact("barrier", Barrier.class, AGENTS.length);
		console = workspace.makeArtifact("console", GUIConsole.class);
		SchemeConsole scheme = workspace.makeArtifact("scheme", SchemeConsole.class, "Scheme console");
		ArtifactObserver printer = (source, type, values) -> System.out.println(source + " signals " + type + Arrays.toString(values));
		workspace.focus(market, printer);
		workspace.focus(scheme, printer);

		/* the market */
		model = new IxneLinModel(market, START);
		venue = new AbstractTradingVenue("Paris", model, "Euro", "EUR") {};
		asset = new AbstractAsset("Gold", "XAU", "traded asset") {};
		model.getAssets().add(asset);
		// The currency is held as an asset too, so each tick reports it; the order assets are
		// added in is the order of the statistics columns.
		model.getAssets().add(venue.getCurrency());
		book = new CentralLimitOrderBook(model);
		book.setAsset(asset);
		book.setVenue(venue);
		// The book's signals carry the console's id as their subscriber.
		book.addSubscriber(console.getId());
		new StatisticsOutputByAsset().init();
		for (int i = 0; i < AGENTS.length; i++) {
			brokers[i] = new Broker();
			portfolios[i] = new Portfolio(AGENTS[i] + "Portfolio", AGENTS[i], AGENTS[i] + "Broker");
			// Each agent starts with 100 units of the asset and 10000 of the currency.
			portfolios[i].addAssets(asset, 100);
			portfolios[i].addAssets(venue.getCurrency(), 10000);
			statistics[i] = new StatisticsOutputByPortfolio(portfolios[i].getName(), model);
		}

		MainWindow window = new MainWindow(Arrays.asList(AGENTS), Arrays.asList(book));
		window.setVisible(true);

		/* the agents meet at the barrier */
		ArrayList<Thread> agents = new ArrayList<Thread>();
		for (String agent : AGENTS) {
			// synch blocks until every agent has arrived, so each agent calls it from its own
			// thread; calling them in turn here would block on the first.
			Thread thread = new Thread(() -> workspace.doAction(agent, barrier, "synch"));
			agents.add(thread);
			thread.start();
		}
		for (Thread thread : agents) {
			thread.join();
		}

		/* then trade */
		tick(0);
		place(0, Side.BID, 10, 32.01f);	// rests
		place(1, Side.ASK, 4, 32.01f);	// fills part of alice's bid
		place(2, Side.ASK, 10, 32.00f);	// fills the rest of it and rests with 4
		tick(1);
		place(1, Side.BID, 2, 0);		// a market order against carol's ask
		place(0, Side.ASK, 5, 33.50f);	// rests
		tick(2);
		cancel(0, Side.ASK, 5, 33.50f);	// found
		cancel(1, Side.BID, 1, 30.00f);	// not there
		tick(3);
		tick(24 * 60);					// the next day: the day's volume is written

		System.out.println(book);
		for (Portfolio portfolio : portfolios) {
			System.out.println(portfolio);
		}
		window.showBooks();
	}

	/* the agent places an order, at market when the limit is 0, and tells the console */
	protected void place(int agent, Side side, int quantity, float limit) {
		Order order;
		// A limit of 0 marks a market order, so no limit order can be placed at 0.
		if (limit == 0) {
			order = new Order(asset, side, quantity, brokers[agent], portfolios[agent]);
		} else {
			// A limit order good for the day, stamped with the simulated date.
			order = new Order(asset, side, quantity, PriceType.LMT, OrderCondition.NONE, OrderDuration.DAY, brokers[agent], portfolios[agent], model.getDate());
			order.setLimit(limit);
		}
		book.placeOrder(order);
		workspace.doAction(AGENTS[agent], console, "printMsg", side + " " + quantity + (limit == 0 ? " at market" : " at " + limit));
	}

	/* the agent cancels its order, and tells the console whether it was found */
	protected void cancel(int agent, Side side, int quantity, float limit) {
		// The book keys prices in thousandths; rounding absorbs float error, e.g. 32.01f × 1000
		// gives 32009.998, kept as 32010. Side, portfolio, quantity and price must all match the
		// resting order.
		boolean found = book.removeOrder(model.getDate(), side, asset, portfolios[agent], quantity, Math.round(limit * 1000));
		workspace.doAction(AGENTS[agent], console, "printMsg", "cancel " + side + " " + quantity + " at " + limit + (found ? "" : ": not found"));
	}

	/* a new minute: the book's bar, and each portfolio's quantities and values at the last close */
	protected void tick(int minutes) {
		// The long factor keeps large minute counts from overflowing int: 1440 minutes gives
		// 86400000 ms.
		Date date = new Date(START.getTime() + minutes * 60000L);
		model.setDate(date);
		book.onTick(date);
		for (int i = 0; i < AGENTS.length; i++) {
			// One line per step: the date first, then a quantity and a value per asset in model
			// order, then print.
			statistics[i].putData(date);
			for (AbstractAsset a : model.getAssets()) {
				int quantity = portfolios[i].getValueForAsset(a);
				// The currency is worth its own quantity; any other asset is valued at the last
				// close, which is 0 while the book has had no price.
				statistics[i].putData(a, quantity, a == venue.getCurrency() ? quantity : quantity * book.getLastClose());
			}
			statistics[i].print();
		}
	}
}
