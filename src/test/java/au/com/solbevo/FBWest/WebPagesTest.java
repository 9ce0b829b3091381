/*
 * Checks that the photos tile and the clubs drawer item each open a screen whose WebView loads the
 * URL set in DataConfiguration. Each test sets the URL, triggers the navigation on MainActivity,
 * takes the intent it started and builds the target screen with that intent. The shown page is the
 * last URL the shadowed WebView loaded.
 */
package au.com.solbevo.FBWest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private MainActivity main;

    @Before
    public void startHome() {
        // The configuration is marked fetched before MainActivity starts; no feed server runs in
        // these tests.
        DataManager.Fetched.Configuration(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String shownPage(Class<? extends Activity> screen, Intent intent) {
        Activity page = Robolectric.buildActivity(screen, intent).setup().get();
        // The WebView must be the first child of the screen's content view; otherwise the cast
        // fails.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void photosTileShowsTheConfiguredPhotosPage() {
        DataConfiguration.PhotosURL = "http://127.0.0.1:8765/photos.html";
        main.navigateToPhotos(null);
        assertEquals(DataConfiguration.PhotosURL, shownPage(PhotosActivity.class, shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void clubsDrawerSectionShowsTheConfiguredClubsPage() {
        DataConfiguration.ClubsURL = "http://127.0.0.1:8765/clubs.html";
        ((ListView) main.findViewById(R.id.navigation_drawer)).performItemClick(null, 5, 5);
        assertEquals(DataConfiguration.ClubsURL, shownPage(ClubsActivity.class, shadowOf(main).getNextStartedActivity()));
    }
}
