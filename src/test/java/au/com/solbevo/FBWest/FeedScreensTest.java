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
import au.com.solbevo.FBWest.Data.models.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest extends StandInTest {

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
    }

    private static Intent tap(Activity activity, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newsListOpensDetailAndArticleLink() throws Exception {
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
        startApp();
        VenuesActivity venues = start(VenuesActivity.class, null);
        Intent map = tap(venues, venues.getListView(), 1);
        assertEquals("geo:-32.0560,115.7450?q=Harbour Reserve, 22 Quay Street, Fremantle 6160 (Harbour Reserve)", map.getDataString());
    }

    @Test
    public void fixturesFromLeagueToMatchesToMapAndLadder() throws Exception {
        startApp();
        LeaguesActivity leagues = start(LeaguesActivity.class, null);
        DivisionsActivity divisions = start(DivisionsActivity.class, tap(leagues, leagues.getListView(), 1));
        MatchesActivity matches = start(MatchesActivity.class, tap(divisions, divisions.getListView(), 0));
        ListView list = matches.findViewById(R.id.matchesList);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());

        String geo = "geo:0,0?q=22 Quay Street+Fremantle+WA+Australia";
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "maps.example";
        maps.activityInfo.name = "Map";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(geo)), maps);
        assertEquals(geo, tap(matches, list, 1).getDataString());

        matches.onOptionsItemSelected(new RoboMenuItem(R.id.action_ladder));
        LadderActivity ladder = start(LadderActivity.class, shadowOf(matches).getNextStartedActivity());
        ListView teams = ladder.findViewById(R.id.ladderList);
        waitFor(() -> teams.getAdapter() != null);
        String[] order = new String[4];
        for (int i = 0; i < 4; i++) order[i] = ((Team) teams.getAdapter().getItem(i)).getTeamName();
        assertEquals("Riverside, Southern Knights, Bayside FC, Lakes & Districts", String.join(", ", order));
    }

    @Test
    public void refreshDownloadsConfigurationAndLeaguesAgain() throws Exception {
        startApp();
        write("config.json", read("config.json").replace("\"Leagues\": [",
                "\"Leagues\": [ {\"Name\": \"Cup\", \"Divisions\": [{\"Name\": \"Open\", \"CompId\": \"301\"}]},"));
        Intent intent = new Intent().putExtra("position", 0);
        DivisionsActivity divisions = start(DivisionsActivity.class, intent);
        divisions.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        waitFor(() -> DataManager.Inst().getData().getLeagues().size() == 3);
        assertEquals("Cup", DataManager.Inst().getData().getLeagues().get(0).getName());
    }
}
