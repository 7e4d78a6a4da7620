package ixneLin.model;

import ixneLin.controller.MarketArtifact;

import java.util.ArrayList;
import java.util.Date;

/**
 * Class acting as the simulation's model: its assets, its clock and the artifact that tells the
 * subscribers of the market events
 *
 */
public class IxneLinModel {

	/* ************************************************************************** */
	/* Field section */
	/* ************************************************************************** */
	
	/**
	 * All assets of the simulation, currencies included, in the order they were added
	 */
	protected ArrayList<AbstractAsset> assets = new ArrayList<AbstractAsset>();
	
	/**
	 * The simulated date, moved by whoever runs the simulation
	 */
	protected Date date;
	
	/**
	 * The book's signals to its subscribers go through this artifact; models that never see an
	 * order can be built with null.
	 */
	protected MarketArtifact artifact;
	
	/* ************************************************************************** */
	/* Constructor section */
	/* ************************************************************************** */
	
	public IxneLinModel(MarketArtifact artifact, Date date) {
		this.artifact = artifact;
		// The Date is kept as given, not copied, so a change to that object moves this clock.
		this.date = date;
	}
	
	/* ************************************************************************** */
	 /* Extend section */
	/* ************************************************************************** */
	
	public ArrayList<AbstractAsset> getAssets() {
		// Returns the live list: assets are added to the model through it.
		return assets;
	}
	
	public Date getDate() {
		return date;
	}
	
	/**
	 * Main sets it at each tick before the book and the statistics read it.
	 */
	public void setDate(Date date) {
		this.date = date;
	}
	
	public MarketArtifact getArtifact() {
		return artifact;
	}
	
}
