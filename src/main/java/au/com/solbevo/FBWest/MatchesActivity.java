package au.com.solbevo.FBWest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import au.com.solbevo.FBWest.Adapters.MatchesAdapter;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.Managers.FixturesManager;
import au.com.solbevo.FBWest.Data.Managers.LeagueManager;
import au.com.solbevo.FBWest.Data.listeners.FixturesFetchedListener;
import au.com.solbevo.FBWest.Data.models.Division;
import au.com.solbevo.FBWest.Data.models.Fixture;
import au.com.solbevo.FBWest.Data.models.League;
import au.com.solbevo.FBWest.Data.models.Match;

/**
 * Displays a fixture for a given division. This divisionID will need to be
 * passed into this activity as an intent to extract the required information.
 */
public class MatchesActivity extends Activity implements FixturesFetchedListener {
	/**
	 * Stays null until fixturesFetched assigns it. List items, and so item clicks, only exist once
	 * an adapter is set.
	 */
	private MatchesAdapter adapter;
	// Keeping track of the currentFixture, initially set to null.
	private Fixture currentFixture = null;
	private ListView matchesListView = null;

	private String divisionInternalId;
	private String leagueInternalId;
	private int leagueIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Subscribing to the Fixtures Manager event.
		FixturesManager.Inst().addFixturesFetchedListener(this);

		// setContentView triggers onContentChanged, so the empty view is attached here, before any
		// fixture arrives.
		setContentView(R.layout.activity_matches);
		setupActionBar();

		// This must be assigned before the Fetch call below, because fixturesFetched uses it to
		// set the adapter.
		matchesListView = (ListView) findViewById(R.id.matchesList);
		registerForContextMenu(matchesListView);

		// Looking up the image view on the Fixtures Activity View.
		@SuppressWarnings("unused")
		ImageView venueImage = (ImageView) findViewById(R.id.matchVenueImage);

		// Without extras nothing is fetched, and the list only shows its empty view.
		Bundle extras = getIntent().getExtras();

		if (extras != null) {

			/* Holding on to the LeagueID */
			divisionInternalId = extras.getString("divisionInternalId");
			leagueInternalId = extras.getString("leagueInternalId");
			// getInt yields 0 when "position" is absent. The value is only forwarded to
			// LadderActivity.
			leagueIndex = extras.getInt("position");

			// Ids match case-insensitively, and the first matching league wins. No match leaves
			// selectedLeague null and skips the division search.
			for (League theLeague : DataManager.Inst().getData().getLeagues()) {
				if (theLeague.getInternalId().compareToIgnoreCase(
						leagueInternalId) == 0) {
					selectedLeague = theLeague;
					break;
				}
			}

			if (selectedLeague != null) {
				for (Division theDivision : selectedLeague.getDivisions()) {
					if (theDivision.getInternalId().compareToIgnoreCase(
							divisionInternalId) == 0) {
						selectedDivision = theDivision;
						break;
					}
				}
			}

			// Asking "FixturesManager" to fetch the Fixture of the selected
			// division.
			if (selectedDivision != null) {
				// This activity subscribed before this call, so it receives the result through
				// fixturesFetched.
				FixturesManager.Inst().Fetch(selectedDivision,
						selectedDivision.getFixtureURL());
			}
		}

		// Handling the Matches Item Clicks: show the match venue on a map.
		matchesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				final Match theMatch = adapter.getItem(position);

				if (theMatch != null) {
					// The URL-encoded venue parts are joined with "+" as the map query, e.g.
					// address1 "Oval Rd", state "WA" gives "Oval%20Rd+...+WA+...".
					String addr = Uri.encode(theMatch.getVenueAddress1()) + "+"
							+ Uri.encode(theMatch.getVenueAddress2()) + "+"
							+ Uri.encode(theMatch.getVenueState()) + "+"
							+ Uri.encode(theMatch.getVenueCountry());

					// Coordinates 0,0 with a q parameter ask the map app to search by the address
					// text.
					Uri geo = Uri.parse("geo:0,0?q=" + addr);
					Intent intent = new Intent(Intent.ACTION_VIEW, geo);
					// resolveActivity is null when no installed app handles geo URIs. The click
					// then does nothing instead of throwing.
					if (intent.resolveActivity(getPackageManager()) != null) {
						startActivity(intent);
					}
				}
			}
		});
	}

	private League selectedLeague = null;
	private Division selectedDivision = null;

	@Override
	protected void onDestroy() {
		FixturesManager.Inst().removeFixturesFetchedListener(this);
		super.onDestroy();
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();

		TextView emptyView = (TextView) findViewById(R.id.emptyMatchesTextView);
		ListView matchesListView = (ListView) findViewById(R.id.matchesList);
		matchesListView.setEmptyView(emptyView);
	}

	/**
	 * Once the FixturesManager has a fixtures list, inflate the ActivityView
	 * with a meaningful data.
	 */
	@Override
	public void fixturesFetched(Fixture theFixture) {
		// A null fixture is ignored, so the list keeps its previous adapter or the empty view.
		if (theFixture != null) {
			currentFixture = theFixture;
			Log.i("FixturesActivity", theFixture.getMatchCount() + " matches.");
			// Each fetched fixture replaces the adapter rather than updating the old one.
			adapter = new MatchesAdapter(this, theFixture.getMatches());
			matchesListView.setAdapter(adapter);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(R.string.add_to_calendar);
	}

	/**
	 * The only item of the context menu adds the long-pressed match to the calendar.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		LeagueManager.Inst().addMatchToCalender(this, adapter.getItem(info.position));
		return true;
	}

	/**
	 * Enables the "Up" button and colours the action bar.
	 */
	private void setupActionBar() {
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(getResources().getColor(
						R.color.Fixtures2Dark)));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ladder, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			// finish returns to whichever activity launched this one, rather than navigating to a
			// fixed parent.
			finish();
			return true;
		case R.id.action_ladder:

			// The same three extras are forwarded under the same keys, so LadderActivity can
			// resolve the same league and division.
			Intent theIntent = new Intent(this, LadderActivity.class);

			/* Appending the LeagueID to intent: ActivityView Change */
			theIntent.putExtra("divisionInternalId", divisionInternalId);
			theIntent.putExtra("leagueInternalId", leagueInternalId);
			theIntent.putExtra("position", leagueIndex);
			startActivity(theIntent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
