/*
 * Coordinates the app's data loading as one shared instance. FetchData stores the context and
 * downloads a JSON configuration file. A successful response replaces the data model and copies
 * endpoint URLs and limits into the static DataConfiguration fields. It then notifies
 * configuration listeners and starts the venue, news, event and club-data fetches through
 * BaseManager, while callbacks such as onMyClubsResponseReceived hand responses to processors. The
 * static Fetched and Processed objects hold progress flags shared by the whole process, and
 * RefreshConfiguration reloads the configuration in place and also tells the fixtures-refresh
 * listeners.
 */
package au.com.solbevo.FBWest.Data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import au.com.solbevo.FBWest.Data.Managers.AboutManager;
import au.com.solbevo.FBWest.Data.Managers.BaseManager;
import au.com.solbevo.FBWest.Data.Managers.BusinessManager;
import au.com.solbevo.FBWest.Data.Managers.EventManager;
import au.com.solbevo.FBWest.Data.Managers.IDataProcessor;
import au.com.solbevo.FBWest.Data.Managers.LeagueManager;
import au.com.solbevo.FBWest.Data.Managers.MyClubsDataManager;
import au.com.solbevo.FBWest.Data.Managers.NewsManager;
import au.com.solbevo.FBWest.Data.Managers.VenuesManager;
import au.com.solbevo.FBWest.Data.listeners.ConfigurationDataChangeListener;
import au.com.solbevo.FBWest.Data.listeners.MyClubsDataChangeListener;
import au.com.solbevo.FBWest.Data.listeners.MyClubsResponseReceived;
import au.com.solbevo.FBWest.Data.models.AppDataModel;
import au.com.solbevo.FBWest.Data.models.Competition;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyClubsResponseReceived so a club response is routed to the league, about and
 * business processors.
 */
