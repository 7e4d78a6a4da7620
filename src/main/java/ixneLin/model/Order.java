/*
 * Holds one order's asset, side, quantity, broker, portfolio, placement date, price type,
 * condition, duration and limit, all open to change through setters. The short constructor makes a
 * market day order with no condition by delegating to the primary constructor. The primary
 * constructor always starts the limit at -1.0f, so a caller wanting a limit must call setLimit
 * afterwards. The copy constructor rebuilds an order through the primary one and then restores the
 * limit. The order book hands out such copies when it reports additions, executions and
 * cancellations.
 */
package ixneLin.model;

import java.util.Date;

/**
 * Class acting as an Order
 *
 */
public class Order {

	
	/* ************************************************************************** */
	/* Field section */
	/* ************************************************************************** */
	
	/**
	 * Order's connected <code>AbstractAsset</code>
	 */
	protected AbstractAsset asset;
	
	/**
	 * Order's <code>Side</code>
	 */
	protected Side side;
	
	/**
	 * Order's quantity
	 */
	protected int quantity;
	
	/**
	 * Order's placement <code>Broker</code>
	 */
	protected Broker broker;
	
	/**
	 * The order book finds an order to cancel by comparing this reference with ==, so it must be
	 * the same Portfolio object and not just an equal one.
	 */
	protected Portfolio portfolio;
	
	/**
	 * Null when built through the short constructor; the order book sets it to the model's date
	 * when the order is placed.
	 */
	protected Date placementDate;
	
	/**
	 * Order's <code>PriceType</code>
	 */
	protected PriceType priceType;
	
	/**
	 * Order's <code>OrderCondition</code>
	 */
	protected OrderCondition orderCondition;
	
	/**
	 * Order's <code>OrderDuration</code>
	 */
	protected OrderDuration orderDuration;
		
	/**
	 * Order's limit
	 */
	float limit;
	
	/* ************************************************************************** */
	/* Constructor section */
	/* ************************************************************************** */
	
	/** 
	 * <code>Order</code> constructor for a market, day order without condition.
	 */
	public Order(AbstractAsset issuer, Side side, int quantity, Broker broker, Portfolio portfolio) {
		// The limit stays at -1.0f here; for a market order the book replaces it with the opposite
		// side's best price, or the same side's best price when the opposite side is empty.
		this(issuer, side, quantity, PriceType.MKT, OrderCondition.NONE, OrderDuration.DAY, broker, portfolio, null);
	}
	
	
	
	/** 
	 * Primary <code>Order</code> constructor.
	 * 
	 * @param issuer <code>Order</code>'s connected <code>AbstractAsset</code>
	 * @param side <code>Order</code>'s Side
	 * @param quantity <code>Order</code>'s quantity
	 * @param broker <code>Order</code>'s placement <code>Broker</code>
	 */
	public Order(AbstractAsset issuer, Side side, int quantity, PriceType priceType, OrderCondition orderCondition, OrderDuration orderDuration, Broker broker, Portfolio portfolio, Date placementDate) {
		this.asset = issuer;
		this.side = side;
		this.quantity = quantity;
		this.broker = broker;
		this.portfolio = portfolio;
		this.priceType = priceType;
		this.orderCondition = orderCondition;
		this.orderDuration = orderDuration;
		// -1.0f means no limit has been set, the same value the book's getBestBid and getBestAsk
		// return for an empty side.
		this.limit = -1.0f;
		this.placementDate = placementDate;
	}
	
	/** 
	 * Copy <code>Order</code> constructor.
	 * 
	 * @param o the <code>Order</code> to copy
	 */
	public Order(Order o) {
		// The copy shares the same asset, broker, portfolio and Date objects, while quantity and
		// the enums are held by value.
		this(o.getAsset(), o.getSide(), o.getQuantity(), o.getPriceType(), o.getOrderCondition(), o.getOrderDuration(), o.getBroker(), o.getPortfolio(), o.getPlacementDate());
		// Needed because the primary constructor just reset the limit to -1.0f.
		this.limit = o.getLimit();
	}
	
	/* ************************************************************************** */
	 /* Extend section */
	/* ************************************************************************** */
	

	public Date getPlacementDate(){
		return this.placementDate;
	}
	
	public AbstractAsset getAsset() {
		return asset;
	}

	public Side getSide() {
		return side;
	}

	public int getQuantity() {
		return quantity;
	}

	public Broker getBroker() {
		return broker;
	}

	public Portfolio getPortfolio() {
		return portfolio;
	}

	public PriceType getPriceType() {
		return priceType;
	}
	
	public OrderCondition getOrderCondition() {
		return orderCondition;
	}
	

	public OrderDuration getOrderDuration() {
		return orderDuration;
	}



	public float getLimit() {
		return limit;
	}
	
	public void setPlacementDate(Date t){
		this.placementDate = t;
	}

	public void setAsset(AbstractAsset issuer) {
		this.asset = issuer;
	}

	public void setSide(Side side) {
		this.side = side;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setBroker(Broker broker) {
		this.broker = broker;
	}

	public void setPortfolio(Portfolio portfolio) {
		this.portfolio = portfolio;
	}
	
	public void setPriceType(PriceType priceType) {
		this.priceType = priceType;
	}

	public void setOrderCondition(OrderCondition orderCondition) {
		this.orderCondition = orderCondition;
	}

	public void setOrderDuration(OrderDuration orderDuration) {
		this.orderDuration = orderDuration;
	}
	
	/**
	 * The book keys price levels by Math.round(limit*1000), so digits past the third decimal are
	 * dropped: 12.3456 lands on level 12346.
	 */
	public void setLimit(float limit) {
		this.limit = limit;
	}
	
}
