/*
 * Fetches a division's ladder XML, reads its current round and teams, sorts the teams, stores the
 * Ladder in DataManager's shared data and notifies listeners. Fetch starts the request, and
 * onSuccess does the retry, parse, store and publish steps in that order. One instance from Inst()
 * holds the listeners, and a static retry counter, separate from the fixtures one, is shared by
 * all ladder fetches. Static helpers decide whether a competition name marks a finals game or a
 * configured competition.
 */
package au.com.solbevo.FBWest.Data.Managers;

import android.text.TextUtils;
import android.util.Log;

import au.com.solbevo.FBWest.Data.AsyncFetch;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.listeners.LaddersFetchedListener;
import au.com.solbevo.FBWest.Data.models.Configuration.CompetitionConfig;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;
import au.com.solbevo.FBWest.Data.models.Division;
import au.com.solbevo.FBWest.Data.models.Ladder;
import au.com.solbevo.FBWest.Data.models.LadderComparator;
import au.com.solbevo.FBWest.Data.models.Team;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import xmlcomponents.Jocument;
import xmlcomponents.Jode;
import xmlcomponents.JodeList;

public class LaddersManager extends ABaseManager {

    private static final Object LOCK = new Object();
    private static LaddersManager _inst = null;
    /**
     * Owned by the singleton; subscribers are notified in the order they were added.
     */
    private ArrayList<LaddersFetchedListener> _laddersFetchedListeners = new ArrayList<LaddersFetchedListener>();

    //Ladder Fetched Event
    public void addLaddersFetchedListener(LaddersFetchedListener listener) {
        // Reference comparison, so a second distinct but equal listener object is still added.
        boolean found = false;
        for (LaddersFetchedListener laddersFetchedListener : this._laddersFetchedListeners) {
            if (laddersFetchedListener == listener) {
                found = true;
                break;
            }
        }
        if (!found) {
            this._laddersFetchedListeners.add(listener);
            Log.i("Ladders Manager", "New Ladders Fetched Subscriber:" + listener.toString());
        }
    }

    /**
     * Removes by equals(); an unknown listener leaves the list unchanged.
     */
    public void removeLaddersFetchedListener(LaddersFetchedListener listener) {
        this._laddersFetchedListeners.remove(listener);
    }

    /**
     * Calls each subscriber in order with the ladder just stored.
     */
    private void PublishFetchEvent(Ladder ladder) {
        if (this._laddersFetchedListeners != null) {
            for (LaddersFetchedListener l : this._laddersFetchedListeners) {
                l.ladderFetched(ladder);
            }
        }
    }

    /**
     * Every caller gets the same object and so the same listener list.
     */
    public static LaddersManager Inst() {
        synchronized (LOCK) {
            if (_inst == null) {
                _inst = new LaddersManager();
            }
            return _inst;
        }
    }

    /**
     * Shared by every ladder fetch: a run of access-denied replies on any URL draws on one budget
     * until a reply gets through or a request fails.
     */
    private static int RetryAccessDeniedCount = 0;

