package au.com.solbevo.FBWest;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import au.com.solbevo.FBWest.Adapters.DivisionsAdapter;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.Division;
import au.com.solbevo.FBWest.Data.models.League;

import java.util.ArrayList;

/**
 * Lists the divisions of the league found at extra "position" in the DataManager league list.
 * Tapping a division opens MatchesActivity.
 */
public class DivisionsActivity extends ListActivity
{
	// Class members.
	private League currentLeague = null;
	private int leagueIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leagues);

		// Show the Up button in the action bar.
		setupActionBar();

		// Get information passed in an earlier Activity.
		Bundle extras = getIntent().getExtras();
		// Without extras no adapter is set, so only the empty view shows.
		if (extras != null)
		{
			// Get the 'position' of the current League.
			leagueIndex = extras.getInt("position");

			// Access the Leagues
			ArrayList<League> leagues = DataManager.Inst().getData().getLeagues();
			// A null or empty league list leaves currentLeague null, so onResume tries again.
			if ((leagues != null) && (leagues.size() > 0))
			{
				// Get the League from the parent activity.
				currentLeague = leagues.get(leagueIndex);

				// Create the data adapter for the ListView.
				setListAdapter(new DivisionsAdapter(this, currentLeague.getDivisions()));
			}
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Refresh information if we have only just launched.
		if (currentLeague == null)
		{
			// Get information passed in an earlier Activity.
			Bundle extras = getIntent().getExtras();
			if (extras != null)
			{
				// Get the 'position' of the current League.
				leagueIndex = extras.getInt("position");

				// Access the Leagues
				ArrayList<League> leagues = DataManager.Inst().getData().getLeagues();
				if ((leagues != null) && (leagues.size() > 0))
				{
					// Get the League from the parent activity.
					currentLeague = leagues.get(leagueIndex);

					// Create the data adapter for the ListView.
					setListAdapter(new DivisionsAdapter(this, currentLeague.getDivisions()));
				}
			}
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// Retrieve the selected Division.
		Division selectedValue = (Division) getListAdapter().getItem(position);
		Toast.makeText(this, selectedValue.getName(), Toast.LENGTH_SHORT).show();

		// Prepare the next activity.
		Intent detailIntent = new Intent(this.getBaseContext(), au.com.solbevo.FBWest.MatchesActivity.class);
		// The next screen receives both internal ids plus the league position.
		detailIntent.putExtra("leagueInternalId", currentLeague.getInternalId());
		detailIntent.putExtra("divisionInternalId", selectedValue.getInternalId());
		detailIntent.putExtra("position", leagueIndex);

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
		TextView emptyView = ((TextView) findViewById(R.id.emptyLeaguesTextView));
		ListView listView = getListView();
		// onContentChanged runs inside setContentView, so the list and empty view exist here even
		// though the adapter is set later.
		listView.setEmptyView(emptyView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.refresh, menu);
		return true;
	}

	/**
	 * Set up the {@link android.app.ActionBar}.
	 */
	private void setupActionBar()
	{
		// Set-up the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Fixtures2Dark)));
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
		case R.id.action_refresh:
			// Force the Data Manager to refresh the current fixtures.
			DataManager.Inst().RefreshFixtures();
			NavUtils.navigateUpFromSameTask(this);
			break;
		default:
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
}
