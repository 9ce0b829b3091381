/*
 * Fetches a division's fixture XML over HTTP, turns its Match elements into Match objects, stores
 * the resulting Fixture in the shared data held by DataManager and notifies subscribed listeners.
 * Fetch starts the request, and its handler's onSuccess retries on an access-denied reply, parses
 * the XML, calls ExtractMatches and then PublishFetchEvent, in that order. One instance from
 * Inst() holds the listener list, while the retry counter is static and shared by every call. The
 * static lookups only search fixtures and competitions already held in DataManager's data.
 */
package au.com.solbevo.FBWest.Data.Managers;

import android.text.TextUtils;
import android.util.Log;

import au.com.solbevo.FBWest.Data.AsyncFetch;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.listeners.FixturesFetchedListener;
import au.com.solbevo.FBWest.Data.models.Competition;
import au.com.solbevo.FBWest.Data.models.Configuration.CompetitionConfig;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;
import au.com.solbevo.FBWest.Data.models.Division;
import au.com.solbevo.FBWest.Data.models.Fixture;
import au.com.solbevo.FBWest.Data.models.Match;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import xmlcomponents.Jocument;
import xmlcomponents.Jode;
import xmlcomponents.JodeList;

public class FixturesManager extends ABaseManager {

    /**
     * Guards the lazy creation in Inst() so concurrent first calls build only one instance.
     */
    private static final Object LOCK = new Object();
    private static FixturesManager _inst = null;
    /**
     * Owned by the singleton; subscribers are notified in the order they were added.
     */
    private ArrayList<FixturesFetchedListener> _fixturesFetchedListeners = new ArrayList<FixturesFetchedListener>();

    /**
     * Adds the listener unless this same object is already subscribed; the check compares
     * references, so two equal but distinct listener objects are both kept.
     */
    public void addFixturesFetchedListener(FixturesFetchedListener listener) {
        boolean found = false;
        for (FixturesFetchedListener f : this._fixturesFetchedListeners) {
            if (f == listener) {
                found = true;
                break;
            }
        }
        if (found == false) {
            this._fixturesFetchedListeners.add(listener);
            Log.i("Fixtures Manager", "New Subscriber to Fetched:" + listener.toString());
        }
    }

    /**
     * Removes by equals(); removing a listener that was never added does nothing.
     */
    public void removeFixturesFetchedListener(FixturesFetchedListener listener) {
        this._fixturesFetchedListeners.remove(listener);
    }

    /**
     * Calls each subscriber in subscription order, on the thread that runs the response handler,
     * with the fixture just stored.
     */
    private void PublishFetchEvent(Fixture comp) {
        if (this._fixturesFetchedListeners != null) {
            for (FixturesFetchedListener f : this._fixturesFetchedListeners) {
                f.fixturesFetched(comp);
            }
        }
    }

    /**
     * Every caller gets the same object and therefore the same listener list.
     */
    public static FixturesManager Inst() {
        synchronized (LOCK) {
            if (_inst == null) {
                _inst = new FixturesManager();
            }
            return _inst;
        }
    }

    /**
     * Static and shared by every fixture fetch, so all URLs draw on one retry budget until some
     * response gets past the denial check or a request fails.
     */
    private static int RetryAccessDeniedCount = 0;

