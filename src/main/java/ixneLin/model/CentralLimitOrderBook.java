package ixneLin.model;

import java.util.Date;
import java.util.LinkedList;
import java.util.TreeMap;

/**
 * CLass acting as a CentralLimitOrderBook
 *
 */
public class CentralLimitOrderBook extends AbstractMatchingMethod {

	/* ************************************************************************** */
	/* Field section */
	/* ************************************************************************** */
	
	/**
	 * Bid  side of the <code>CentralLimitOrderBook</code>
	 */
	protected TreeMap<Integer, LinkedList<Order>> bidSide;
	
	/**
	 * Ask side of the <code>CentralLimitOrderBook</code>
	 */
	protected TreeMap<Integer, LinkedList<Order>> askSide;
	
	/* ************************************************************************** */
	/* Constructor section */
	/* ************************************************************************** */
	
	/**
	 * Primary constructor of the <code>CentralLimitOrderBook</code> class.
	 * 
	 * @param model the model running this <code>CentralLimitOrderBook</code>.
	 */
	public CentralLimitOrderBook(IxneLinModel model) {
		super(model);
		// Both sides key price levels by the limit times 1000, rounded to the nearest int, so 12.345 is
		// stored under 12345; each level holds its orders in arrival order.
		bidSide = new TreeMap<Integer, LinkedList<Order>>();
		askSide = new TreeMap<Integer, LinkedList<Order>>();
	}
	
	/* ************************************************************************** */
	 /* Executing Methods section */
	/* ************************************************************************** */
	
