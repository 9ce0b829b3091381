/*
 * Loads venue data in two steps through DataManager's data model. Fetch downloads the venues
 * document asynchronously and stores the raw text; when that text is non-empty, it calls every
 * subscribed listener straight away. Process parses the stored text, builds one Venue per dict
 * element inside an array, and replaces the model's venue list. Process sets no flags and calls no
 * listeners.
 */
package au.com.solbevo.FBWest.Data.Managers;

import android.text.TextUtils;
import android.util.Log;

import au.com.solbevo.FBWest.Data.AsyncFetch;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.listeners.VenuesDataChangeListener;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;
import au.com.solbevo.FBWest.Data.models.Venue;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import xmlcomponents.Jocument;
import xmlcomponents.Jode;
import xmlcomponents.JodeList;

public class VenuesManager extends ABaseManager implements IDataFetcher, IDataProcessor {
	private static VenuesManager _inst = null;
    private static final Object LOCK = new Object(); 
	
	private ArrayList<VenuesDataChangeListener> _venuesDataChangeListeners = new ArrayList<VenuesDataChangeListener>();
	
	/**
	 * Subscribers are matched by reference, so adding the same object again does nothing.
	 */
	public void addVenuesDataChangeListenerSubscriber(VenuesDataChangeListener listener) {
		boolean found = false;
		for(VenuesDataChangeListener ndc: _venuesDataChangeListeners) {
			if(ndc == listener) {
				found = true;
				break;
			}
		}
		if(!found) {
			_venuesDataChangeListeners.add(listener);
			Log.i("Venues Manager", "Add Subscriber:"+listener.toString());
		}
	}	

	public void removeVenuesDataChangeListenerSubscriber(VenuesDataChangeListener listener) {
		_venuesDataChangeListeners.remove(listener);
	}
	
	public static VenuesManager Inst() {
		synchronized (LOCK) {
			if (_inst == null) {
				_inst = new VenuesManager();
			}
			return _inst;
		}
	}
	
	private void Publish() {
		if(_venuesDataChangeListeners != null) {
			for(VenuesDataChangeListener ndc: _venuesDataChangeListeners) {
				ndc.onVenuesProcessed();
			}
		}
	}
	
	public void Fetch() {
		// With no venues URL configured, no request is made and no listener is called.
		if (TextUtils.isEmpty(DataConfiguration.VenuesURL) == false) {
			try {
				AsyncFetch.get(DataConfiguration.VenuesURL, new AsyncHttpResponseHandler() {
					@Override
				    public void onStart() {	
				    }

					@Override
				    public void onFinish() {				        
				    }				
				    public void onSuccess(String response) {
				    	// An empty reply overwrites any earlier response with an empty string. A
				    	// later Process then finds nothing to parse and keeps the old venue list.
				    	if(TextUtils.isEmpty(response)) {
				    		DataManager.Inst().getData().setVenuesResponse("");
				    	}
				    	else  {
				    		DataManager.Inst().getData().setVenuesResponse(response);
				    		// Listeners are told here, once the raw text is stored, not after
				    		// Process has built the Venue list.
				    		Publish();
						}
				    }
				    // A failure leaves the stored response and the venue list unchanged.
				    public void onFailure(Throwable e, String response) {
				    }
				});
				
			} catch(Exception exc) {
				Log.e("Venues Manager", exc.getMessage());
			}
		}
	}

	@Override
	public void Process() {
		if(TextUtils.isEmpty(DataManager.Inst().getData().getVenuesResponse())==false) {
			try {		
				// Bare ampersands are escaped before parsing, e.g. "A & B" becomes "A &amp; B".
				Jocument joc = Jocument.parse(escapeBareAmpersands(DataManager.Inst().getData().getVenuesResponse()));	
				if(joc == null) {
		    		DataManager.Inst().getData().setVenues(new ArrayList<Venue>());					
				}
				else {
					// Every dict directly under an array, at any depth, becomes one Venue; the
					// Venue constructor reads its fields from that node.
					JodeList dictNodes = joc.xPathFind("//array/dict");
					ArrayList<Venue> venues = new ArrayList<Venue>(); 
					if(dictNodes != null) {
						for(Jode item: dictNodes) {	
							Venue venueItem = new Venue(item);
							venues.add(venueItem);							
						}
					}
		    		DataManager.Inst().getData().setVenues(venues);
				}
				
			} catch(Exception exc) {
				// Errors are only logged; the previous venue list remains.
				Log.e("Venues Manager.", exc.getMessage());
			}
		}
	}
}
