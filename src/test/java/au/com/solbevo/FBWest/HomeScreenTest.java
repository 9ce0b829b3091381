package au.com.solbevo.FBWest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.Managers.NewsManager;
import au.com.solbevo.FBWest.Data.models.AppDataModel;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends StandInTest {

    @Test
    public void tilesBecomeReadyFromTheFeeds() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is the same wait that startApp uses: the news and leagues are processed and at
        // least one venue is loaded.
        waitFor(() -> DataManager.Processed.News() && DataManager.Processed.Leagues()
                && !DataManager.Inst().getData().getVenues().isEmpty());
        for (int id : new int[]{R.id.socialMainImage, R.id.newsMainImage, R.id.fixturesMainImage}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // The fixtures tile only becomes clickable once the data is in; the offline case below
        // expects it not to be clickable.
        assertTrue(activity.findViewById(R.id.fixturesMainLayout).isClickable());
        AppDataModel data = DataManager.Inst().getData();
        assertEquals(2, data.getLeagues().size());
        assertEquals("Division Two", data.getLeagues().get(1).getDivisions().get(1).getName());
        assertEquals(3, data.getNews().size());
        assertEquals("Coaching & referee courses open", data.getNews().get(1).getHeadLine());
        assertEquals(3, data.getVenues().size());
        assertEquals("Hills & Valley Oval", data.getVenues().get(2).getName());
        // The value 3 comes from the served config.json, whose text the missing-key test edits.
        assertEquals(3, DataConfiguration.MaximumNumberOfRetriesAccessDenied);
    }

    @Test
    public void closedHomeScreenHearsNoMoreFromTheManagers() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> DataManager.Processed.News());
        home.destroy();
        View news = home.get().findViewById(R.id.newsMainImage);
        // The news image is hidden after the destroy, and NewsManager then processes again; the
        // image staying GONE shows that the destroyed screen no longer reacts.
        news.setVisibility(View.GONE);
        NewsManager.Inst().Process();
        assertEquals(View.GONE, news.getVisibility());
    }

    @Test
    public void offlineStartShowsNotConnectedAndLoadingTiles() {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection when it starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Not Connected", shadowOf(dialog).getTitle().toString());
        // The configuration is never taken as fetched, so no tile leaves its loading state.
        assertFalse(DataManager.Fetched.Configuration());
        // The home screen stays as it starts: every loader tile loading, the drawer's sections there.
        for (int id : new int[]{R.id.socialProgressBar, R.id.newsProgressBar, R.id.fixturesProgressBar,
                R.id.eventsProgressBar, R.id.aboutProgressBar, R.id.businessProgressBar}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertFalse(activity.findViewById(R.id.fixturesMainLayout).isClickable());
        // The drawer still lists all seven sections without any data.
        assertEquals(7, ((ListView) activity.findViewById(R.id.navigation_drawer)).getAdapter().getCount());
    }

    @Test
    public void configurationThatCannotBeDownloadedShowsError() throws Exception {
        DataManager.configFileString = "http://127.0.0.1:8765/missing.json";
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Unable to download configuration file.", message.getText().toString());
    }

    @Test
    public void configurationMissingAKeyIsNotTakenAsFetched() throws Exception {
        // Removes the UpdateCycleInDays key and changes the retry limit from 3 to 5, so the test
        // can see that keys read before the gap were applied.
        write("config.json", read("config.json").replace("\"UpdateCycleInDays\": \"7\",", "")
                .replace("\"MaximumNumberOfRetriesAccessDenied\": \"3\"", "\"MaximumNumberOfRetriesAccessDenied\": \"5\""));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The keys before the missing one are taken, in the same callback that then fails.
        waitFor(() -> DataConfiguration.MaximumNumberOfRetriesAccessDenied == 5);
        assertFalse(DataManager.Fetched.Configuration());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.socialProgressBar).getVisibility());
    }
}