    /**
     * Does nothing for a null or empty URL. The request is asynchronous, so this returns at once
     * and callers learn of the new fixture only through a FixturesFetchedListener. An exception
     * while starting the request is logged, not rethrown.
     */
    public void Fetch(final Division div, final String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                AsyncFetch.get(url, new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // called before request is started
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(String Response) {
                        // An empty body is dropped: nothing is stored, published or retried, and
                        // the retry count is left as it was.
                        if (!TextUtils.isEmpty(Response)) {

                            // The fixture takes the division's name and keeps the URL and raw
                            // response before any parsing.
                            Fixture f = new Fixture();
                            f.setFixtureURL(url);
                            f.setName(div.getName());
                            f.setFixtureResponse(Response);

                            // The server may deny access; log it and refetch up to the configured number of retries.
                            if (Response.indexOf("<Result>FAILURE</Result>") != -1 || Response.indexOf("<ResultDetail>ACTION-DENIED</ResultDetail>") != -1) {
                                ErrorManager.Inst().Log(url, new Date(), "Retry Number:" + RetryAccessDeniedCount);
                                // With a maximum of 3, denials seen at counts 0, 1 and 2 each
                                // start a refetch (count becomes 1, 2, 3); a fourth denial logs
                                // "Retry Number:3", falls through, resets the count and is parsed
                                // like a normal reply, which publishes nothing unless it holds a
                                // Matches element.
                                if (RetryAccessDeniedCount < DataConfiguration.MaximumNumberOfRetriesAccessDenied) {
                                    RetryAccessDeniedCount++;
                                    // Returning skips parsing of the denied reply; the refetch
                                    // gets its own handler, which repeats these checks.
                                    FixturesManager.Inst().Fetch(div, url);
                                    return;
                                }

                            }

                            // Reached on a normal reply or once the retries are used up, so the
                            // next run of denials starts counting from zero.
                            RetryAccessDeniedCount = 0;

                            // Escapes bare ampersands so the XML parses, and keeps the entities
                            // already escaped. "A & B" becomes "A &amp; B", and "A &amp; B" stays.
                            Jocument joc = Jocument.parse(escapeBareAmpersands(Response));
                            if (joc != null) {
                                // Only the first Matches element is read; without one the fixture
                                // is neither stored nor published.
                                JodeList matchesNode = joc.xPathFind("//Matches");
                                if (matchesNode != null && matchesNode.size() > 0) {
                                    f.setMatches(ExtractMatches(matchesNode.get(0), f));
                                    // Stored before listeners are notified.
                                    DataManager.Inst().getData().addFixture(f);
                                    FixturesManager.this.PublishFetchEvent(f);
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
                Log.e("Fixtures Manager. Fetch Fixture.", e.getMessage());
            }
        }
    }

    /**
     * Builds one Fixture per fixture child of the node's fixtures element, named from
     * fixture_name, tagged with the competition's internal id, with its matches read from that
     * fixture node. A null node, a missing fixtures element or no fixture children give an empty
     * list.
     */
    private List<Fixture> ExtractFixtures(Jode CompNode, Competition comp) {
        List<Fixture> fixtures = new ArrayList<Fixture>();
        if (CompNode != null) {
            Jode fixturesParentNode = CompNode.single("fixtures");
            if (fixturesParentNode != null) {
                JodeList fixturesNodes = fixturesParentNode.children("fixture");
                if (fixturesNodes != null) {
                    for (Jode fixNode : fixturesNodes) {
                        Fixture fixture = new Fixture();
                        fixture.setName(getV(fixNode, "fixture_name"));
                        fixture.setCompetitionId(comp.getInternalId());
                        fixture.setMatches(ExtractMatches(fixNode, fixture));
                        fixtures.add(fixture);
                    }
                }
            }
        }
        return fixtures;
    }

    /**
     * Makes one Match per direct Match child, in document order, reading every field with getV and
     * the key constants on Match. A null node or no Match children give an empty list, never null.
     */
    private ArrayList<Match> ExtractMatches(Jode matchesNode, Fixture fixture) {
        ArrayList<Match> matches = new ArrayList<Match>();
        if (matchesNode != null) {
            JodeList matchNodes = matchesNode.children("Match");
            if (matchNodes != null) {
                for (Jode matchNode : matchNodes) {
                    Match m = new Match();

                    // Links each match back to its fixture; in Fetch no competition id is set on
                    // the new Fixture before this call, so that one carries whatever the Fixture
                    // holds by default.
                    m.setFixtureId(fixture.getInternalId());
                    m.setCompetitionId(fixture.getCompetitionId());

                    m.setAssocName(getV(matchNode, Match.AssocNameKey));
                    m.setAssocURL(getV(matchNode, Match.AssocURLKey));
                    m.setAwayID(getV(matchNode, Match.AwayIDKey));
                    m.setAwayTeam(getV(matchNode, Match.AwayNameKey));
                    m.setAwayScore(getV(matchNode, Match.AwayScoreKey));
                    m.setAwayURL(getV(matchNode, Match.AwayURLKey));
                    m.setAwayFullURL(getV(matchNode, Match.AwayFullURLKey));
                    m.setCompName(getV(matchNode, Match.CompNameKey));
                    m.setCompURL(getV(matchNode, Match.CompURLKey));
                    m.setDate(getV(matchNode, Match.DateKey));
                    m.setDetailedResultsURL(getV(matchNode, Match.DetailedResultsURLKey));
                    m.setFixtureID(getV(matchNode, Match.FixtureIDKey));
                    m.setFutureGame(getV(matchNode, Match.FutureGameKey));
                    m.setHomeID(getV(matchNode, Match.HomeIDKey));
                    m.setHomeTeam(getV(matchNode, Match.HomeNameKey));
                    m.setHomeScore(getV(matchNode, Match.HomeScoreKey));
                    m.setHomeURL(getV(matchNode, Match.HomeURLKey));
                    m.setHomeFullURL(getV(matchNode, Match.HomeFullURLKey));
                    m.setPastGame(getV(matchNode, Match.PastGameKey));
                    m.setRound(getV(matchNode, Match.RoundKey));
                    m.setTime(getV(matchNode, Match.TimeKey));
                    m.setVenueAddress1(getV(matchNode, Match.VenueAddress1Key));
                    m.setVenueAddress2(getV(matchNode, Match.VenueAddress2Key));
                    m.setVenueAddress3(getV(matchNode, Match.VenueAddress3Key));
                    m.setVenueCountry(getV(matchNode, Match.VenueCountryKey));
                    m.setVenueLat(getV(matchNode, Match.VenueLatKey));
                    m.setVenueLong(getV(matchNode, Match.VenueLongKey));
                    m.setVenueName(getV(matchNode, Match.VenueNameKey));
                    m.setVenueState(getV(matchNode, Match.VenueStateKey));
                    m.setVenueURL(getV(matchNode, Match.VenueURLKey));
                    m.setVenueFullURL(getV(matchNode, Match.VenueFullURLKey));
                    m.setVersus(getV(matchNode, Match.VersusKey));

                    matches.add(m);
                }
            }
        }

        return matches;
    }

    /**
     * Returns a new list holding the fixture's matches, so callers can change it without touching
     * the stored fixture's list. An empty id or an unknown fixture gives an empty list, so no path
     * returns null.
     */
    public static ArrayList<Match> RetrieveMatchesByFixtureId(String id) {
        if (TextUtils.isEmpty(id)) {
            return new ArrayList<Match>();
        } else {
            Fixture matchingFixture = RetrieveFixtureById(id);
            if (matchingFixture != null) {
                ArrayList<Match> matches = new ArrayList<Match>();
                for (Match m : matchingFixture.getMatches()) {
                    matches.add(m);
                }
                return matches;
            } else {
                return new ArrayList<Match>();
            }
        }
    }

    /**
     * Scans DataManager's fixture list and returns the first fixture whose internal id equals id
     * ignoring case, or null for an empty id or no match.
     */
    public static Fixture RetrieveFixtureById(String id) {
        if (!TextUtils.isEmpty(id)) {
            for (Fixture f : DataManager.Inst().getData().getFixtures()) {
                if (f.getInternalId().equalsIgnoreCase(id)) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Searches the fixtures nested in each competition, not the fixture list that Fetch adds to.
     * Returns the first case-insensitive name match, or null for an empty name or no match.
     */
    public static Fixture FindFixtureByName(String name) {
        if (!TextUtils.isEmpty(name)) {
            for (Competition competition : DataManager.Inst().getData().getCompetitions()) {
                for (Fixture f : competition.getFixtures()) {
                    if (f.getName().equalsIgnoreCase(name)) {
                        return f;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True when the name equals a configured competition key ignoring case; "Premier League"
     * matches a key "PREMIER LEAGUE", but "Premier" does not. A null or empty name gives false.
     */
    public static boolean IsIncludedInCompetitions(String competitionName) {
        if (!TextUtils.isEmpty(competitionName)) {
            for (CompetitionConfig competitionConfig : DataConfiguration.Competitions) {
                if (competitionName.equalsIgnoreCase(competitionConfig.getKey().toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }
}
