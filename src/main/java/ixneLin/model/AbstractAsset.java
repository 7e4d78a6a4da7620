package ixneLin.model;

/**
 * Class acting as an asset: anything that can be held in a <code>Portfolio</code> or traded
 *
 */
public abstract class AbstractAsset {

	/* ************************************************************************** */
	/* Field section */
	/* ************************************************************************** */
	
	/**
	 * Asset's name
	 */
	protected String name;
	
	/**
	 * Asset's ISIN
	 */
	protected String isin;
	
	/**
	 * Asset's comments
	 */
	protected String comments;
	
	/* ************************************************************************** */
	/* Constructor section */
	/* ************************************************************************** */
	
	public AbstractAsset(String name, String isin, String comments) {
		// The class declares no abstract method; instances come from subclasses, even empty
		// anonymous ones.
		this.name = name;
		this.isin = isin;
		this.comments = comments;
	}
	
	/* ************************************************************************** */
	 /* Extend section */
	/* ************************************************************************** */
	
	public String getName() {
		// The name shows in the book's text and file names, and is the key of the portfolio's
		// lookup by name.
		return name;
	}
	
}
