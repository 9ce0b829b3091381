/*
 * Walks the feed screens through real taps: news to its detail and article link, a venue to its
 * map, a league down to matches, ladder and ladders, and the refresh that reloads configuration.
 * Most tests edit a feed file with read and write before startApp and then assert on the edited
 * text. The refresh test edits config.json after startApp, so only the refresh can see the change.
 * Screens are chained by passing the intent one screen started into the next start call.
 */
package au.com.solbevo.FBWest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.Managers.LeagueManager;
import au.com.solbevo.FBWest.Data.listeners.MyClubsDataChangeListener;
import au.com.solbevo.FBWest.Data.models.Team;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest extends StandInTest {

    /**
     * A null intent builds the screen with Robolectric's default intent. setup then runs it
     * through its lifecycle up to visible.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
    }

    /**
     * Clicks a row by passing the view its adapter creates for that position. It returns the
     * intent the click started, or null if none was started.
     */
    private static Intent tap(Activity activity, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newsListOpensDetailAndArticleLink() throws Exception {
        // The title is stored with an escaped ampersand, and the detail screen must show it as a
        // plain &.
        write("news.xml", read("news.xml").replace("Coaching & referee courses open", "Coaching &amp; referee courses open"));
        startApp();
        NewsActivity news = start(NewsActivity.class, null);
        Intent detail = tap(news, news.getListView(), 1);
        NewsDetailActivity item = start(NewsDetailActivity.class, detail);
        assertEquals("Coaching & referee courses open", ((TextView) item.findViewById(R.id.newsdetailtitle)).getText().toString());
        Views.click(item, "Read More");
        assertEquals("http://www.coastalsoccer.example/news/courses", shadowOf(item).getNextStartedActivity().getDataString());
    }

    @Test
    public void venueTapOpensMapAtItsCoordinates() throws Exception {
        write("venues.plist", read("venues.plist").replace("Harbour Reserve", "Harbour &amp; Bay #2"));
        startApp();
        VenuesActivity venues = start(VenuesActivity.class, null);
        Intent map = tap(venues, venues.getListView(), 1);
        // The query is the venue name, its address, and the name again in parentheses, all
        // percent-encoded: space as %20, & as %26, # as %23 and the comma as %2C.
        assertEquals("geo:-32.0560,115.7450?q=Harbour%20%26%20Bay%20%232%2C%2022%20Quay%20Street%2C%20Fremantle%206160%20(Harbour%20%26%20Bay%20%232)",
                map.getDataString());

        // With no map app, the tap shows a toast instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(venues, venues.getListView(), 1);
        assertEquals("An error occurred launching the maps activity.", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    @Test
    public void fixturesFromLeagueToMatchesToMapAndLadder() throws Exception {
        startApp();
        LeaguesActivity leagues = start(LeaguesActivity.class, null);
        // The club response processes the leagues again while their list is shown.
        LeagueManager.Inst().Process();
        DivisionsActivity divisions = start(DivisionsActivity.class, tap(leagues, leagues.getListView(), 1));
        Intent division = tap(divisions, divisions.getListView(), 0);
        MatchesActivity matches = start(MatchesActivity.class, division);
        ListView list = matches.findViewById(R.id.matchesList);
        // The matches adapter is only set once its data arrives, so the test waits for it before
        // counting the four rows.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());

        // The expected map query uses %20 inside the street but + between street, city, state and
        // country, with 0,0 in place of coordinates.
        String geo = "geo:0,0?q=22%20Quay%20Street+Fremantle+WA+Australia";
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "maps.example";
        maps.activityInfo.name = "Map";
        // An activity is registered for exactly this view intent, so the system can resolve it
        // when the match row is tapped.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(geo)), maps);
        assertEquals(geo, tap(matches, list, 1).getDataString());

        matches.onOptionsItemSelected(new RoboMenuItem(R.id.action_ladder));
        LadderActivity ladder = start(LadderActivity.class, shadowOf(matches).getNextStartedActivity());
        ListView teams = ladder.findViewById(R.id.ladderList);
        waitFor(() -> teams.getAdapter() != null);
        String[] order = new String[4];
        // Ladder rows are Team objects, read in adapter order.
        for (int i = 0; i < 4; i++) order[i] = ((Team) teams.getAdapter().getItem(i)).getTeamName();
        assertEquals("Riverside, Southern Knights, Bayside FC, Lakes & Districts", String.join(", ", order));

        // The fixtures screen of the same division lists its competitions once its fetch is in,
        // and its ladders menu opens the ladders screen.
        FixturesActivity fixtures = start(FixturesActivity.class, division);
        ListView competitions = fixtures.findViewById(R.id.competitionsList);
        waitFor(() -> competitions.getAdapter() != null);
        fixtures.onOptionsItemSelected(new RoboMenuItem(R.id.action_fixturesladder));
        LaddersActivity ladders = start(LaddersActivity.class, shadowOf(fixtures).getNextStartedActivity());
        // The ladders screen opened from fixtures lists no items for this division.
        assertEquals(0, ((ListView) ladders.findViewById(R.id.laddersList)).getAdapter().getCount());
    }

    @Test
    public void refreshDownloadsConfigurationAndLeaguesAgain() throws Exception {
        startApp();
        // The new Cup league is put first in the Leagues array after startApp, so only the refresh
        // can pick it up.
        write("config.json", read("config.json").replace("\"Leagues\": [",
                "\"Leagues\": [ {\"Name\": \"Cup\", \"Divisions\": [{\"Name\": \"Open\", \"CompId\": \"301\"}]},"));
        Intent intent = new Intent().putExtra("position", 0);
        DivisionsActivity divisions = start(DivisionsActivity.class, intent);
        List<Integer> leaguesWhenTold = new ArrayList<Integer>();
        // Records the league count each time a fixtures refresh is reported; the other callbacks
        // do nothing.
        MyClubsDataChangeListener listener = new MyClubsDataChangeListener() {
            public void onFixturesDataRefreshed() { leaguesWhenTold.add(DataManager.Inst().getData().getLeagues().size()); }
            public void onMyClubsBusinessDataProcessed() { }
            public void onMyClubsEventsDataProcessed() { }
            public void onMyClubsAboutDataProcessed() { }
        };
        DataManager.Inst().addFixturesRefreshedListenerSubscriber(listener);
        divisions.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        waitFor(() -> !leaguesWhenTold.isEmpty());
        // The listener is removed before asserting, so no later notification can add to the
        // record.
        DataManager.Inst().removeFixturesRefreshedListenerSubscriber(listener);
        // The refresh is told once the new leagues are in.
        assertEquals("[3]", leaguesWhenTold.toString());
        // Cup comes first because it was inserted at the head of the Leagues array.
        assertEquals("Cup", DataManager.Inst().getData().getLeagues().get(0).getName());
    }
}
