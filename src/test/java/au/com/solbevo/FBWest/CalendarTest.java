/*
 * Checks that long-pressing a match row offers Add to Calendar, and that choosing it starts a
 * calendar insert carrying that match's start time and title. The match screen is opened for the
 * first division of the first league, with both internal ids passed as extras.
 */
package au.com.solbevo.FBWest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.ListView;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.Division;
import au.com.solbevo.FBWest.Data.models.League;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends StandInTest {

    @Test
    public void longPressOnMatchAddsItToTheCalendar() throws Exception {
        startApp();
        League league = DataManager.Inst().getData().getLeagues().get(0);
        Division division = league.getDivisions().get(0);
        Intent intent = new Intent().putExtra("leagueInternalId", league.getInternalId())
                .putExtra("divisionInternalId", division.getInternalId());
        MatchesActivity matches = Robolectric.buildActivity(MatchesActivity.class, intent).setup().get();
        ListView list = matches.findViewById(R.id.matchesList);
        // Waits until four child rows are laid out, so row 1 exists to long-press.
        waitFor(() -> list.getChildCount() == 4);

        list.getChildAt(1).performLongClick();
        // Draining the main looper lets the long-press menu dialog appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Add to Calendar", menu.getAdapter().getItem(0).toString());
        menu.performItemClick(null, 0, 0);

        Intent insert = shadowOf(matches).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        // SimpleDateFormat parses in the default time zone, so the expected begin time is the
        // listed local time in milliseconds, and the app must convert in that same zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse("2027-03-06 17:00:00").getTime(),
                insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals("Round #1, Men's Premier", insert.getStringExtra(CalendarContract.Events.TITLE));
    }
}
