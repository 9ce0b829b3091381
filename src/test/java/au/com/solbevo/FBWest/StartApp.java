/*
 * Runs the home screen on demand and reports its state rather than asserting anything, so it
 * passes even when tiles are still loading. A tile counts as ready when the view named by its word
 * plus "MainImage" is visible. The class polls the main looper until all tiles are ready or the
 * time limit passes. The drawn window is then the screenshot.
 */
package au.com.solbevo.FBWest;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import au.com.solbevo.FBWest.Data.DataManager;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: runs MainActivity under Robolectric, waits while its downloads complete, then
 * prints the home screen and saves a screenshot to target/home-screen.png. Run on request only
 * (start.sh); -Dfbwest.config names the configuration file to download.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Each word plus "MainImage" must name a view id in the layout; for example, "news" gives
     * R.id.newsMainImage.
     */
    private static final String[] LOADER_TILES = {"social", "news", "fixtures", "events", "about", "business"};

    @Test
    public void start() throws Exception {
        String config = System.getProperty("fbwest.config");
        if (config != null) {
            DataManager.configFileString = config;
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        long end = System.currentTimeMillis() + 15000;
        // Idling the main looper runs the callbacks the downloads posted, and the short sleep
        // gives background work time to progress; the loop ends early once all tiles are ready.
        while (System.currentTimeMillis() < end && !allReady(activity)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs any callback posted just before the loop ended, before the tiles are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Home screen (configuration from " + DataManager.configFileString + "):");
        for (String tile : LOADER_TILES) {
            System.out.println("  " + tile + ": " + (ready(activity, tile) ? "ready" : "loading"));
        }
        System.out.println("Drawer:");
        ListAdapter drawer = ((ListView) activity.findViewById(R.id.navigation_drawer)).getAdapter();
        for (int i = 0; i < drawer.getCount(); i++) {
            System.out.println("  " + drawer.getItem(i));
        }

        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws if the decor view has zero width or height, so the activity
        // must have been laid out; the NATIVE graphics mode on the class lets draw produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home-screen.png");
    }

    private static boolean allReady(MainActivity activity) {
        for (String tile : LOADER_TILES) {
            if (!ready(activity, tile)) return false;
        }
        return true;
    }

    private static boolean ready(MainActivity activity, String tile) {
        int id = activity.getResources().getIdentifier(tile + "MainImage", "id", activity.getPackageName());
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
