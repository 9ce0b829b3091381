/*
 * Requests the configured business URL asynchronously. A non-empty reply is stored as the general
 * response in DataManager's data model, DataManager is notified, and the My Clubs fetch is flagged
 * as done; a failure flags it as not fetched.
 */
package au.com.solbevo.FBWest.Data.Managers;

import android.text.TextUtils;
import android.util.Log;

import au.com.solbevo.FBWest.Data.AsyncFetch;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class MyClubsDataManager implements IDataFetcher {
	private static MyClubsDataManager _inst = null;
	
	private static final Object LOCK = new Object(); 
	
	/**
	 * Creates the shared instance on first call under LOCK, so two threads calling at once don't
	 * each build one; later calls return the same object.
	 */
	public static MyClubsDataManager Inst() {
		synchronized (LOCK) {
			if (_inst == null) {
				_inst = new MyClubsDataManager();
			}
			return _inst;
		}
	}
	
	public void Fetch() {
		// With no business URL configured, no request is made and no fetch flag is set.
		if (TextUtils.isEmpty(DataConfiguration.BusinessURL) == false) {
			try {
				AsyncFetch.get(DataConfiguration.BusinessURL, new AsyncHttpResponseHandler() {
					@Override
				    public void onStart() {	
				    }
				    

					@Override
				    public void onFinish() {				        
				    }
					
				    public void onSuccess(String response) {
				    	// An empty reply changes nothing, not even the fetch flag.
				    	if(!TextUtils.isEmpty(response)) {
				    		DataManager.Inst().getData().setResponse(response);
				    		DataManager.Inst().onMyClubsResponseReceived();
				    		DataManager.Fetched.MyClubsData(true);
				    	}
				    }

				    public void onFailure(Throwable e, String response) {
				    	DataManager.Fetched.MyClubsData(false);
				    }
				});
				
				
			} catch(Exception exc) {
				Log.e("My Clubs Data Manager", exc.getMessage());
				DataManager.Fetched.MyClubsData(false);
			}
		}
	}

}