    /**
     * Does nothing for an empty URL; the result arrives later in the handler, so callers hear of
     * it only through a LaddersFetchedListener. Errors while starting the request are logged.
     */
    public void Fetch(final Division div, final String laddersURL) {
        if (!TextUtils.isEmpty(laddersURL)) {
            try {
                AsyncFetch.get(laddersURL, new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // called before request is started
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        // An empty body is dropped without storing, publishing or touching the
                        // retry count.
                        if (!TextUtils.isEmpty(response)) {

                            Ladder l = new Ladder();
                            l.setLadderURL(laddersURL);
                            // The division's name becomes the ladder's competition name, which
                            // each Team copies in ExtractTeams.
                            l.setCompetitionName(div.getName());
                            l.setLadderResponse(response);


                            if (response.indexOf("<Result>FAILURE</Result>") != -1 || response.indexOf("<ResultDetail>ACTION-DENIED</ResultDetail>") != -1) {
                                ErrorManager.Inst().Log(laddersURL, new Date(), "Retry Number:" + RetryAccessDeniedCount);
                                // With a maximum of 2, denials at counts 0 and 1 refetch; the
                                // third denial falls through, resets the count and is parsed,
                                // storing nothing unless it holds a Teams element.
                                if (RetryAccessDeniedCount < DataConfiguration.MaximumNumberOfRetriesAccessDenied) {
                                    RetryAccessDeniedCount++;
                                    // Returning skips parsing of the denied reply; the refetch
                                    // runs its own handler.
                                    LaddersManager.Inst().Fetch(div, laddersURL);
                                    return;
                                }

                            }

                            // Reached on a normal reply or once retries run out, so the next
                            // denial run starts at zero.
                            RetryAccessDeniedCount = 0;

                            // Bare ampersands are escaped and entities already escaped are left
                            // single, e.g. "A &amp; B" and "&apos;" stay as they are.
                            Jocument joc = Jocument.parse(escapeBareAmpersands(response));
                            if (joc != null) {
                                // Relative path; when no CurrentRound is found the round stays
                                // unset but the ladder is still stored if teams are present.
                                JodeList currentRounds = joc.xPathFind("CurrentRound");
                                if (currentRounds != null && currentRounds.size() > 0) {
                                    l.setRound(ABaseManager.getV(currentRounds.get(0), "CurrentRound"));
                                }
                                JodeList teamsNode = joc.xPathFind("//Teams");
                                // Only the first Teams element is read; without one the ladder is
                                // neither stored nor published.
                                if (teamsNode != null && teamsNode.size() > 0) {
                                    l.setTeams(ExtractTeams(teamsNode.get(0), l));
                                    DataManager.Inst().getData().addLadder(l);
                                    PublishFetchEvent(l);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorResponse) {
                        // A failed request ends the run of retries, so the next fetch starts a
                        // fresh budget.
                        RetryAccessDeniedCount = 0;
                    }
                });
            } catch(Exception e)
            {
                Log.e("Ladders Manager.", e.getMessage());
            }
        }
    }

    /**
     * Builds one Team per Team child with the ladder's competition name and the counts read by
     * getV, then orders the list with LadderComparator. A null node gives an empty list.
     */
    private ArrayList<Team> ExtractTeams(Jode teamsNode, Ladder ladder) {
        ArrayList<Team> teams = new ArrayList<Team>();
        if (teamsNode != null) {
            JodeList teamNodes = teamsNode.children("Team");
            if (teamNodes != null) {
                for (Jode teamNode : teamNodes) {
                    Team team = new Team();
                    team.setCompetitionName(ladder.getCompetitionName());
                    team.setTeamName(getV(teamNode, Team.TeamNameKey));
                    // Position is set only when the element has a value, so a missing one keeps
                    // the Team's default.
                    if (!TextUtils.isEmpty(getV(teamNode, Team.PositionKey))) {
                        team.setPosition(getV(teamNode, Team.PositionKey));
                    }
                    team.setDraws(getV(teamNode, Team.DrawnKey));
                    team.setLosses(getV(teamNode, Team.LossesKey));
                    team.setWins(getV(teamNode, Team.WonKey));
                    team.setPlayed(getV(teamNode, Team.PlayedKey));
                    team.setValue(getV(teamNode, Team.ValueKey));
                    teams.add(team);
                }
            }

            //lets now sort the teams by their ladder standing.
            Collections.sort(teams, new LadderComparator());
        }
        return teams;
    }

    /**
     * Returns the teams of the first stored ladder whose internal id equals id ignoring case; an
     * empty id or no match gives a new empty list.
     */
    public List<Team> FindLadderTeamsByLadderId(String id) {
        if (!TextUtils.isEmpty(id)) {
            for (Ladder l : DataManager.Inst().getData().getLadders()) {
                if (l.getInternalId().equalsIgnoreCase(id)) {
                    return l.getTeams();
                }
            }
        }
        return new ArrayList<Team>();
    }

    /**
     * Case-insensitive substring test, so "Grand Final", "Semi-Finals" and "Finalists Cup" all
     * give true; null or empty gives false.
     */
    public static boolean IsFinalsGame(String friendlyName) {
        if (!TextUtils.isEmpty(friendlyName)) {
            return friendlyName.toLowerCase().contains("final");
        }
        return false;
    }

    public static boolean IsIncludedInCompetitions(String competitionName) {
        // Names containing "final" in any case are rejected before the configured keys are
        // checked, so "Finals Div 1" gives false even if configured; otherwise it needs an exact
        // case-insensitive match.
        if (!TextUtils.isEmpty(competitionName) && !competitionName.toLowerCase().contains("final")) {
            for (CompetitionConfig competitionConfig : DataConfiguration.Competitions) {
                if (competitionName.toLowerCase().equals(competitionConfig.getKey().toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }
}
