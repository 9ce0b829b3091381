/*
 * Downloads the events feed, turns it into a list of Event objects sorted with
 * EventDateOrderComparator, and notifies subscribers. Fetch stores the raw response on
 * DataManager's data and calls onEventsResponseReceived. Process later reads that stored response,
 * parses every event element and fills in location details from configured grounds. It then stores
 * the list, raises the Events processed flag and calls each listener. Because the two steps are
 * separate, Process sees only the last response stored.
 */
package au.com.solbevo.FBWest.Data.Managers;

import android.text.TextUtils;
import android.util.Log;

import au.com.solbevo.FBWest.Data.AsyncFetch;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.listeners.MyClubsDataChangeListener;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;
import au.com.solbevo.FBWest.Data.models.Event;
import au.com.solbevo.FBWest.Data.models.EventDateOrderComparator;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.Collections;

import xmlcomponents.Jocument;
import xmlcomponents.Jode;
import xmlcomponents.JodeList;

public class EventManager extends ABaseManager implements IDataFetcher, IDataProcessor 
{
	private static EventManager _inst = null;
	private static final Object LOCK = new Object();
	/**
	 * Listeners told about processed events; the same object is never added twice.
	 */
	private ArrayList<MyClubsDataChangeListener> _myClubsDataChangeListeners = new ArrayList<MyClubsDataChangeListener>();
		
	/**
	 * Adds the listener only if that same object isn't already subscribed.
	 */
	public void addEventsDataChangeListenerSubscriber(MyClubsDataChangeListener myClubsCallBack)
	{
		boolean found = false;
		for(MyClubsDataChangeListener ndc: _myClubsDataChangeListeners)
		{
			if(ndc==myClubsCallBack)
			{
				found = true;
				break;
			}
		}
		
		if(!found)
		{
			_myClubsDataChangeListeners.add(myClubsCallBack);
			Log.i("Events Manager", "New Subscriber:" + myClubsCallBack.toString());
		}
	}

	public void removeEventsDataChangeListenerSubscriber(MyClubsDataChangeListener myClubsCallBack)
	{
		_myClubsDataChangeListeners.remove(myClubsCallBack);
	}
	
	/**
	 * Runs synchronously at the end of a successful Process, in subscription order.
	 */
	private void Publish()
	{
		if(_myClubsDataChangeListeners!=null)
		{
			for(MyClubsDataChangeListener ndc: _myClubsDataChangeListeners)
			{
				ndc.onMyClubsEventsDataProcessed();
			}
		}
	}
	
	public static EventManager Inst()
	{
		synchronized (LOCK) 
		{
			if(_inst==null)
			{
				_inst = new EventManager();
			}
			return _inst;
		}
	}
	
	@Override
	public void Fetch() 
	{
		// With no configured URL nothing is requested and no flag changes.
		if(TextUtils.isEmpty(DataConfiguration.EventsURL)==false)
		{
			try 
			{
				AsyncFetch.get(DataConfiguration.EventsURL, new AsyncHttpResponseHandler()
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
						// An empty body replaces the stored events with an empty list but leaves
						// the fetched flag and the stored response untouched.
						if(TextUtils.isEmpty(response))
						{
							DataManager.Inst().getData().setEvents(new ArrayList<Event>());
						}
						else
						{
							DataManager.Fetched.Events(true); 
							DataManager.Inst().getData().setEventsResponse(response);
							// Called only after the response is stored, so the stored text is
							// ready when DataManager reacts.
							DataManager.Inst().onEventsResponseReceived();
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
		
	@Override
	public void Process() 
	{
		ArrayList<Event> events = new ArrayList<Event>();
		String validResponse = null; 
		
		try
		{
			// No data holder or an empty stored response leaves the previous events list in place.
			if(DataManager.Inst().getData()!=null && !TextUtils.isEmpty(DataManager.Inst().getData().getEventsResponse()))
			{
				validResponse = DataManager.Inst().getData().getEventsResponse();
				if(TextUtils.isEmpty(validResponse))
				{
					Log.d("Event Manager", "Response text was invalid and was unable to be processed");
				}
				else
				{
					Jocument joc = Jocument.parse(escapeBareAmpersands(validResponse));
				
					if(joc!=null)
					{		
						// Matches event elements at any depth; each becomes one Event, in document
						// order, before sorting.
						JodeList eventNodes = joc.xPathFind("//event");
						if (eventNodes != null)
						{
							for (Jode eventNode : eventNodes)
							{
								Event currentEvent = new Event();
								currentEvent.setEventDate(getV(eventNode,"event_date"));
								currentEvent.setEventTitle(getV(eventNode,"event_head_line"));
								currentEvent.setEventText(getV(eventNode,"event_text"));
								// Only non-empty text is unescaped; getV already turns a missing
								// element into an empty string.
								if(TextUtils.isEmpty(currentEvent.getEventText())==false)
								{
									currentEvent.setEventText(currentEvent.getEventText().replace("&amp;", "&"));
								}
								currentEvent.setEventURL(getV(eventNode,"more_event_url"));
								currentEvent.setReservationEmail(getV(eventNode,"reservation_email"));
								currentEvent.setReservationURL(getV(eventNode,"reservation_url"));
								currentEvent.setEventImageURL(getV(eventNode,"event_img_url"));
								// Must come before ProcessEventAddress, which reads the ground
								// code from this field.
								currentEvent.setMoreEventUrl(getV(eventNode,"more_event_url"));
								ProcessEventAddress(currentEvent);
								currentEvent.setEventCost(getV(eventNode,"event_cost"));
								currentEvent.setRegistrationRequired(getV(eventNode,"registration_required"));
								events.add(currentEvent);
							}
						}
						//Sort the events list
						Collections.sort(events,new EventDateOrderComparator());						
						// An empty list is still stored, flagged and published when the feed had
						// no event elements.
						DataManager.Inst().getData().setEvents(events);
						DataManager.Processed.Events(true); 
						Publish();
					}		
				}	
			}
			else
			{
				Log.d("Event Manager", "Response text was invalid and was unable to be processed");
			}
		}
		catch (Exception e) 
		{
			// A failure part-way through discards the partly built list, so the stored events stay
			// as before.
			DataManager.Processed.Events(false); 
			Log.e("Events Manager", e.getMessage());
		}
	}
	
	/**
	 * Maps the ground code 1, 2 or 3 to a configured location and name; any other value, or none,
	 * leaves the location unset.
	 */
	private void ProcessEventAddress(Event currentEvent)
	{
		if(currentEvent!=null&&TextUtils.isEmpty(currentEvent.getMoreEventUrl())==false)
		{
			String currentEventLocation = currentEvent.getMoreEventUrl();
			if(currentEventLocation.equalsIgnoreCase("1"))
			{
				currentEvent.setLatLong(DataConfiguration.GroundOneLocation);
				currentEvent.setLocationName(DataConfiguration.GroundOneName);
			}
			else if(currentEventLocation.equalsIgnoreCase("2"))
			{
				currentEvent.setLatLong(DataConfiguration.GroundTwoLocation);
				currentEvent.setLocationName(DataConfiguration.GroundTwoName);
			}
			else if(currentEventLocation.equalsIgnoreCase("3"))
			{
				currentEvent.setLatLong(DataConfiguration.GroundFourLocation);
				currentEvent.setLocationName(DataConfiguration.GroundFourName);
			}
		}
	}
}
