package ixneLin.model;

/**
 * Market's states
 *
 */
public enum MarketState {
	/**
	 * The two states a market can be in.
	 */
	OPEN, CLOSE;
	
}
