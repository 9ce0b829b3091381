/*
 * Exercises the club feed: the main screen's three club tiles, the events list and detail actions,
 * the partners list, and the managers' parsing. Tests that call startApp wait on DataManager's
 * processed flags before reading results. The last three set a response or build a model directly
 * and call Process themselves, so nothing is awaited.
 */
package au.com.solbevo.FBWest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.Managers.AboutManager;
import au.com.solbevo.FBWest.Data.Managers.BusinessManager;
import au.com.solbevo.FBWest.Data.Managers.EventManager;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;
import au.com.solbevo.FBWest.Data.models.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClubFeedTest extends StandInTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each call builds a fresh EventsActivity and clicks the given row, using the view its adapter
     * makes for that position. It then builds the detail screen from the intent that click
     * started.
     */
    private static EventsDetailActivity openEvent(int position) {
        EventsActivity events = Robolectric.buildActivity(EventsActivity.class).setup().get();
        ListView list = events.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return Robolectric.buildActivity(EventsDetailActivity.class, shadowOf(events).getNextStartedActivity()).setup().get();
    }

    @Test
    public void clubTilesBecomeReady() throws Exception {
        MainActivity activity = startApp();
        // Waits for the events, about and businesses flags together, so all three tiles are
        // checked only after their data is in.
        waitFor(() -> DataManager.Processed.Events() && DataManager.Processed.About() && DataManager.Processed.Businesses());
        for (int id : new int[]{R.id.eventsMainImage, R.id.aboutMainImage, R.id.businessMainImage}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals("Football for players, coaches & referees on the coast.", DataManager.Inst().getData().getAbout().getAboutText());
    }

    @Test
    public void eventsListedByDateOpenDetailWithItsActions() throws Exception {
        startApp();
        waitFor(() -> DataManager.Processed.Events());
        EventsDetailActivity detail = openEvent(0);
        assertEquals("Coaching Clinic", text(detail, R.id.eventdetailTitle));
        assertEquals("Sun, 07/03/2027", text(detail, R.id.eventdetailWhen));
        assertEquals("Cost: $20", text(detail, R.id.eventdetailCost));
        assertEquals("Reg?: Yes", text(detail, R.id.eventdetailRegister));
        assertEquals(DataConfiguration.GroundOneName, text(detail, R.id.eventdetailWhere));

        Views.click(detail, "Reserve by Email");
        // The started intent wraps the mail intent in EXTRA_INTENT, so the subject is read from
        // the inner one.
        Intent email = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("[Reservation Request] Coaching Clinic", email.getStringExtra(Intent.EXTRA_SUBJECT));
        Views.click(detail, "Reservation Page");
        assertEquals("http://www.coastalsoccer.example/clinic", shadowOf(detail).getNextStartedActivity().getDataString());
        Views.click(detail, "Map");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the confirmed dialog's click handler start the map intent
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("geo:" + DataConfiguration.GroundOneLocation, shadowOf(detail).getNextStartedActivity().getDataString());
        // With no map app, confirming the map shows a toast instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // From here Robolectric throws for any started intent that no activity resolves, the same
        // as a device with no map app.
        Views.click(detail, "Map");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("An error occurred launching the maps activity.", ShadowToast.getTextOfLatestToast());
        // Checking is switched off again, so the next event's actions start their intents
        // normally.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        EventsDetailActivity last = openEvent(2);
        assertEquals("Awards Night", text(last, R.id.eventdetailTitle));
        Views.click(last, "Reserve by Email");
        // This event's email address is rejected by the app, so only a toast appears and no
        // activity is started.
        assertEquals("The email address is not valid.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(last).getNextStartedActivity());
    }

    @Test
    public void partnersListedUnderTheirCategories() throws Exception {
        startApp();
        waitFor(() -> DataManager.Processed.Businesses());
        PartnersActivity partners = Robolectric.buildActivity(PartnersActivity.class).setup().get();
        ListView list = partners.getListView();
        // There are five items because section headers count: positions 0 and 3 are category
        // headers, and position 2 is a business row, a map keyed name and address.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Sports & Fitness", list.getAdapter().getItem(0));
        HashMap<?, ?> row = (HashMap<?, ?>) list.getAdapter().getItem(2);
        assertEquals("Harbour Physio", row.get("name"));
        // The full address is the street, then \n\r, then city, a comma and space, state, a space
        // and the postcode.
        assertEquals("3 Quay Street\n\rFremantle, WA 6160", row.get("address"));
        assertEquals("Food", list.getAdapter().getItem(3));
    }

    @Test
    public void eventsSortByDateWithAnUnreadableDateAsNowAndMapTheirGround() {
        DataManager.Inst().getData().setEventsResponse("<events>"
                + "<event><event_head_line>Later</event_head_line><event_date>Fri, 01/01/2100</event_date><more_event_url>3</more_event_url></event>"
                + "<event><event_head_line>Unreadable</event_head_line><event_date>soon</event_date><more_event_url>4</more_event_url></event>"
                + "<event><event_head_line>Earlier</event_head_line><event_date>Sat, 01/01/2000</event_date><more_event_url>2</more_event_url></event>"
                + "</events>");
        EventManager.Inst().Process();
        List<String> titles = new ArrayList<String>();
        for (Event event : DataManager.Inst().getData().getEvents()) titles.add(event.getEventTitle());
        // Sorted ascending, with the unreadable date counting as the current time, so it lands
        // between the 2000 and 2100 events.
        assertEquals("[Earlier, Unreadable, Later]", titles.toString());
        List<Event> events = DataManager.Inst().getData().getEvents();
        // By this data, more_event_url 2 gives ground two's location, 3 gives ground four's name,
        // and 4 gives no location name at all.
        assertEquals(DataConfiguration.GroundTwoLocation, events.get(0).getLatLong());
        assertNull(events.get(1).getLocationName());
        assertEquals(DataConfiguration.GroundFourName, events.get(2).getLocationName());
    }

    @Test
    public void registrationTextIsNoneForNoAndYesForAnyOtherValue() {
        Event event = new Event();
        // An event whose registration was never set reports an empty string, not None.
        assertEquals("", event.getRegistrationRequired());
        // Each of these spellings maps to None, while other text such as maybe maps to Yes.
        for (String no : new String[]{"N", "no", "FALSE"}) {
            event.setRegistrationRequired(no);
            assertEquals("None", event.getRegistrationRequired());
        }
        event.setRegistrationRequired("maybe");
        assertEquals("Yes", event.getRegistrationRequired());
    }

    @Test
    public void clubFeedMissingSectionsIsStillProcessed() {
        // A club feed holding only club_detail still sets both processed flags. Its missing
        // contact fields come out null, and the business list is empty rather than absent.
        DataManager.Inst().getData().setResponse("<club><club_detail><club_name>Bayside</club_name></club_detail></club>");
        AboutManager.Inst().Process();
        BusinessManager.Inst().Process();
        assertTrue(DataManager.Processed.About() && DataManager.Processed.Businesses());
        assertEquals("Bayside", DataManager.Inst().getData().getAbout().getName());
        assertNull(DataManager.Inst().getData().getAbout().getContactFirstName());
        assertEquals(0, DataManager.Inst().getData().getBusinesses().size());
    }
}
