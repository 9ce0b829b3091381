/*
 * Static helpers that run fetchers and processors one after another on the caller's thread.
 * Process wraps a single processor in a one-element list so both paths share ProcessBatch's error
 * handling.
 */
package au.com.solbevo.FBWest.Data.Managers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import au.com.solbevo.FBWest.Data.DataManager;

import java.util.Arrays;
import java.util.List;

public class BaseManager 
{

	public static void Fetch(IDataFetcher fetcher)
	{
		if(fetcher!=null)
		{
			fetcher.Fetch();
		}
	}
	
	/**
	 * Fetchers run in list order; a null entry or a thrown exception stops the rest of the list.
	 */
	public static void FetchBatch(List<IDataFetcher> fetchers)
	{
		if(fetchers!=null)
		{
			for(IDataFetcher fet: fetchers)
			{
				fet.Fetch();
			}
		}
	}
	
	public static void ProcessBatch(List<IDataProcessor> processors)
	{
		if(processors!=null)
		{
			
			try
			{
				ProgressDialog progressDialog = new ProgressDialog(DataManager.appContext);	
				progressDialog.setTitle("Checking for Updates ...");
				progressDialog.setMessage("Please wait.");
				progressDialog.setCancelable(false);
				progressDialog.setIndeterminate(true);
				
				for(IDataProcessor proc: processors)
				{
					proc.Process();
				}
			}
			catch (Exception e) 
			{
				// An exception from any processor stops the remaining ones, clears the
				// Configuration fetch flag and shows a modal alert the user must dismiss.
				DataManager.Fetched.Configuration(false);
				AlertDialog.Builder alert = new AlertDialog.Builder(DataManager.appContext);
				alert.setTitle("Error.");
				alert.setMessage("Unable to complete operation.");
				alert.setCancelable(false);
				alert.setNegativeButton("OK",new DialogInterface.OnClickListener() {					
					@Override
					public void onClick(DialogInterface dialog, int which) {dialog.cancel();}});
				alert.show();
			}
		}
	}

	public static void Process(IDataProcessor processor)
	{
		if(processor!=null)
		{
			ProcessBatch(Arrays.asList(processor));
		}
	}
}