public class DataManager implements
									 MyClubsResponseReceived{
	private static final Object LOCK = new Object();
	private static URI defaultAppDataURI = null;
	/**
	 * The millisecond timestamp is appended once, when the class loads, so every request in one
	 * process uses the same URL while each new process asks with a different query string.
	 */
	public static String configFileString = "https://www.appconfig.example/appz/retailweb/fbwestandroid2014.json?" + String.valueOf(new Date().getTime());
	/**
	 * Parsed from configFileString by the constructor; the requests themselves pass the string.
	 */
	private static URI configFile = null;
	private static DataManager _inst =  null;
    /**
     * Set by FetchData; every error dialog is built on it, so it must be set before any
     * configuration request can fail.
     */
    public static Context appContext;

	/**
	 * Per-data-set flags marking which downloaded data has been turned into model objects; each
	 * setter logs the time it was called, whether the value passed is true or false.
	 */
	public static class Processed{
		private boolean _news;
		private boolean _leagues;
		private boolean _events;
		private boolean _fixtures;
		private boolean _ladders;
		private boolean _businesses;
		private boolean _about;
		private boolean _myClubsData;
		
		/**
		 * Clears all eight flags, logging one line per flag.
		 */
		public void Reset(){
			News(false);
			Events(false);
			Fixtures(false);
			Ladders(false);
			Businesses(false);
			About(false);
			MyClubsData(false);
			Leagues(false);
		}
		
		public boolean News(){
			return _news;
		}		
		public void News(boolean news){
			this._news = news;
			Log.i("DataManager.Processed", "News Processed at " + new Date().toString());
		}

		public boolean Leagues(){
			return _leagues;
		}
		public void Leagues(boolean leagues){
			this._leagues = leagues;
			Log.i("DataManager.Processed", "Leagues Processed at " + new Date().toString());
		}		
		
		public boolean Events(){
			return _events;
		}			
		public void Events(boolean events){
			this._events = events;
			Log.i("DataManager.Processed", "Events Processed at " + new Date().toString());
		}
		
		public boolean Fixtures(){
			return _fixtures;
		}		
		public void Fixtures(boolean fixtures){
			this._fixtures = fixtures;
			Log.i("DataManager.Processed", "Fixtures Processed at " + new Date().toString());
		}
		
		public boolean Ladders(){
			return _ladders;
		}			
		public void Ladders(boolean ladders){
			this._ladders = ladders;
			Log.i("DataManager.Process", "Ladders Processed at " + new Date().toString());
		}

		public boolean Businesses(){
			return _businesses;
		}			
		public void Businesses(boolean businesses){
			this._businesses = businesses;
			Log.i("DataManager.Processed", "Businesses Processed at " + new Date().toString());
		}
		
		public boolean About(){
			return _about;
		}					
		public void About(boolean about){
			this._about = about;
			Log.i("DataManager.Processed", "About Processed at " + new Date().toString());
		}

		public boolean MyClubsData(){
			return _myClubsData;
		}			
		public void MyClubsData(boolean myClubsData){
			this._myClubsData = myClubsData;
			Log.i("DataManager.Processed", "My Clubs Data Processed at " + new Date().toString());
		}
		
	};	
	
	/**
	 * Per-source flags marking which downloads have completed. Clearing most of them also clears
	 * the configuration flag; Fixtures, Facebook and Twitter do not, and Facebook and Twitter log
	 * nothing.
	 */
	public static class Fetched{		
		private boolean _news;
		private boolean _events;
		private boolean _fixtures;
		private boolean _ladders;
		private boolean _businesses;
		private boolean _facebook;
		private boolean _twitter;		
		private boolean _webPage;
		private boolean _about;
		private boolean _configuration;
		private boolean _myClubsData;
		
		/**
		 * Configuration is cleared last, although News(false) has already cleared it along the
		 * way.
		 */
		public void Reset(){
			News(false);
			Events(false);
			Fixtures(false);
			Ladders(false);
			Businesses(false);
			Facebook(false);
			Twitter(false);
			WebPage(false);
			About(false);
			MyClubsData(false);
			Configuration(false);
		}
		
		public boolean News(){
			return _news;
		}		
		public void News(boolean news){
			this._news = news;
			Log.i("DataManager.Fetched", "News Fetched at " + new Date().toString());
			// Inside this nested class the name Fetched resolves to DataManager's static field,
			// because a variable name wins over a type name, so the configuration flag of the
			// shared instance is cleared.
			if (news == false){
				//no news = no configuration
				Fetched.Configuration(false);
			}
		}	
		public boolean Events(){
			return _events;
		}			
		public void Events(boolean events){
			this._events = events;
			Log.i("DataManager.Fetched", "Events Fetched at " + new Date().toString());	
			if (events == false){
				//no events = no configuration
				Fetched.Configuration(false);
			}			
		}
		
		public boolean Fixtures(){
			return _fixtures;
		}		
		public void Fixtures(boolean fixtures){
			this._fixtures = fixtures;
			Log.i("DataManager.Fetched", "Fixtures Fetched at " + new Date().toString());			
		}
		
		public boolean Ladders(){
			return _ladders;
		}			
		public void Ladders(boolean ladders){
			this._ladders = ladders;
			Log.i("DataManager.Fetched", "Ladders Fetched at " + new Date().toString());	
			if (ladders == false){
				//no ladders = no configuration
				Fetched.Configuration(false);
			}				
		}

		public boolean Businesses(){
			return _businesses;
		}			
		public void Businesses(boolean businesses){
			this._businesses = businesses;
			Log.i("DataManager.Fetched", "Businesses Fetched at " + new Date().toString());	
			if (businesses == false){
				//no businesses = no configuration
				Fetched.Configuration(false);
			}			
		}
		
		public boolean Facebook(){
			return _facebook;
		}					
		public void Facebook(boolean facebook){
			this._facebook = facebook;
		}			
		
		public boolean Twitter(){
			return _twitter;
		}			
		public void Twitter(boolean twitter){
			this._twitter = twitter;
		}					
		
		public boolean WebPage(){
			return _webPage;
		}			
		public void WebPage(boolean webPage){
			this._webPage = webPage;	
			Log.i("DataManager.Fetched", "WebPage Fetched at " + new Date().toString());
			if (webPage == false){
				//no WebPage = no configuration
				Fetched.Configuration(false);
			}			
		}

		public boolean About(){
			return _about;
		}					
		
		public void About(boolean about){
			this._about = about;	
			Log.i("DataManager.Fetched", "About Fetched at " + new Date().toString());
			if (about == false){
				//no about data = no configuration
				Fetched.Configuration(false);
			}			
		}

		public boolean Configuration(){
			return _configuration;
		}					
		
		public void Configuration(boolean configuration){
			this._configuration = configuration;	
			Log.i("DataManager.Fetched", "Configuration Fetched at " + new Date().toString());			
		}
		
		public boolean MyClubsData(){
			return _myClubsData;
		}		
		
		public void MyClubsData(boolean myClubsData){
			this._myClubsData = myClubsData;
			Log.i("DataManager.Fetched", "My Clubs Data Fetched at " + new Date().toString());	
			if (myClubsData == false){
				//no My Clubs Data = no configuration
				Fetched.Configuration(false);
			}							
		}
	}
	
	/**
	 * Static and shared across the process, independent of which model the singleton currently
	 * holds.
	 */
	public static Fetched Fetched = new Fetched();
	
	public static Processed Processed = new Processed();
	
	private AppDataModel _appDataModel = null;
	
	/**
	 * Listeners told by Publish after a successful RefreshConfiguration.
	 */
	private ArrayList<MyClubsDataChangeListener> _fixturesRefreshedListeners = new ArrayList<MyClubsDataChangeListener>();
	
	private ArrayList<ConfigurationDataChangeListener> _configurationDataChangeListeners = new ArrayList<ConfigurationDataChangeListener>();

	/**
	 * Private, so Inst() is the only way to get an instance; a malformed configFileString clears
	 * the configuration flag here.
	 */
	private DataManager(){
		try {
			configFile = new URI(configFileString);
		} catch (URISyntaxException e) {
			Fetched.Configuration(false);
			e.printStackTrace();
		}
	}
	
	public AppDataModel getData(){
		return _appDataModel;
	}
	
	public void setData(AppDataModel data){
		_appDataModel = data;
	}
	
	/**
	 * Lazily creates the single instance; holding LOCK makes concurrent first calls receive the
	 * same object.
	 */
	public static DataManager Inst(){
		synchronized (LOCK) {
			if (_inst == null){
				_inst = new DataManager();
			}
			return _inst;
		}	
	}		

	/**
	 * Duplicates are detected by reference, so the same listener object is kept once, while two
	 * distinct objects are both added even if equals would match them.
	 */
	public void addFixturesRefreshedListenerSubscriber(MyClubsDataChangeListener listener){
		boolean exists = false;
		for (MyClubsDataChangeListener ndc : _fixturesRefreshedListeners){
			if (ndc == listener){
				exists = true; 
				break;
			}
		}
		if (exists == false){				
			_fixturesRefreshedListeners.add(listener);
			Log.i("Data Manager", "New Subscriber:" + listener.toString() );
		}		
	}

	/**
	 * ArrayList.remove compares with equals and removes only the first match; a listener that was
	 * never added is ignored.
	 */
	public void removeFixturesRefreshedListenerSubscriber(MyClubsDataChangeListener listener) {
		_fixturesRefreshedListeners.remove(listener);
	}
	
	/**
	 * Calls listeners in subscription order on the calling thread. A listener must not add or
	 * remove subscribers from its callback, because the for-each over the ArrayList would then
	 * throw ConcurrentModificationException.
	 */
	private void Publish(){
		//publish event
		if (_fixturesRefreshedListeners != null){
			for (MyClubsDataChangeListener ndc : _fixturesRefreshedListeners){
				ndc.onFixturesDataRefreshed();
			}
		}
	}
	
	/**
	 * Uses the same reference-based duplicate check as the fixtures list.
	 */
	public void addConfigurationDataChangedListener(ConfigurationDataChangeListener listener){
		boolean exists = false;
		for (ConfigurationDataChangeListener ndc : _configurationDataChangeListeners){
			if (ndc == listener){
				exists = true; 
				break;
			}
		}
		if (exists == false){				
			_configurationDataChangeListeners.add(listener);
			Log.i("Data Manager", "New Subscriber:" + listener.toString() );
		}		
	}	

	public void removeConfigurationDataChangedListener(ConfigurationDataChangeListener listener) {
		_configurationDataChangeListeners.remove(listener);
	}
	
	/**
	 * Called only after the configuration values are copied and stored, so listeners read the new
	 * DataConfiguration values.
	 */
	private void PublishConfigurationFetched(){
		//publish event
		if (_configurationDataChangeListeners != null){
			for (ConfigurationDataChangeListener ndc : _configurationDataChangeListeners){
				ndc.onConfigurationDataChanged();
			}
		}
	}
	
	@Override
	public void onMyClubsResponseReceived(){
        // The leagues, then the about text and the partner businesses of the club response.
        List<IDataProcessor> list = new ArrayList<IDataProcessor>();
        list.add(LeagueManager.Inst());
        list.add(AboutManager.Inst());
        list.add(BusinessManager.Inst());
        BaseManager.ProcessBatch(list);
	}
	
	/**
	 * Hands news processing to the NewsManager singleton through BaseManager.
	 */
	public void onNewsResponseReceived(){
        BaseManager.Process(NewsManager.Inst());
	}
	
	public void onEventsResponseReceived() {        
		BaseManager.Process(EventManager.Inst());
	}
	
	/**
	 * Records the context the failure dialogs need before the request starts; the request runs on
	 * the singleton, not necessarily on this object.
	 */
	public void FetchData(Context context){
        appContext = context;
		Inst().getConfiguration();
	}
	
	public void RefreshFixtures(){
		// The refresh only starts the request; its result arrives later in the handler, which
		// notifies the listeners once the new configuration is applied.
		RefreshConfiguration();	
	}
	
	/**
	 * Both reset methods act on static flags, so they affect every caller in the process.
	 */
	public void ResetAllProcessors(){
		Processed.Reset();
	}

	public void ResetAllFetchers(){
		Fetched.Reset();
	}
	
	/**
	 * Starts an asynchronous download of the configuration file; results arrive in the handler
	 * callbacks rather than as a return value.
	 */
	public void getConfiguration(){
		try{
			AsyncFetch.get(configFileString, new AsyncHttpResponseHandler(){
				@Override
				public void onStart(){

				}				
				
				@Override
				public void onFinish(){

				}
				
				@Override
				public void onSuccess(String response){						
					// A fresh model is installed before the fields are parsed, so if this block
					// fails the previous model is already replaced and the configuration flag ends
					// false.
					try{
						//parse the response
						JSONObject configurationFile = new JSONObject(response);
						
						//create a new model
						AppDataModel newModel = new AppDataModel();
						DataManager.this.setData(newModel);
						
						//update the configuration
						UpdateConfiguration(configurationFile);
						
						// Set before the model stores the JSON; if anything later in this block
						// throws, the catch resets it to false.
						Fetched.Configuration(true);
						
						if (getData() == null){
							//create a new model
							DataManager.this.setData(new AppDataModel());
						}
						
						//store the configuration
						getData().setConfigurationFile(configurationFile);

                        // Listeners run before any dependent fetch starts, so they see the new
                        // URLs but no fresh news, events or club data.
                        PublishConfigurationFetched();

                        //After the configuration is completely loaded, load any dependent data.
                        BaseManager.Fetch(VenuesManager.Inst());

						// Example: on a second call after news has arrived, News() is true, so
						// only venues, events and club data are fetched again.
						if (!Fetched.News()){
							//only perform this if the news is not fetched.
							BaseManager.Fetch(NewsManager.Inst());
						}

						BaseManager.Fetch(EventManager.Inst());
						BaseManager.Fetch(MyClubsDataManager.Inst());
					}
					catch (Exception ex){
						// UpdateConfiguration throws JSONException for a missing key and
						// NumberFormatException for a non-numeric count; both end up here.
						Log.e("Data Manager", "Unable to Parse/Load Configuration Data.", ex);
						Fetched.Configuration(false);
					}
				}
				
				// A failed download clears the flag and shows a dialog built on appContext that
				// only the OK button dismisses.
				@Override
				public void onFailure(Throwable error, String content){
					//alert the user
					Fetched.Configuration(false);
					AlertDialog.Builder alert = new AlertDialog.Builder(appContext);						
					alert.setTitle("Error downloading .");
					alert.setMessage("Unable to download configuration file.");
					alert.setCancelable(false);
					alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
					alert.show();										
				}
			});
			
		}
		catch (Exception ex){
			//alert the user
			Log.e("Data Manager", ex.getMessage());
			// Reached only for exceptions thrown while starting the request; network errors that
			// happen later go to onFailure.
			Fetched.Configuration(false);
			AlertDialog.Builder alert = new AlertDialog.Builder(appContext);						
			alert.setTitle("Error downloading .");
			alert.setMessage("Unable to download configuration file.");
			alert.setCancelable(false);
			alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			alert.show();										
		}				
	}
	
	/**
	 * Unlike getConfiguration, this keeps the current model and starts no dependent fetches; the
	 * fixtures refresh listeners are told after the configuration listeners. If no model exists
	 * yet, getData() is null and the store below throws. The catch then marks the configuration
	 * as not fetched.
	 */
	public void RefreshConfiguration(){
		try{
			AsyncFetch.get(configFileString, new AsyncHttpResponseHandler(){
				@Override
				public void onStart(){

				}				
				
				@Override
				public void onFinish(){

				}
				
				@Override
				public void onSuccess(String response){						
					try{
						//parse the response
                        JSONObject configurationFile = new JSONObject(response);
						
						//update the configuration
						UpdateConfiguration(configurationFile);
						
						//store the configuration
						getData().setConfigurationFile(configurationFile);
						
						// Set only after the JSON is stored, so when no model exists the throw
						// comes first and the flag stays false.
						Fetched.Configuration(true);
						
						PublishConfigurationFetched();
						Publish();
					}
					catch (Exception ex){
						Log.e("Data Manager", "Unable to Refresh Configuration Data.", ex);
						Fetched.Configuration(false);
					}
				}
				
				@Override
				public void onFailure(Throwable error, String content){
					//alert the user
					Fetched.Configuration(false);
					AlertDialog.Builder alert = new AlertDialog.Builder(DataManager.appContext);						
					alert.setTitle("Error downloading .");
					alert.setMessage("Unable to refresh configuration file.");
					alert.setCancelable(false);
					alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
					alert.show();										
				}
			});
			
		}
		catch (Exception ex){
			//alert the user
			Log.e("Data Manager", ex.getMessage());
			// Covers only exceptions raised while starting the request, as in getConfiguration.
			Fetched.Configuration(false);
			AlertDialog.Builder alert = new AlertDialog.Builder(appContext);						
			alert.setTitle("Error downloading .");
			alert.setMessage("Unable to download configuration file.");
			alert.setCancelable(false);
			alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			alert.show();										
		}				
	}	
	
	/**
	 * Matches keys case-insensitively and returns the first competition found, so "premier"
	 * matches a key of "Premier". A null or empty name, or no match, gives null. A model must
	 * already be loaded, since the singleton's data is read without a null check.
	 */
	public Competition RetrieveCompetitionByKey(String compName){
		if (!TextUtils.isEmpty(compName)){
			for (Competition comp : DataManager.Inst().getData().getCompetitions()){
				if (comp.getKey().equalsIgnoreCase(compName)){
					return comp;
				}
			}
		}
		return null;
	}
	
	
	/**
	 * Copies each value into the static DataConfiguration fields in the order listed. getString
	 * throws JSONException at the first missing key, leaving earlier fields already updated and
	 * later ones unchanged.
	 */
	private void UpdateConfiguration(JSONObject configurationFile) throws JSONException {
        DataConfiguration.NewsURL = configurationFile.getString(DataConfiguration.NewsConfigurationKey);
        DataConfiguration.EventsURL = configurationFile.getString(DataConfiguration.EventsConfigurationKey);
        DataConfiguration.BusinessURL = configurationFile.getString(DataConfiguration.BusinessConfigurationKey);
        DataConfiguration.ClubsURL = configurationFile.getString(DataConfiguration.ClubsConfigurationKey);
        DataConfiguration.FacebookURL = configurationFile.getString(DataConfiguration.FacebookConfigurationKey);
        DataConfiguration.VenuesURL = configurationFile.getString(DataConfiguration.VenuesConfigurationKey);
        DataConfiguration.TwitterURL = configurationFile.getString(DataConfiguration.TwitterConfigurationKey);
        DataConfiguration.LoggingURL = configurationFile.getString(DataConfiguration.LoggingConfigurationKey);
        DataConfiguration.PhotosURL = configurationFile.getString(DataConfiguration.PhotosConfigurationKey);
        DataConfiguration.FixturesURL = configurationFile.getString(DataConfiguration.FixturesConfigurationKey);
        DataConfiguration.LaddersURL = configurationFile.getString(DataConfiguration.LaddersConfigurationKey);
        DataConfiguration.WebPageURL = configurationFile.getString(DataConfiguration.WebPageConfigurationKey);
        DataConfiguration.InstagramURL = configurationFile.getString(DataConfiguration.InstagramPageConfigurationKey);
        DataConfiguration.BaseURL = configurationFile.getString(DataConfiguration.BaseURLConfigurationKey);
        DataConfiguration.BaseFixtureURL = configurationFile.getString(DataConfiguration.BaseFixtureURLConfigurationKey);
        DataConfiguration.BaseLadderURL = configurationFile.getString(DataConfiguration.BaseLadderURLConfigurationKey);
        // The counts are read as strings and then parsed; getString also turns a JSON number into
        // text, so "3" and 3 both give 3, while "three" throws NumberFormatException.
        DataConfiguration.MaximumNumberOfRetriesAccessDenied = Integer.parseInt(configurationFile.getString(DataConfiguration.MaximumNumberOfRetriesAccessDeniedKey));
        DataConfiguration.UpdateCycleInDays = Integer.parseInt(configurationFile.getString(DataConfiguration.UpdateCycleConfigurationKey));
	}	
}