	@Override
	public void placeOrder(Order order) {
		// Stamped on entry; an order that rests is stamped again with the same model date before
		// it is stored.
		order.setPlacementDate(model.getDate());
		if(order.getSide() == Side.ASK){
			if (order.getPriceType() == PriceType.MKT ){
				// A market ask takes the best bid as its limit so it crosses the whole bid side;
				// with no bids it falls back to the best ask. When both sides are empty there is
				// no price to take, so the order is cancelled and does not rest.
				if(getBestBid()!=-1.0f){
					order.setLimit(getBestBid());
				}else if(getBestAsk()!=-1.0f){
					order.setLimit(getBestAsk());
				}else{
					diffuseOrderCancelationInformation(new Order(order));
					return;
				}
				// From here on a market order is treated as a limit order, so only LMT orders
				// reach matching or resting.
				order.setPriceType(PriceType.LMT);
			}
			
			if( order.getPriceType() == PriceType.LMT ){
				
				// Keeps taking the oldest order at the highest bid while that bid still meets the
				// ask limit; only a full fill of the incoming order returns early.
				while( getBestBid() != -1.0 && getBestBid() >= order.getLimit() ){
					System.out.println("BestBid is " + Math.round(getBestBid()*1000));
					Order bestBidOrder = bidSide.get(Math.round(getBestBid()*1000)).getFirst();
					
					// Equal quantities fill both orders completely, so the resting order leaves
					// its level and an emptied level is removed from the map.
					if( bestBidOrder.getQuantity() == order.getQuantity() ){
						
						//cree une copy avant de diffuser
						diffuseOrderExecutionInformation(new Order(order), new Order(bestBidOrder), order.getQuantity());
						assetDataSets.get( assetDataSets.size()-1).putMatching(order.getQuantity(), getBestBid());
						
						bestBidOrder.getBroker().fillOrder(bestBidOrder, bestBidOrder.getQuantity(), getVenue().getCurrency(), getBestBid());
						order.getBroker().fillOrder( order, order.getQuantity(), getVenue().getCurrency(), getBestBid());
						
						// The removal must come before the emptiness check and re-reads the best
						// bid, which is still this level's price at this point.
						bidSide.get(Math.round( getBestBid() *1000 ) ).removeFirst();
						
						if( bidSide.get( Math.round( getBestBid() *1000)  ).size() == 0  ){
							bidSide.remove(Math.round( getBestBid() *1000));
						}
						return;
					}
					
					// The resting bid is larger, so the incoming order is filled in full and the
					// bid stays first in its queue; any change to its quantity is left to
					// fillOrder.
					if( bestBidOrder.getQuantity() > order.getQuantity() ){
						
						diffuseOrderExecutionInformation(new Order(order), new Order(bestBidOrder), order.getQuantity());
						assetDataSets.get( assetDataSets.size()-1).putMatching(order.getQuantity(), getBestBid());
						
						bestBidOrder.getBroker().fillOrder( bestBidOrder, order.getQuantity(), getVenue().getCurrency(), getBestBid());
						order.getBroker().fillOrder( order, order.getQuantity(), getVenue().getCurrency(), getBestBid());
						
						return;
					}
					
					// The resting bid is smaller, so it fills completely and is removed, and the
					// loop goes on with the rest of the incoming order at the next level.
					if( bestBidOrder.getQuantity() < order.getQuantity() ){
						
						// Read before fillOrder runs, since fillOrder may change the resting
						// order's quantity.
						int minQ = bestBidOrder.getQuantity();
						
						diffuseOrderExecutionInformation(new Order(order), new Order(bestBidOrder), minQ);
						assetDataSets.get( assetDataSets.size()-1).putMatching( bestBidOrder.getQuantity(), getBestBid());
						
						
						bestBidOrder.getBroker().fillOrder( bestBidOrder, minQ, getVenue().getCurrency(), getBestBid());
						bidSide.get(Math.round( getBestBid() *1000 ) ).removeFirst();
						order.getBroker().fillOrder( order, minQ, getVenue().getCurrency(), getBestBid());
						
						if( bidSide.get(Math.round( getBestBid() *1000 ) ).size() == 0  ){
							bidSide.remove(Math.round( getBestBid() *1000 ));
						}
						
					}
					
				}
				
				// After matching, the order rests only if nothing left on the bid side would still
				// cross it.
				if( ( getBestBid() == -1.0 || getBestBid() < order.getLimit() ) ){
					//on stock l'ordre
					order.setPlacementDate( model.getDate() );
					diffuseOrderAdditionInformation(new Order(order));
					
					// A new price level is created on first use, and the order is added at the
					// back so older orders keep priority.
					if( !askSide.containsKey( Math.round(order.getLimit()*1000) ) ){
						askSide.put( Math.round(order.getLimit()*1000), new LinkedList<Order>());
					}
					
					askSide.get( Math.round(order.getLimit()*1000) ).add(order);
				}
			}
		
		}else{//if buying
			if (order.getPriceType() == PriceType.MKT ){
				// A market bid takes the best ask as its limit; with no asks it falls back to the
				// best bid, and is cancelled like a market ask when both sides are empty.
				if(getBestAsk()!=-1.0f){
					order.setLimit(getBestAsk());
				}else if(getBestBid()!=-1.0f){
					order.setLimit(getBestBid());
				}else{
					diffuseOrderCancelationInformation(new Order(order));
					return;
				}
				order.setPriceType(PriceType.LMT);
			}
			
			if( order.getPriceType() == PriceType.LMT ){
				
				// This mirrors the ask branch: it takes the lowest ask while that ask is at or
				// below the bid limit.
				while( getBestAsk() != -1.0 && getBestAsk() <= order.getLimit() ){
					System.out.println("BestAsk is " + Math.round(getBestAsk()*1000));
					Order bestAskOrder = askSide.get(Math.round(getBestAsk()*1000)).getFirst();
					
					if( bestAskOrder.getQuantity() == order.getQuantity() ){
						
						diffuseOrderExecutionInformation(new Order(order), new Order(bestAskOrder), order.getQuantity());
						assetDataSets.get( assetDataSets.size()-1).putMatching(order.getQuantity(), getBestAsk());

						bestAskOrder.getBroker().fillOrder(bestAskOrder, bestAskOrder.getQuantity(), getVenue().getCurrency(), getBestAsk());
						order.getBroker().fillOrder( order, order.getQuantity(), getVenue().getCurrency(), getBestAsk());
						
						askSide.get(Math.round( getBestAsk() *1000 ) ).removeFirst();
						
						if( askSide.get( Math.round( getBestAsk() *1000)  ).size() == 0  ){
							askSide.remove(Math.round( getBestAsk() *1000));
						}
						
						return;
					}
					
					if( bestAskOrder.getQuantity() > order.getQuantity() ){
						
						diffuseOrderExecutionInformation(new Order(order), new Order(bestAskOrder), order.getQuantity());
						assetDataSets.get( assetDataSets.size()-1).putMatching(order.getQuantity(), getBestAsk());
						
						bestAskOrder.getBroker().fillOrder( bestAskOrder, order.getQuantity(), getVenue().getCurrency(), getBestAsk());
						order.getBroker().fillOrder( order, order.getQuantity(), getVenue().getCurrency(), getBestAsk());
						
						return;
					}
					
					if( bestAskOrder.getQuantity() < order.getQuantity() ){
						
						int minQ = bestAskOrder.getQuantity();
						
						diffuseOrderExecutionInformation(new Order(order), new Order(bestAskOrder), minQ);
						assetDataSets.get( assetDataSets.size()-1).putMatching( bestAskOrder.getQuantity(), getBestAsk());
						
						bestAskOrder.getBroker().fillOrder( bestAskOrder, minQ, getVenue().getCurrency(), getBestAsk());
						// pop removes the head of the list, the same as removeFirst on the ask
						// branch.
						askSide.get(Math.round( getBestAsk() *1000 ) ).pop();
						order.getBroker().fillOrder( order, minQ, getVenue().getCurrency(), getBestAsk());
						
						if( askSide.get(Math.round( getBestAsk() *1000 ) ).size() == 0  ){
							askSide.remove(Math.round( getBestAsk() *1000 ));
						}
						
					}
					
				}
				
				// After matching, the order rests on the bid side only if no remaining ask would
				// cross it.
				if( ( getBestAsk() == -1.0 || getBestAsk() > order.getLimit() ) ){
					//on stock l'ordre
					order.setPlacementDate( model.getDate() );
					diffuseOrderAdditionInformation(new Order(order));
					
					if( !bidSide.containsKey( Math.round(order.getLimit()*1000) ) ){
						bidSide.put(Math.round(order.getLimit()*1000), new LinkedList<Order>());
					}
					bidSide.get( Math.round(order.getLimit()*1000) ).add(order);
				}
			}
			
		}
		
		return;
		
	}
	/* ************************************************************************** */
	 /* Utility Methods section */
	/* ************************************************************************** */

