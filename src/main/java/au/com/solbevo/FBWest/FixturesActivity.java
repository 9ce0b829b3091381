package au.com.solbevo.FBWest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.Managers.FixturesManager;
import au.com.solbevo.FBWest.Data.listeners.FixturesFetchedListener;
import au.com.solbevo.FBWest.Data.models.Competition;
import au.com.solbevo.FBWest.Data.models.Division;
import au.com.solbevo.FBWest.Data.models.Fixture;
import au.com.solbevo.FBWest.Data.models.League;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import sectionedlist.SeparatedListAdapter;

/**
 * Shows one division's fixtures grouped by competition, and opens MatchesActivity for a tapped
 * fixture. FixturesManager calls fixturesFetched when a fetch completes.
 */
public class FixturesActivity extends Activity implements FixturesFetchedListener
{

	// Constants.
	private static final String FIXTURETITLE_KEY = "title";
	private static final String FIXTUREDETAILS_KEY = "detail";

	// Class members.
	private SeparatedListAdapter adapter;
	private ListView competitionsListView;
	private League currentLeague = null;
	private List<Competition> competitions = new ArrayList<Competition>();
	private ProgressDialog progressDialog = null;
	private League selectedLeague = null;
	private Division selectedDivision = null;
	
	/**
	 * These keys must match the "from" array handed to SimpleAdapter in initialiseAdapter, or the
	 * row text stays blank.
	 */
	private Map<String, ?> createRow(String title, String detail)
	{
		Map<String, String> row = new HashMap<String, String>();
		row.put(FIXTURETITLE_KEY, title);
		row.put(FIXTUREDETAILS_KEY, detail);
		return row;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Display progress.
		progressDialog = ProgressDialog.show(this, "Coastal Soccer Federation Fixtures", "Loading...");

		// Listen for the fixtures being fetched.
		FixturesManager.Inst().addFixturesFetchedListener(this);
		
		// Set the contents.
		setContentView(R.layout.activity_fixtures);
		
		// Get information passed in an earlier Activity.
		Bundle extras = getIntent().getExtras(); 
		if( extras != null )
		{
			String divisionInternalId = extras.getString("divisionInternalId");
			String leagueInternalId = extras.getString("leagueInternalId");

			// Find the correct league.
			for( League league : DataManager.Inst().getData().getLeagues() )
			{
				// Both id extras are required. Ids match ignoring case, and the first match wins.
				if( league.getInternalId().compareToIgnoreCase(leagueInternalId) == 0 )
				{
					// Found the correct league.
					selectedLeague = league;
					break;						
				}
			}
			
			// Find the correct division.
			if( selectedLeague != null )
			{
				for( Division division : selectedLeague.getDivisions() )
				{
					if( division.getInternalId().compareToIgnoreCase(divisionInternalId) == 0 ) 
					{					
						// Found the correct division.
						selectedDivision = division;
						break;
					}
				}
			}
			
			// Without a matching league and division, no fetch is started.
			if( selectedDivision != null )
			{
				// Initiate the load of the data for the Division. 
				FixturesManager.Inst().Fetch( selectedDivision, selectedDivision.getFixtureURL() );
			}				
		}		

		// Show the Up button in the action bar.
		setupActionBar();
	}

	@Override
	protected void onDestroy()
	{
		FixturesManager.Inst().removeFixturesFetchedListener(this);
		super.onDestroy();
	}
	
