/*
 * Reports errors by logging them locally and sending them to the configured logging endpoint as a
 * fire-and-forget HTTP GET. A single shared instance comes from Inst, and the response body is not
 * used.
 */
package au.com.solbevo.FBWest.Data.Managers;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import au.com.solbevo.FBWest.Data.AsyncFetch;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Date;

public class ErrorManager extends ABaseManager 
{
	private static ErrorManager _inst = null;
	private static final Object LOCK = new Object();
		
	public static ErrorManager Inst()
	{
		synchronized (LOCK) 
		{
			if(_inst==null)
			{
				_inst = new ErrorManager();
			}
			return _inst;
		}
	}
	
	/**
	 * Does nothing when url is empty; otherwise url, date and message each become their own
	 * URL-encoded query parameter, so a url of "a b" is sent as url=a%20b.
	 */
	public void Log(String url, Date date, String message)
	{
		if(TextUtils.isEmpty(url)==false)
		{
			// The try covers only starting the request; failures during the request arrive later
			// in the handler.
			try 
			{
				android.util.Log.e("ErrorManager", "URL:" + url + " -- Message:" + message);
				// The date is sent in its Date.toString() form; each value is URL-encoded.
				AsyncFetch.get(DataConfiguration.LoggingURL +  "?url=" + Uri.encode(url) + "&date=" + Uri.encode(String.valueOf(date)) + "&msg=" + Uri.encode(message), new AsyncHttpResponseHandler()
				{
					@Override
					public void onStart() 
					{
					}
					
					@Override
					public void onFinish() 
					{
					}

					@Override
					public void onSuccess(String response) 
					{
						if(TextUtils.isEmpty(response))
						{
							return;
						}
					}
			
					@Override
					public void onFailure(Throwable error, String content) 
					{
						DataManager.Fetched.Events(false); 
					}
				});
			}
			catch (Exception e) 
			{
				Log.e("Events Manager", e.getMessage());
				DataManager.Fetched.Events(false); 
			}
		}
	}
}
