package ixneLin.controller;

import java.util.Date;

import cartago.Artifact;
import cartago.ArtifactId;
import ixneLin.model.AbstractAsset;
import ixneLin.model.AbstractTradingVenue;
import ixneLin.model.Order;

/* the artifact that tells the subscribers of the market events: each call becomes a signal that carries the subscriber's id, perceived by whoever focuses it */
public class MarketArtifact extends Artifact {

	/* an order now rests in the book */
	public void signalOrderAddition(ArtifactId subscriber, AbstractTradingVenue venue, Order order){
		signal("orderAddition", subscriber, venue, order);
	}
	
	/* the incoming order and the resting one are matched for amount */
	public void signalOrderExecution(ArtifactId subscriber, AbstractTradingVenue venue, Order newOrder, Order oldOrder, int amount, Date date){
		// The subscriber is always the first value of a signal, so an observer can keep only those
		// meant for it; here the amount comes fifth.
		signal("orderExecution", subscriber, venue, newOrder, oldOrder, amount, date);
	}
	
	/**
	 * The order leaves the book unfilled: cancelled by its owner, or a market order that found
	 * nothing to take.
	 */
	public void signalOrderCancelation(ArtifactId subscriber, AbstractTradingVenue venue, Order order){
		signal("orderCancelation", subscriber, venue, order);
	}
	
	/* the indicators of a minute bar */
	public void signalIndicatorChanges(ArtifactId subscriber, Date date, AbstractTradingVenue venue, AbstractAsset asset, float close, long volume, float intensity, float average, float doubleLengthAverage, float bollingerUp, float bollingerDown){
		// Close is the fifth value, as a float, and volume the sixth, as a long.
		signal("indicatorChanges", subscriber, date, venue, asset, close, volume, intensity, average, doubleLengthAverage, bollingerUp, bollingerDown);
	}
}
