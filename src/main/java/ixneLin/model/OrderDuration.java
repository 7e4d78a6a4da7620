package ixneLin.model;

/**
 * Modele de <code>OrderDuration</code>
 *
 */
public enum OrderDuration {
	/**
	 * How long an order may stay live, with DAY as the default.
	 */
	DAY, GTD, GTC;
}