	private void initialiseAdapter()
	{		
		// Get the loaded Competitions.
		competitions = DataManager.Inst().getData().getCompetitions();					

	     // The Lists of data.
	     adapter = new SeparatedListAdapter(this,R.layout.competitionheader);
	        
	     for( Competition c : competitions )
	     {
	    	 List<Map<String,?>> competitionDetailRows = new LinkedList<Map<String,?>>();
	    	 
			 for( Fixture f : c.getFixtures() )
			 { 
				 // Update the row data.
				 competitionDetailRows.add(createRow(f.getName(), (f.getMatchCount()==1) ? "1 match." : f.getMatchCount()+" matches.")); 			     
			 }

			 // Set the 'rowAdaptor' here and add it to the overall 'adapter'.
		     // Binds the keys used in the row map to the IDs of the row's 'TextView's.
		     SimpleAdapter rowAdaptor = new SimpleAdapter(this, competitionDetailRows, R.layout.fixture_row, new String[] {FIXTURETITLE_KEY,FIXTUREDETAILS_KEY},new int[] {R.id.fixturetitle,R.id.fixturedetail} ); 	     
		     // Each competition adds a header named after it, followed by its fixture rows, so
		     // list positions count the headers too.
		     adapter.addSection( c.getName(), rowAdaptor);
		 }

	     // The ListView of data.
	     competitionsListView = (ListView)findViewById(R.id.competitionsList);
	     competitionsListView.setAdapter( adapter );

	     // Handle taps on the fixture rows.
	     competitionsListView.setOnItemClickListener( new AdapterView.OnItemClickListener()
	     {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Get the selected fixture name from the row data.
				@SuppressWarnings("unchecked")
				String fixtureName = ((HashMap<String,String>)adapter.getItem(position)).get(FIXTURETITLE_KEY);
				
				// Find the fixture, using the name provided. This should succeed as the name comes from this fixture list.
				Fixture selectedFixture = FixturesManager.FindFixtureByName( fixtureName ); 
				if( selectedFixture != null )
				{
					// Launch Matches Activity...

					Intent detailIntent = new Intent( FixturesActivity.this.getBaseContext(), au.com.solbevo.FBWest.MatchesActivity.class);
					// Only the fixture id is passed here, while DivisionsActivity passes league
					// and division ids.
					detailIntent.putExtra("fixtureId", selectedFixture.getInternalId() );
	
					FixturesActivity.this.startActivity(detailIntent);						
				}
			}						
		});
	}
	
	@Override
	public void fixturesFetched( Fixture fixture )
	{
		Log.i("FixturesActivity","" + fixture.getMatchCount() + " matches.");
		initialiseAdapter();
		
		// Dismissing only while showing means later callbacks leave the dialog alone.
		if( progressDialog.isShowing() == true )
		{
			progressDialog.dismiss();
		}
	}
	
	/**
	 * Sets the content of the activity.
	 */
	@Override
	public void onContentChanged()
	{
		super.onContentChanged();

		// Provide a message indicating lack of content - in case no competitions are loaded...
		TextView emptyView = ((TextView) findViewById(R.id.emptyCompetitionTextView));
		// This is a plain Activity, so the list is found by id rather than through getListView.
		ListView listView = (ListView) findViewById(R.id.competitionsList);
		listView.setEmptyView(emptyView);
	}	
	
	/**
	 * Set up the {@link android.app.ActionBar}.
	 */
	private void setupActionBar()
	{
		// Set-up the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setBackgroundDrawable( new ColorDrawable(getResources().getColor(R.color.Fixtures2Dark) ));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fixtures, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;

		switch (item.getItemId())
		{
		case android.R.id.home:
			// This ID represents the Home or Up button. In the case of this activity, the Up button is shown.
			// Use 'NavUtils' to allow users to navigate up one level in the application structure.
			NavUtils.navigateUpFromSameTask(this);			
			break;
		case R.id.action_fixturesladder:
			// Launch LaddersActivity...
			Intent ladderIntent = new Intent(this, au.com.solbevo.FBWest.LaddersActivity.class);
			startActivity(ladderIntent);			
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		// Case order in a switch does not matter. The default above still runs only for ids with
		// no matching case.
		case R.id.action_fixtures:
			// Force the Data Manager to refresh the current fixtures.
			DataManager.Inst().RefreshFixtures();
			NavUtils.navigateUpFromSameTask(this);
			break;
		}
		return handled;
	}
}
