package ixneLin.model;

/**
 * Class acting as a Broker: settles the executions of the orders placed through it
 *
 */
public class Broker {

	/**
	 * Fills <code>quantity</code> of the order at <code>price</code>: the rest of the order is
	 * lowered by it, and its portfolio receives the asset and pays the currency for a bid, the
	 * reverse for an ask. A portfolio holds whole units, so the amount paid is rounded.
	 */
	public void fillOrder(Order order, int quantity, Currency currency, float price) {
		// Only the unfilled rest stays on the order: a bid of 10 filled by 4 keeps 6.
		order.setQuantity(order.getQuantity() - quantity);
		// 4 at 32.01 costs 128.04, paid as 128.
		int amount = Math.round(quantity * price);
		if( order.getSide() == Side.BID ){
			order.getPortfolio().addAssets(order.getAsset(), quantity);
			order.getPortfolio().addAssets(currency, -amount);
		}else{
			order.getPortfolio().addAssets(order.getAsset(), -quantity);
			order.getPortfolio().addAssets(currency, amount);
		}
	}
	
}
