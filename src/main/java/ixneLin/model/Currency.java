package ixneLin.model;

/**
 * CLass acting as an <code>AbstractAsset</code>
 *
 */
public class Currency extends AbstractAsset {

	/* ************************************************************************** */
	/* Constructor section */
	/* ************************************************************************** */
	
	/**
	 * Primary <code>Currency</code> constructor.
	 * 
	 * @param name <code>Currency</code>'s name
	 * @param isin <code>Currency</code>'s ISIN
	 * @param comments <code>Currency</code>'s comments
	 */
	protected Currency(String name, String isin, String comments) {
		// The constructor is protected, so only this package and subclasses can create currencies.
		super(name, isin, comments);
	}
	
}
