package ixneLin.model;

/**
 * Modele de <code>OrderCondition</code>
 *
 */
public enum OrderCondition {
	/**
	 * Conditions that can be attached to an order; NONE means the order has no condition.
	 */
	IOC, FOK, STOP, AON, MO, MF, NONE;
}
