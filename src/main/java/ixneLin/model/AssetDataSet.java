package ixneLin.model;

import java.util.Date;

/** this object contains all information about a dataSet that describe an asset */
public class AssetDataSet {
	protected long n; 		// nb of transaction
	protected long v; 		// volume of the asset
	protected float x_min; 	// minimum price of the asset;
	protected float x_max; 	// maximum price of the asset;
	protected float x_open; // first price of the dataSet
	protected float x_close; // last price of the dataSet
	protected float average; // statistical average
	protected float doubleLengthAverage; // statistical average on twice the moving average length
	protected float var; 	// statistical variance
	protected float std_dev; // statistical standard deviation
	protected float intensity;
	protected float bollingerUp;
	protected float bollingerDown;
	protected Date dateOfBegin;
	protected Date dateOfEnd;
	
	
	
	/**
	 * @return the doubleLengthAverage
	 */
	public float getDoubleLengthAverage() {
		return doubleLengthAverage;
	}

	/**
	 * @param doubleLengthAverage the doubleLengthAverage to set
	 */
	public void setDoubleLengthAverage(float doubleLengthAverage) {
		this.doubleLengthAverage = doubleLengthAverage;
	}

	/**
	 * @return the bollinger_up
	 */
	public float getBollingerUp() {
		return bollingerUp;
	}

	/**
	 * @return the bollinger_down
	 */
	public float getBollingerDown() {
		return bollingerDown;
	}

	/**
	 * @param bollinger_up the bollinger_up to set
	 */
	public void setBollingerUp(float bollinger_up) {
		this.bollingerUp = bollinger_up;
	}

	/**
	 * @param bollinger_down the bollinger_down to set
	 */
	public void setBollingerDown(float bollinger_down) {
		this.bollingerDown = bollinger_down;
	}

	/**
	 * @return the intensity
	 */
	public float getIntensity() {
		return intensity;
	}

	/**
	 * @param intensity the intensity to set
	 */
	public void setIntensity(float intensity) {
		this.intensity = intensity;
	}

	/* constructor with only a date: all values set to -1 */
	public AssetDataSet(Date date) {
		// -1 marks prices and statistics as unset; putMatching, getLastClose and onTick test for
		// it.
		this(0, 0, -1, -1, -1, -1, -1, -1, -1,date, date);
	}
	
	/* constructor with parameter */
	public AssetDataSet(long n,long v, float x_min, float x_max, float x_open, float x_close, float average, float var, float std_dev, Date dateOfBegin, Date dateOfEnd) {
		this.n = n;
		this.v = v;
		this.x_min = x_min;
		this.x_max = x_max;
		this.x_open = x_open;
		this.x_close = x_close;
		this.average = average;
		this.var = var;
		this.std_dev = std_dev;
		this.dateOfBegin = dateOfBegin;
		this.dateOfEnd = dateOfEnd;
	}
	
	/* copy constructor */
	public AssetDataSet(AssetDataSet a) {
		this.n = a.n;
		this.v = a.v;
		this.x_min = a.x_min;
		this.x_max = a.x_max;
		this.x_open = a.x_open;
		this.x_close = a.x_close;
		this.average = a.average;
		this.doubleLengthAverage = a.doubleLengthAverage;
		this.var = a.var;
		this.std_dev = a.std_dev;
		this.intensity = a.intensity;
		this.bollingerUp = a.bollingerUp;
		this.bollingerDown = a.bollingerDown;
		this.dateOfBegin = a.dateOfBegin;
		this.dateOfEnd = a.dateOfEnd;
	}
	
	/* give the date that id begin */
	public Date getDateOfBegin(){
		return dateOfBegin;
	}
	
	/* give the date that it end */
	public Date getDateOfEnd(){
		return dateOfEnd;
	}
	
	/* set the date of begin */
	public void setDateOfBegin(Date dateOfBegin){
		this.dateOfBegin = dateOfBegin;
	}
	
	/* set the date of end*/
	public void setDateOfEnd(Date dateOfEnd){
		this.dateOfEnd = dateOfEnd;
	}
	
