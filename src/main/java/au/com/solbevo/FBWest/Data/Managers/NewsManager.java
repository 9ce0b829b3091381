/*
 * Loads an RSS news feed in two steps that share DataManager's data model. Fetch downloads the
 * feed asynchronously, stores the raw text, flags it as fetched and tells DataManager. Process
 * parses that stored text into News items, replaces the model's news list, flags the result, and
 * then calls each subscribed listener. Subscribers are kept in a list changed by the add and
 * remove methods, and Publish walks it only after a parse that got a document.
 */
package au.com.solbevo.FBWest.Data.Managers;

import android.text.TextUtils;
import android.util.Log;

import au.com.solbevo.FBWest.Data.AsyncFetch;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.listeners.NewsDataChangeListener;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;
import au.com.solbevo.FBWest.Data.models.News;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import xmlcomponents.Jocument;
import xmlcomponents.Jode;
import xmlcomponents.JodeList;

public class NewsManager extends ABaseManager implements IDataFetcher, IDataProcessor {
	private static NewsManager _inst = null;
    private static final Object LOCK = new Object(); 
	
	private ArrayList<NewsDataChangeListener> _newsDataChangeListeners = new ArrayList<NewsDataChangeListener>();
	
	/**
	 * Duplicates are found by reference, so the same object is added once; distinct but equal
	 * objects are each kept.
	 */
	public void addNewsDataChangeListenerSubscriber(NewsDataChangeListener listener) {
		boolean found = false;
		for(NewsDataChangeListener ndc: _newsDataChangeListeners) {
			if(ndc == listener) {
				found = true;
				break;
			}
		}
		if(!found) {
			_newsDataChangeListeners.add(listener);
			Log.i("News Manager","New Subscriber:"+listener.toString());
		}
	}	

	/**
	 * Removes the first entry equal to listener; nothing happens if it isn't subscribed.
	 */
	public void removeNewsDataChangeListenerSubscriber(NewsDataChangeListener listener) {
		_newsDataChangeListeners.remove(listener);
	}
	
	public static NewsManager Inst() {
		synchronized (LOCK) {
			if (_inst == null) {
				_inst = new NewsManager();
			}
			return _inst;
		}
	}
	
	private void Publish() {
		if(_newsDataChangeListeners != null) {
			for(NewsDataChangeListener ndc: _newsDataChangeListeners) {
				ndc.onNewsProcessed();
			}
		}
	}
	
	public void Fetch() {
		if (TextUtils.isEmpty(DataConfiguration.NewsURL) == false) {
			try {
				AsyncFetch.get(DataConfiguration.NewsURL, new AsyncHttpResponseHandler() {
					@Override
				    public void onStart() {	
				    }

					@Override
				    public void onFinish() {				        
				    }				
				    public void onSuccess(String response) {
				    	// An empty reply clears the news list but leaves the fetch flag untouched.
				    	if(TextUtils.isEmpty(response)) {
				    		DataManager.Inst().getData().setNews(new ArrayList<News>());
				    	}
				    	else  {
				    		DataManager.Fetched.News(true);
				    		DataManager.Inst().getData().setNewsResponse(response);
				    		DataManager.Inst().onNewsResponseReceived();
						}
				    }
				    // A failure only clears the fetch flag; the stored response and news list stay
				    // as they were.
				    public void onFailure(Throwable e, String response) {
				    	DataManager.Fetched.News(false);
				    }
				});
				
			} catch(Exception exc) {
                DataManager.Fetched.News(false);
				Log.e("News Manager", exc.getMessage());
			}
		}
	}

	@Override
	public void Process() {
		// Without a stored response, Process does nothing: no flag, no list change, no publish.
		if(TextUtils.isEmpty(DataManager.Inst().getData().getNewsResponse())==false) {
			try {		
				// Bare ampersands are escaped so the feed still parses, e.g. "A & B" becomes
				// "A &amp; B". Entities already escaped, such as "&amp;", stay as they are.
				Jocument joc = Jocument.parse(escapeBareAmpersands(DataManager.Inst().getData().getNewsResponse()));	
				// A null parse result empties the list without setting the processed flag or
				// notifying listeners.
				if(joc == null) {
		    		DataManager.Inst().getData().setNews(new ArrayList<News>());					
				}
				else {
					// The XPath picks every item element at any depth, for example
					// rss/channel/item. Each item becomes one News built from its title, link,
					// description and pubDate values.
					JodeList rssItemNodes = joc.xPathFind("//item");
					ArrayList<News> newsItems = new ArrayList<News>(); 
					if(rssItemNodes != null) {
						for(Jode item: rssItemNodes) {	
							News newsItem = new News();
							newsItem.setHeadLine(getV(item,"title"));
							newsItem.setMoreNewsURL(getV(item,"link"));
							newsItem.setNewsText(getV(item,"description"));	
							newsItem.setPublicationDate(getV(item,"pubDate"));	
							newsItems.add(newsItem);							
						}
					}
		    		// The list is stored, flagged and published even when no items matched, so
		    		// listeners may see an empty list.
		    		DataManager.Inst().getData().setNews(newsItems);
		    		DataManager.Processed.News(true);
		    		Publish();
				}
				
			} catch(Exception exc) {
				// Any parse or mapping error marks processing as failed and skips Publish.
				Log.e("News Manager.", exc.getMessage());
	    		DataManager.Processed.News(false);
			}
		}
	}
}
