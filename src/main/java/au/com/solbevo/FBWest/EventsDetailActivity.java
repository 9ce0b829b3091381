/*
 * Shows a single event chosen by the "position" extra, which is an index into DataManager's events
 * list. The text views are filled from that event, and it is kept in currentEvent for the button
 * handlers. Each handler does nothing unless an event was loaded in onCreate. Each one then checks
 * that the event's email address, web address or coordinates are non-empty. It then opens an email
 * chooser, a browser, or a map viewer after a confirmation dialog, and reports any failure with a
 * toast.
 */
package au.com.solbevo.FBWest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.Event;

public class EventsDetailActivity extends Activity
{

	/**
	 * Stays null until onCreate finds an event. Every Launch method checks it first, so taps do
	 * nothing when there were no extras.
	 */
	private Event currentEvent = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eventsdetail);

		// Show the Up button in the action bar.
		setupActionBar();
		
		// Get information passed in an earlier Activity.
		Bundle extras = getIntent().getExtras(); 
		// With no extras, no fields are filled and currentEvent stays null.
		if( extras != null )
		{
			// Get the 'position' of the selected Event.
			int position = extras.getInt("position");
			
			// Access the Events
			Event selectedItem = DataManager.Inst().getData().getEvents().get(position);
			// The position must be a valid index into the events list. This check only handles a
			// null entry stored at that index. getInt returns 0 when the key is absent, which
			// selects the first event.
			if( selectedItem != null )
			{
				currentEvent = selectedItem;

				// Get and populate the Event details.
				TextView title = (TextView)findViewById(R.id.eventdetailTitle);
				title.setText(selectedItem.getEventTitle());
				
				TextView text = (TextView)findViewById(R.id.eventdetailContent);
				text.setText(selectedItem.getEventText());				
				
				TextView cost = (TextView)findViewById(R.id.eventdetailCost);
				// The value is concatenated after a fixed label. For example, a cost of "$20"
				// shows as "Cost: $20".
				cost.setText("Cost: "+selectedItem.getEventCost());							

				TextView when = (TextView)findViewById(R.id.eventdetailWhen);
				when.setText(selectedItem.getEventDate());	
				
				TextView register = (TextView)findViewById(R.id.eventdetailRegister);
				register.setText("Reg?: "+selectedItem.getRegistrationRequired());									

				TextView where = (TextView)findViewById(R.id.eventdetailWhere);
				where.setText(selectedItem.getLocationName());
			}			
		}	
	}
	
	public void LaunchReservationEmail(View theView)
	{
		// Ensure there is an Event loaded.
		if ( currentEvent != null )
		{
			String emailAddress =  currentEvent.getReservationEmail();
	
			// This catches a null or empty reservation address before any intent is built.
			if( TextUtils.isEmpty(emailAddress) )
			{
				Toast.makeText(getBaseContext(), "The email address is not valid.", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);		
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
				emailIntent.setType("text/plain");
				// For an event titled "Coaching Clinic", the subject becomes "[Reservation
				// Request] Coaching Clinic".
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "[Reservation Request] " + currentEvent.getEventTitle());				
				
				startActivity(Intent.createChooser(emailIntent, "Send reservation via Email ..."));
			}
		}		
	}	

	public void LaunchReservationWebPage(View theView)
	{
		// Ensure there is an Event loaded.
		if ( currentEvent != null )
		{
			if ( theView != null )
			{
				String webAddress =  currentEvent.getReservationURL();
		
				if( TextUtils.isEmpty( webAddress) )
				{
					// The toast here uses the tapped view's context, which is why a null view is
					// rejected above.
					Toast.makeText( theView.getContext(), "Unable to load Event Reservation Web Page.", Toast.LENGTH_SHORT).show();
				}
				else
				{
					if (!(webAddress.startsWith("http://") || webAddress.startsWith("https://"))) 
					{
						webAddress = "http://" + webAddress;
					}						
					
					try
					{
						// startActivity throws ActivityNotFoundException when no app can open the
						// URI. The catch turns that into a toast.
						Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse( webAddress ));
						startActivity(browser);
					}
					catch (Exception e)
					{
						Toast.makeText(getBaseContext(), "The address to the event reservation page was not found", Toast.LENGTH_SHORT).show();
					}
				
				}
			}
		}			
	}	

	
	public void LaunchEventMap(View theView)
	{
		// Ensure there is an Event loaded.
		if ( currentEvent != null )
		{
			if ( theView != null )
			{
				if( TextUtils.isEmpty( currentEvent.getLatLong()) )
				{
					Toast.makeText(getBaseContext(), "An error occurred launching the maps activity.", Toast.LENGTH_SHORT).show();
				}
				else
				{
			        // This try covers building and showing the dialog. The startActivity in onClick
			        // runs later, so it has a try of its own.
			        try
			        {
			        	// The dialog shows the location name, and nothing opens unless the user
			        	// taps "Yes".
			        	new AlertDialog.Builder(this)
			                .setTitle("Show Map?")
			                .setMessage(currentEvent.getLocationName())
			                .setIcon(android.R.drawable.ic_dialog_alert)
				            .setPositiveButton("Yes", new DialogInterface.OnClickListener() 
							{			        	
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
						        	// Launch the maps activity using the supplied location data.
									String geoURL = "geo:" + currentEvent.getLatLong();
									Uri mapsURL = Uri.parse(geoURL);	
														    			    
								    Intent mapsIntent = new Intent(Intent.ACTION_VIEW, mapsURL);
								    try
								    {
								    	// This guards against the case where no installed app
								    	// handles geo URIs.
								    	startActivity(mapsIntent);
								    }
								    catch (Exception e)
								    {
								    	Toast.makeText(getBaseContext(), "An error occurred launching the maps activity.", Toast.LENGTH_SHORT).show();
								    }
								}			
							})
							.setNegativeButton("No", null)
							.show();
			        	
			        }
			        catch(Exception ex)
			        {
			        	Toast.makeText(getBaseContext(), "An error occurred launching the maps activity.", Toast.LENGTH_SHORT).show();
			        }
				}				
		    }
		}
	}
	
	public void LaunchEventWebPage(View theView)
	{
		// Ensure there is an Event loaded.
		if ( currentEvent != null )
		{
			if ( theView != null )
			{
				String webAddress =  currentEvent.getEventURL();
		
				if( TextUtils.isEmpty( webAddress) )
				{
					Toast.makeText( theView.getContext(), "Unable to load Event Web Page.", Toast.LENGTH_SHORT).show();
				}
				else
				{
					if (!(webAddress.startsWith("http://") || webAddress.startsWith("https://"))) 
					{
						webAddress = "http://" + webAddress;
					}						
					
					try
					{
						Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse( webAddress ));
						startActivity(browser);
					}
					catch (Exception e)
					{
						Toast.makeText(getBaseContext(), "The address to the event page was not found", Toast.LENGTH_SHORT).show();
					}					
				}
			}
		}		
	}
			
	/**
	 * Set up the {@link android.app.ActionBar}.
	 */
	private void setupActionBar()
	{	
		// Set-up the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The colour matches the events list screen, which uses the same colour resource.
		getActionBar().setBackgroundDrawable( new ColorDrawable(getResources().getColor(R.color.DarkEvents) ));
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;

		switch (item.getItemId())
		{
		case android.R.id.home:
			// This ID represents the Home or Up button. In the case of this
			// activity, the Up button is shown. Use NavUtils to allow users
			// to navigate up one level in the application structure.
			NavUtils.navigateUpFromSameTask(this);
			break;
		default:
			// Items other than Up are passed to the superclass, and its result is returned.
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
}
