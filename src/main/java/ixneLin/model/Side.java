package ixneLin.model;

/**
 * Side of an order - buying/selling
 *
 */
public enum Side {
	/**
	 * BID is the buy side and ASK is the sell side.
	 */
	BID, ASK;
}