	/* merge two adjacent dataSets into a new one */
	public AssetDataSet aggregateWith(AssetDataSet a){
		/* if two dataset do not contain any common time, it is impossible to aggregate it */
		if(this.dateOfBegin.compareTo(a.dateOfEnd) != 0 && this.dateOfEnd.compareTo(a.dateOfBegin) != 0) 
			return null;
		
		// The variance pools both by transaction count and adds the spread between the two
		// averages, so two flat bars at 10 and 20 give 25.
		float variance = (this.n*this.var + a.n*a.var)/(this.n + a.n) + this.n*a.n*(this.average - a.average)*(this.average - a.average)/((this.n + a.n)*(this.n + a.n));
		
		// this dataSet comes first: it gives the begin and the open, a gives the end and the close
		if(this.dateOfEnd.compareTo(a.dateOfBegin) == 0){
			// The average is weighted by volume. Example:
			// volume 10 at average 5 and volume 30 at average 9 give (50+270)/40 = 8.
			return new AssetDataSet(
					this.n + a.n,
					this.v + a.v,
					Math.min(this.x_min, a.x_min),
					Math.max(this.x_max, a.x_max),
					this.x_open,
					a.x_close,
					((this.v * this.average) + (a.v * a.average)) / (this.v+ a.v),
					variance,
					(float)(Math.sqrt(variance)),
					this.dateOfBegin,
					a.dateOfEnd
			);
			
		}else{ // the contrary of the last construction
			return new AssetDataSet(
					this.n + a.n,
					this.v + a.v,
					Math.min(this.x_min, a.x_min),
					Math.max(this.x_max, a.x_max),
					a.x_open,
					this.x_close,
					((this.v * this.average) + (a.v * a.average)) / (this.v+ a.v),
					variance,
					(float)(Math.sqrt(variance)),
					a.dateOfBegin,
					this.dateOfEnd
			);
			
		}
	}

	/**
	 * @return the n
	 */
	public long getN() {
		return n;
	}

	/**
	 * @return the v
	 */
	public long getV() {
		return v;
	}

	/**
	 * @return the x_min
	 */
	public float getX_min() {
		return x_min;
	}

	/**
	 * @return the x_max
	 */
	public float getX_max() {
		return x_max;
	}

	/**
	 * @return the x_open
	 */
	public float getX_open() {
		return x_open;
	}

	/**
	 * @return the x_close
	 */
	public float getX_close() {
		return x_close;
	}

	/**
	 * @return the average
	 */
	public float getAverage() {
		return average;
	}

	/**
	 * @return the var
	 */
	public float getVariance() {
		return var;
	}

	/**
	 * @return the std_dev
	 */
	public float getStd_dev() {
		return std_dev;
	}

	/**
	 * @param n the n to set
	 */
	public void setN(long n) {
		this.n = n;
	}

	/**
	 * @param v the v to set
	 */
	public void setV(long v) {
		this.v = v;
	}

	/**
	 * @param x_min the x_min to set
	 */
	public void setX_min(float x_min) {
		this.x_min = x_min;
	}

	/**
	 * @param x_max the x_max to set
	 */
	public void setX_max(float x_max) {
		this.x_max = x_max;
	}

	/**
	 * @param x_open the x_open to set
	 */
	public void setX_open(float x_open) {
		this.x_open = x_open;
	}

	/**
	 * @param x_close the x_close to set
	 */
	public void setX_close(float x_close) {
		this.x_close = x_close;
	}

	/**
	 * @param average the average to set
	 */
	public void setAverage(float average) {
		this.average = average;
	}

	/**
	 * @param var the var to set
	 */
	public void setVariance(float var) {
		this.var = var;
	}

	/**
	 * @param std_dev the std_dev to set
	 */
	public void setStd_dev(float std_dev) {
		this.std_dev = std_dev;
	}
	
	/**
	 * add a matching to the current dataSet
	 * @param volume
	 * @param price
	 */
	public void putMatching(int volume, float price){
		// Open is set only by the first matching, close by every one.
		this.n += 1;
		this.v += volume;
		if(this.x_open == -1)
			this.x_open = price;
		
		this.x_close = price;
		

		// -1 means unset, so the first price always becomes the minimum; the maximum needs no such
		// test while prices are not negative.
		if(this.x_min > price || this.x_min == -1)
			this.x_min = price;
		
		if(this.x_max < price)
			this.x_max = price;
		
	}
	
	/**
	 * Fills an empty bar with one price, giving zero range and zero variance; n and v are left
	 * unchanged.
	 */
	public void setDefaultValue(float value) {
		this.x_min = value;
		this.x_max = value;
		this.x_open = value;
		this.x_close = value;
		this.average = value;
		this.var = 0;
		this.std_dev = 0;
		
	}

}
