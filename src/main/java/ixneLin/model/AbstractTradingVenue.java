package ixneLin.model;

/**
 * Class acting as a trading venue: where assets are traded, in its own <code>Currency</code>
 *
 */
public abstract class AbstractTradingVenue {

	/* ************************************************************************** */
	/* Field section */
	/* ************************************************************************** */
	
	protected String name;
	
	/**
	 * The model running this venue
	 */
	protected IxneLinModel model;
	
	/**
	 * The <code>Currency</code> the prices of this venue are given in
	 */
	protected Currency currency;
	
	/* ************************************************************************** */
	/* Constructor section */
	/* ************************************************************************** */
	
	public AbstractTradingVenue(String name, IxneLinModel model, String currencyName, String currencyIsin) {
		this.name = name;
		this.model = model;
		// Each venue makes its own Currency, so the currency is told from other assets by
		// comparing with this very object.
		this.currency = new Currency(currencyName, currencyIsin, "currency of " + name);
	}
	
	/* ************************************************************************** */
	 /* Extend section */
	/* ************************************************************************** */
	
	public String getName() {
		// The name is part of the book's output file name, e.g. TestVenue-Gold; a slash makes it
		// point into a directory that may not exist.
		return name;
	}
	
	public IxneLinModel getModel() {
		return model;
	}
	
	public Currency getCurrency() {
		return currency;
	}
	
}
