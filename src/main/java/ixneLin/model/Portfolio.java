/*
 * Tracks how much of each asset a portfolio holds, using two lists kept aligned by index: assets
 * and values. addAssets applies a signed change to an asset's amount, adding the asset with 0 if
 * it is new and dropping both entries once the total comes to exactly zero. Lookups by object use
 * the list's equals-based contains and indexOf, lookups by name scan in order, and both return 0
 * when nothing matches.
 */
package ixneLin.model;

import java.util.ArrayList;

/**
 * CLass acting as a Portfolio
 *
 */
public class Portfolio {

	/* ************************************************************************** */
	/* Field section */
	/* ************************************************************************** */
	
	/**
	 * Portfolio's name
	 */
	protected String name;
		
	protected String holder;
	
	protected String manager;
	
	/**
	 * Entry i is the asset whose held amount is values entry i.
	 */
	protected ArrayList<AbstractAsset> assets;
	
	protected ArrayList<Integer> values;
	
	protected String broker;
		
	/* ************************************************************************** */
	/* Constructor section */
	/* ************************************************************************** */
	
	/** 
	 * <code>Portfolio</code> constructor.
	 */
	public Portfolio(String name, String holder, String broker) {
		this.assets = new ArrayList<AbstractAsset>();
		this.values = new ArrayList<Integer>();
		this.name = name;
		this.holder = holder;
		this.broker = broker;
	}
	
	/* ************************************************************************** */
	 /* Extend section */
	/* ************************************************************************** */
	
	public int getValueForAsset(AbstractAsset asset){
		if( assets.contains( asset ) ){
			return values.get( assets.indexOf(asset) );
		}else{
			return 0;
		}
	}
	
	public String getManager() {
		return manager;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}
	
	public AbstractAsset getAnyAsset(){
		if( assets.size() > 0 ){
			return assets.get(0);
		}else{
			return null;
		}
	}

	public void addAssets(AbstractAsset asset, int qty) {
		
		int currentValue = 0;
		if( assets.contains(asset) ){
			// Negative totals are kept: holding 3 and adding -5 stores -2.
			currentValue = getValueForAsset(asset);
		}else{
			assets.add(asset);
			values.add(0);
		}
		
		if( currentValue + qty != 0  ){
			values.set( assets.indexOf( asset ), ( currentValue + qty ) );
		}else{
			// Removes from values first, because the index is taken from assets and would be -1
			// once the asset is gone. Example: holding 5 and adding -5 removes both entries, and
			// adding 0 of an unknown asset adds it and removes it at once.
			values.remove( assets.indexOf(asset) );
			assets.remove( assets.indexOf(asset) );
		}
	}

	public String getName() {
		return name;
	}
	
	public String getBroker() {
		return broker;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setBroker(String broker) {
		this.broker = broker;
	}

	public String getHolder(){
		return holder;
	}
	
	public int size(){
		return assets.size();
	}
	
	public void remove(AbstractAsset asset){
		// Same order as in addAssets: values is removed by index while the asset is still in the
		// list.
		values.remove(assets.indexOf(asset));
		assets.remove(asset);
	}
		
	public int getVallueOfAssetByName(String name){
		
		for( int i=0;  i<assets.size(); i++ ){
			// Case-sensitive exact match on the name field; the first match wins.
			if( assets.get(i).name.compareTo(name) == 0 ){
				return values.get(i);
			}
		}
		return 0;
	}
		
	/* ************************************************************************** */
	/* Utility Methods section */
	/* ************************************************************************** */
	
	public ArrayList<AbstractAsset> getAssets(){
		// Returns the list held here rather than a copy.
		return assets;
	}
	
	public String toString(){
		String s = "Portfolio " + name + " :\n";
		for(int i=0; i<assets.size(); i++){
			// Each line shows the amount and then the asset name, paired by the shared index.
			s += "  " + values.get(i) + " " + assets.get( i ).getName() + "\n";
		}
		return s;
	}

	public AbstractAsset get(int i) {
		return assets.get(i);
	}
	
}
