/*
 * Shows the team ladder for one division. onCreate resolves the league and division from the ids
 * in the launching intent's extras by searching DataManager's shared data, then asks the
 * LaddersManager singleton to fetch that division's ladder. The result comes back through
 * ladderFetched, which fills the list with the ladder's teams; until then the list is empty and
 * its empty-text view shows. The activity subscribes to the manager before fetching and
 * unsubscribes in onDestroy.
 */
package au.com.solbevo.FBWest;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import au.com.solbevo.FBWest.Adapters.LadderAdapter;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.Managers.LaddersManager;
import au.com.solbevo.FBWest.Data.listeners.LaddersFetchedListener;
import au.com.solbevo.FBWest.Data.models.Division;
import au.com.solbevo.FBWest.Data.models.Ladder;
import au.com.solbevo.FBWest.Data.models.League;
import au.com.solbevo.FBWest.Data.models.Team;

import java.util.ArrayList;

public class LadderActivity extends Activity implements LaddersFetchedListener {

    /**
     * Teams of the last ladder received; stays null until ladderFetched gets a ladder that has
     * teams.
     */
    private ArrayList<Team> teamList = null;
    private String divisionInternalId;
    private String leagueInternalId;
    /**
     * Read from the "position" extra; Bundle.getInt gives 0 when that key is absent.
     */
    private int leagueIndex;
    private League selectedLeague = null;
    private Division selectedDivision = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ladder);
        setupActionBar();

        // Subscribed before Fetch is called, so a result the manager delivers reaches
        // ladderFetched.
        LaddersManager.Inst().addLaddersFetchedListener(this);

        Bundle extras = getIntent().getExtras();

        // Without extras no division is resolved and nothing is fetched, so the list stays empty;
        // the drawer in MainActivity starts this screen that way.
        if (extras != null) {
            divisionInternalId = extras.getString("divisionInternalId");
            leagueInternalId = extras.getString("leagueInternalId");
            leagueIndex = extras.getInt("position");

            // Ids match case-insensitively and the first match wins; if no league matches, the
            // division search and the fetch are both skipped.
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
    }

    @Override
    protected void onDestroy() {
        LaddersManager.Inst().removeLaddersFetchedListener(this);
        super.onDestroy();
    }

    /**
     * A null ladder, or one whose teams are null, leaves the current list as it is; otherwise a
     * new adapter replaces any earlier one.
     */
    public void ladderFetched(Ladder ladder) {
        if (ladder != null) {
            teamList = ladder.getTeams();

            if (teamList != null) {
                ListView ladderList = (ListView) findViewById(R.id.ladderList);
                ladderList.setAdapter(new LadderAdapter(this, teamList));
            }
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // Show the empty text when the list has no items
        TextView emptyView = (TextView) findViewById(R.id.emptyLadderTextView);
        ListView listView = (ListView) findViewById(R.id.ladderList);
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
            // Home finishes this screen, which returns to whichever screen started it.
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