	/**
	 * Returns the highest bid price, or <code>-1.0f</code> if the bid side is empty
	 * @return the highest bid price, or <code>-1.0f</code> if the bid side is empty
	 */
	public float getBestBid(){
		// A level key is turned back into a price, so key 12345 gives 12.345; -1.0f stands for an
		// empty side.
		return (bidSide.isEmpty()) ? -1.0f : (float) ((float)bidSide.lastKey().intValue()/1000.0) ;
	}
	
	/**
	 * Returns the lowest ask price, or <code>-1.0f</code> if the ask side is empty
	 * @return the lowest ask price, or <code>-1.0f</code> if the ask side is empty
	 */
	public float getBestAsk(){
		return (askSide.isEmpty()) ? -1.0f : (float) ((float)askSide.firstKey().intValue()/1000.0) ;
	}
	
	/**
	 * Returns a textual view of the orders resting at each price level
	 * @return a textual view of the orders resting at each price level
	 */
	public String toString(){
		if(askSide.size() == 0 && bidSide.size() == 0){
			return " CLOB of " + asset.getName() + " is empty\n";
		}
		else{ 
			
			String out = "Current state of the CLOB for the asset " + asset.getName() + "\n";
			
			// Both bounds are taken over the two sides so every stored price level between them is
			// printed.
			int min = ((bidSide.size() != 0) && ((askSide.size()==0) || (bidSide.firstKey() <= askSide.firstKey()))) ? bidSide.firstKey() :  askSide.firstKey();
			int max = (bidSide.size() != 0) && ((askSide.size()==0) || (bidSide.lastKey() > askSide.lastKey())) ? bidSide.lastKey() :  askSide.lastKey();
			
			// This walks every integer key in the range, one per 0.001 of price, and prints only
			// the keys that hold orders.
			for( int i=min; i<=max; i++ ){
				
				if( (bidSide.containsKey(i)) || (askSide.containsKey(i)) ){
					
					out += (float)i/1000.0 + " : ";
					
					if( bidSide.containsKey(i) ){
						
						for( int j = 0; j < bidSide.get(i).size(); j++ ){
							out += " | B" + bidSide.get(i).get(j).getQuantity();
						}
					}
									
					if( askSide.containsKey(i) ){
						
						for( int j = 0; j < askSide.get(i).size(); j++ ){
							out += " | S" + askSide.get(i).get(j).getQuantity();
						}
					}
					
					out += "\n";
				}
			}
			return out;
		}
	}
	
