package au.com.solbevo.FBWest;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import au.com.solbevo.FBWest.Adapters.EventsAdapter;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.Event;

/**
 * Lists the events held by DataManager. Tapping one opens EventsDetailActivity.
 */
public class EventsActivity extends ListActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_events);

		// Show the Up button in the action bar.
		setupActionBar();

		setListAdapter(new EventsAdapter(this, DataManager.Inst().getData().getEvents()));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// Retrieve the selected Event.
		Event selectedValue = (Event) getListAdapter().getItem(position);
		Toast.makeText(this, selectedValue.getEventTitle(), Toast.LENGTH_SHORT).show();

		// Prepare the next activity.
		Intent detailIntent = new Intent(this.getBaseContext(), au.com.solbevo.FBWest.EventsDetailActivity.class);
		// The position indexes the same getEvents() list that the detail screen reads. That list
		// must keep its order between the two screens.
		detailIntent.putExtra("position", position);

		// Start the next activity.
		startActivity(detailIntent);
	}

	/**
	 * Sets the content of the activity.
	 */
	@Override
	public void onContentChanged()
	{
		super.onContentChanged();

		// Provide a message indicating lack of content.
		TextView emptyView = (TextView) findViewById(R.id.emptyEventsTextView);
		ListView listView = getListView();
		// This runs during setContentView, before the adapter is set, so an empty event list shows
		// the empty view.
		listView.setEmptyView(emptyView);
	}

	/**
	 * Set up the {@link android.app.ActionBar}.
	 */
	private void setupActionBar()
	{
		// Set-up the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.DarkEvents)));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;

		switch (item.getItemId())
		{
		case android.R.id.home:
			// This ID represents the Home or Up button. In the case of this activity, the Up button is shown. Use 'NavUtils' to allow users to navigate up one level in the application structure.
			NavUtils.navigateUpFromSameTask(this);
			break;
		default:
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
}
