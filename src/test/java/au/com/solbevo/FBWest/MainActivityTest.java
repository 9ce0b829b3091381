package au.com.solbevo.FBWest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.support.v4.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithDrawerAndLoadingTiles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String tile : new String[]{"social", "about", "events", "business", "news", "fixtures"}) {
            int id = activity.getResources().getIdentifier(tile + "ProgressBar", "id", activity.getPackageName());
            assertEquals(tile, View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertFalse(activity.findViewById(R.id.newsMainLayout).isClickable());
        ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer);
        assertEquals(7, drawer.getAdapter().getCount());
    }

    @Test
    public void drawerSectionOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer);
        drawer.performItemClick(null, 2, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(VenuesActivity.class.getName(), started.getComponent().getClassName());
    }
}
