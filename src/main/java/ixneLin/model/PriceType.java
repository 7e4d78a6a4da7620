package ixneLin.model;

/**
 * Modele de <code>PriceType</code>
 *
 */
public enum PriceType {
	/**
	 * MKT orders are turned into LMT orders by the book when they are placed.
	 */
	MKT, LMT, ATO, ATC;
}
