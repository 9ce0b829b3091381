/*
 * Tests the fixture-fetch rules against a local HTTP server that is started on a free port before
 * each test. Its /fixtures/ context replays a queue of canned answers and counts the requests, and
 * its /log context records the query of each error report. The setup points DataConfiguration at
 * that server, caps access-denied retries at two, clears the app data and registers a listener
 * that collects every Fixture the manager hands out. The shared lists and counter are written on
 * the server's handler threads, so reads and writes synchronize on the test instance.
 */
package au.com.solbevo.FBWest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import au.com.solbevo.FBWest.Adapters.MatchesAdapter;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.Managers.FixturesManager;
import au.com.solbevo.FBWest.Data.models.AppDataModel;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;
import au.com.solbevo.FBWest.Data.models.Division;
import au.com.solbevo.FBWest.Data.models.Fixture;
import au.com.solbevo.FBWest.Data.models.Match;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FixturesRulesTest {
    /** An answer the fixtures address gives as a server error. */
    private static final String ERROR = "error";
    /**
     * A feed with one match whose home team is A; each successful fetch of it adds one Fixture to
     * fetched.
     */
    private static final String MATCHES = "<Response><Matches><Match><HomeName>A</HomeName></Match></Matches></Response>";
    /**
     * A failure answer whose detail is ACTION-DENIED, which the retry test expects to cause a
     * retry and an error report each time it is served.
     */
    private static final String DENIED = "<Response><Result>FAILURE</Result><ResultDetail>ACTION-DENIED</ResultDetail></Response>";

    private HttpServer server;
    /** The answers the fixtures address gives, in turn; the last one repeats. */
    private final LinkedList<String> answers = new LinkedList<String>();
    private final List<String> reports = new ArrayList<String>();
    /**
     * Counts every hit on /fixtures/, across all fetches in one test; guarded by this.
     */
    private int requests;
    /**
     * Every Fixture passed to the listener, in order; tests poll its size to know that a fetch has
     * finished.
     */
    private final List<Fixture> fetched = new ArrayList<Fixture>();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/fixtures/", exchange -> {
            String answer;
            synchronized (this) {
                requests++;
                // The head is removed only while more than one answer is queued, so the last
                // answer is served to every later request: for example, (DENIED, MATCHES) gives
                // DENIED, then MATCHES, MATCHES and so on.
                answer = answers.size() > 1 ? answers.removeFirst() : answers.getFirst();
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // Only the ERROR text yields status 500; every other answer, DENIED included, goes out
            // as 200, so a denial can only be seen in the body.
            exchange.sendResponseHeaders(answer.equals(ERROR) ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.createContext("/log", exchange -> {
            synchronized (this) { reports.add(exchange.getRequestURI().getRawQuery()); }
            // A length of -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        DataConfiguration.BaseURL = base;
        // The fetch URL is expected to be BaseURL plus this path plus the division's competition
        // id, for example ...fixtures/?season=2026&comp=9.
        DataConfiguration.BaseFixtureURL = "fixtures/?season=2026&comp=";
        DataConfiguration.LoggingURL = base + "log";
        // With this cap, the first test expects three requests and three reports, numbered retry 0
        // to 2.
        DataConfiguration.MaximumNumberOfRetriesAccessDenied = 2;
        DataManager.Inst().setData(new AppDataModel());
        FixturesManager.Inst().addFixturesFetchedListener(fetched::add);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Division division() {
        Division division = new Division();
        division.setName("Open");
        division.setCompetitionId("9");
        return division;
    }

    private void fetch(String... feed) throws Exception {
        answers.clear();
        answers.addAll(Arrays.asList(feed));
        Division division = division();
        FixturesManager.Inst().Fetch(division, division.getFixtureURL());
    }

    @Test
    public void deniedFetchIsRetriedUpToTheMaximumAndEachRetryReported() throws Exception {
        fetch(DENIED);
        // The test waits for the third report and then sleeps, so that any request or report past
        // the cap would arrive in time to break the counts asserted next.
        StandInTest.waitFor(() -> { synchronized (this) { return reports.size() == 3; } });
        Thread.sleep(300);
        synchronized (this) {
            assertEquals(3, requests);
            assertEquals(3, reports.size());
            assertEquals("Retry Number:2", param(reports.get(2), "msg"));
            assertEquals(DataConfiguration.BaseURL + "fixtures/?season=2026&comp=9", param(reports.get(2), "url"));
        }
        // A run that ends in denial hands no fixtures to the listener.
        assertEquals(0, fetched.size());

        // The count starts again: one denial, then the matches.
        reports.clear();
        // One denial followed by the matches: the single report must say retry 0, which shows that
        // the count was not carried over from the run above.
        fetch(DENIED, MATCHES);
        StandInTest.waitFor(() -> fetched.size() == 1);
        assertEquals("Retry Number:0", param(reports.get(0), "msg"));

        // A retry that fails ends the run too: the next denial is retry 0 again.
        fetch(DENIED, ERROR);
        // requests reaches 7 as follows: 3 from the first run, 2 from (DENIED, MATCHES) and 2 from
        // this run's denial and server error. The sleep lets this run's report land before the
        // list is cleared.
        StandInTest.waitFor(() -> { synchronized (this) { return requests == 7; } });
        Thread.sleep(300);
        reports.clear();
        fetch(DENIED, MATCHES);
        // The second successful fetch in this test brings fetched to 2.
        StandInTest.waitFor(() -> fetched.size() == 2);
        assertEquals("Retry Number:0", param(reports.get(0), "msg"));
    }

    /** One value of a report's query, decoded. */
    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            // Matching on name plus "=" keeps a longer name that starts with the same letters from
            // matching; the first matching pair wins, and null is returned when no pair matches.
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    @Test
    public void closedMatchesScreenHearsNoMoreFixtures() throws Exception {
        ActivityController<MatchesActivity> matches = Robolectric.buildActivity(MatchesActivity.class).setup();
        // The screen is destroyed before any fetch, so the list must still have no adapter once
        // the fixtures arrive.
        matches.destroy();
        fetch(MATCHES);
        StandInTest.waitFor(() -> fetched.size() == 1);
        assertNull(((ListView) matches.get().findViewById(R.id.matchesList)).getAdapter());
    }

    @Test
    public void ampersandsParseWhetherBareOrEscaped() throws Exception {
        // The home name holds a bare ampersand, which is not well-formed XML, and the away name
        // holds the escaped form; both must come out as a single ampersand.
        fetch("<Response><Matches><Match><HomeName>Lakes & Districts</HomeName>"
                + "<AwayName>Hills &amp; Valley</AwayName></Match></Matches></Response>");
        StandInTest.waitFor(() -> fetched.size() == 1);
        Match match = fetched.get(0).getMatches().get(0);
        assertEquals("Lakes & Districts", match.getHomeTeam());
        assertEquals("Hills & Valley", match.getAwayTeam());
    }

    @Test
    public void lowerScoreIsColouredDarkBusinessAndTheOtherDarkEvents() {
        int lower = RuntimeEnvironment.getApplication().getResources().getColor(R.color.DarkBusiness);
        int other = RuntimeEnvironment.getApplication().getResources().getColor(R.color.DarkEvents);
        // Scores 1 to 2 colour the home score DarkBusiness and the away score DarkEvents; 3 to 1
        // reverses the two colours; a 2-all draw has no lower score, so both are DarkEvents.
        assertEquals(Arrays.asList(lower, other), scoreColours("1", "2"));
        assertEquals(Arrays.asList(other, lower), scoreColours("3", "1"));
        assertEquals(Arrays.asList(other, other), scoreColours("2", "2"));
    }

    private static List<Integer> scoreColours(String home, String away) {
        Match match = new Match();
        match.setHomeScore(home);
        match.setAwayScore(away);
        ArrayList<Match> matches = new ArrayList<Match>(Arrays.asList(match));
        // With a null convertView a new row is built for the one match; the FrameLayout only
        // serves as the parent.
        View row = new MatchesAdapter(RuntimeEnvironment.getApplication(), matches)
                .getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        return Arrays.asList(((TextView) row.findViewById(R.id.matchHomeTeamScore)).getCurrentTextColor(),
                ((TextView) row.findViewById(R.id.matchAwayTeamScore)).getCurrentTextColor());
    }
}