	/* ************************************************************************** */
	 /* Engine Methods section */
	/* ************************************************************************** */

	/**
	 * Cancels a resting order matching the given portfolio, quantity and tick.
	 * @return <code>true</code> if an order was found and removed; <code>false</code> otherwise
	 */
	@Override
	public boolean removeOrder(Date placementDate, Side side, AbstractAsset asset, Portfolio portfolio, int qty, int tick ) {
		
		// These lines only print the search; the cancel logic follows.
		if( side == Side.BID ){
			System.out.println("I am looking for (" + placementDate + ",bid," + asset.getName() + "," + portfolio.getName() + "," + qty + "," + tick + ")");
		}else{
			System.out.println("I am looking for  (" + placementDate + ",ask," + asset.getName() + "," + portfolio.getName() + "," + qty + "," + tick + ")");
		}
		
		if (( side == Side.BID ) ){
			if( ( bidSide.get(tick) != null ) && ( !bidSide.get(tick).isEmpty() ) ){
				for( int i=0; i < bidSide.get(tick).size(); i++ ){
						
					// A bid matches by portfolio identity, by quantity and by a limit that maps
					// back to the tick, and the first match is cancelled.
					if(	bidSide.get(tick).get( i ).getPortfolio() == portfolio &&
							bidSide.get( tick ).get( i ).getQuantity() == qty  && 
							Math.round(bidSide.get( tick ).get( i ).getLimit()*1000) == tick){
						diffuseOrderCancelationInformation(new Order(bidSide.get( tick ).get( i )));
						bidSide.get(tick).remove(i);
						if(  bidSide.get( tick ).size() ==0 ){
							bidSide.remove(tick);
						}
						return true;
					}
				}
			}
		}
		
		// The ask side is also searched when the side is BID and no bid matched; ask matches do
		// not check the limit.
		if( ( askSide.get(tick) != null ) && ( !askSide.get(tick).isEmpty() ) ){
			System.out.println("They are ask orders at this price !");
			for( int i=0; i < askSide.get(tick).size(); i++ ){
				
				System.out.println("The "+i+"th is a Qty of "+
						askSide.get( tick ).get(i).getQuantity()+
						" since "+askSide.get( tick ).get(i).getPlacementDate());
				
				if(	askSide.get(tick).get( i ).getPortfolio() == portfolio &&
					askSide.get( tick ).get( i ).getQuantity() == qty ){
					diffuseOrderCancelationInformation(new Order(askSide.get( tick ).get( i )));
					askSide.get(tick).remove(i);
					if( askSide.get(tick).size() ==0 ){
						askSide.remove(tick);
					}
					return true;
				}
				
				System.out.println("But it's not the good one");
			}
		}
		
		System.out.println("Warning : order to cancel not found.");
		
		return false;
	}
	
	@Override
	public float getLastClose() {
		
		// The last close of the latest data set is used when it is set; otherwise the best bid,
		// then the best ask, and 0.0f for an empty book.
		if( assetDataSets.get( assetDataSets.size()-1).getX_close() != -1.0 ){
			return assetDataSets.get( assetDataSets.size()-1).getX_close();
		}
		if( getBestBid() != -1.0 ){
			return getBestBid();
		}
		if( getBestAsk() != -1.0 ){
			return getBestAsk();
		}
		return 0.0f;
	}

			
}
