/*
 * Lists ladders for a division and opens a tapped one in LadderActivity. onCreate resolves the
 * league and division from the intent's ids against DataManager's data and requests that
 * division's ladder from the LaddersManager singleton. It then builds an adapter over a list held
 * in the ladders field and wires the row click. A click forwards the ladder id together with this
 * screen's own extras, so the detail screen can resolve the same division. The manager
 * subscription made in onCreate is removed in onDestroy.
 */
package au.com.solbevo.FBWest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import au.com.solbevo.FBWest.Adapters.LaddersAdapter;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.Managers.LaddersManager;
import au.com.solbevo.FBWest.Data.listeners.LaddersFetchedListener;
import au.com.solbevo.FBWest.Data.models.Division;
import au.com.solbevo.FBWest.Data.models.Ladder;
import au.com.solbevo.FBWest.Data.models.League;

import java.util.ArrayList;
import java.util.List;

public class LaddersActivity extends Activity implements LaddersFetchedListener {

    /**
     * Backing list for the adapter; initialiseAdapter replaces the list made in the constructor,
     * and the adapter holds that second list.
     */
    private List<Ladder> ladders;
    private LaddersAdapter adapter = null;
    /**
     * The ladder of the last tapped row; it keeps that value after the click.
     */
    private Ladder selectedLadder = null;
    private League selectedLeague = null;
    private Division selectedDivision = null;

    //region Fields
    private ListView laddersListView;
    //endregion

    public LaddersActivity() {
        ladders = new ArrayList<Ladder>();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ladders);

        // Subscribed before Fetch so the manager's result callback reaches this activity; removed
        // again in onDestroy.
        LaddersManager.Inst().addLaddersFetchedListener(this);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String divisionInternalId = extras.getString("divisionInternalId");
            String leagueInternalId = extras.getString("leagueInternalId");

            // League and division ids match case-insensitively and the first match wins; with no
            // league match the division search and the fetch are skipped.
            for (League league : DataManager.Inst().getData().getLeagues()) {
                if (league.getInternalId().compareToIgnoreCase(leagueInternalId) == 0) {
                    selectedLeague = league;
                    break;
                }
            }

            if (selectedLeague != null) {
                for (Division division : selectedLeague.getDivisions()) {
                    if (division.getInternalId().compareToIgnoreCase(divisionInternalId) == 0) {
                        selectedDivision = division;
                        break;
                    }
                }
            }

            if (selectedDivision != null) {
                LaddersManager.Inst().Fetch(selectedDivision, selectedDivision.getLadderURL());
            }
        }

        // Runs after setContentView, so findViewById can reach the list; it also runs when there
        // are no extras, leaving an empty list showing its empty text.
        initialiseAdapter();
        setupActionBar();
    }

    @Override
    protected void onDestroy() {
        LaddersManager.Inst().removeLaddersFetchedListener(this);
        super.onDestroy();
    }

    @Override
    public void ladderFetched(Ladder ladder) {

    }

    //region Initialisations
    private void initialiseAdapter() {
        ladders = new ArrayList<Ladder>();
        adapter = new LaddersAdapter(this, ladders);
        laddersListView = (ListView) findViewById(R.id.laddersList);
        laddersListView.setAdapter(adapter);
        laddersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A null item opens nothing.
                selectedLadder = adapter.getItem(position);

                if (selectedLadder != null) {
                    Intent detailIntent = new Intent(getBaseContext(), LadderActivity.class);
                    // The detail screen receives the ladder id, under the key "ladderId", and the
                    // league and division ids this screen was given, so it finds the same division.
                    detailIntent.putExtra("ladderId", selectedLadder.getInternalId());
                    // putExtras(Intent) copies every extra of the intent that started this screen,
                    // and it runs after the ladder id is set, so an incoming extra named
                    // "ladderId" would replace it.
                    detailIntent.putExtras(getIntent());
                    Toast.makeText(getApplicationContext(), selectedLadder.getCompetitionName(), Toast.LENGTH_SHORT).show();
                    startActivity(detailIntent);
                }
            }
        });
    }
    //endregion

    @Override
    public void onContentChanged() {
        // setContentView triggers this callback, so it runs during onCreate right after the layout
        // is set and links the empty-text view before the adapter exists.
        super.onContentChanged();

        // Show the empty text when the list has no items
        TextView emptyView = (TextView) findViewById(R.id.emptyLaddersTextView);
        ListView listView = (ListView) findViewById(R.id.laddersList);
        listView.setEmptyView(emptyView);
    }

    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.FBWestOrange)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes to the parent activity declared for this screen instead of just
                // finishing, as LadderActivity does.
                NavUtils.navigateUpFromSameTask(this);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
