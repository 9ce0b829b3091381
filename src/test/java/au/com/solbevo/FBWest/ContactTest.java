/*
 * Checks the outward actions of the About, Social and main screens, each built directly with
 * Robolectric without starting the app. Every test reads the intent the screen started through its
 * shadow: a phone call after confirming, a feedback mail, the terms screen, a social link, and the
 * enquiry chooser.
 */
package au.com.solbevo.FBWest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void aboutCallsAfterConfirming() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Views.click(activity, "Call");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's click only takes effect once the main looper is idled, so the call intent
        // is read after that.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The phone number is passed through as a tel: URI with its spaces kept.
        assertEquals("tel:+61 8 5550 0100", call.getDataString());
    }

    @Test
    public void aboutShowsVersionAndOpensFeedbackAndTerms() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version:1.0", ((TextView) activity.findViewById(R.id.aboutVersionText)).getText().toString());
        Views.click(activity, "Send Feedback");
        // The feedback intent is wrapped, so the recipient list is read from the inner intent in
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@appvendor.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Views.click(activity, "Terms of Use");
        assertEquals(TermsOfUseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void socialOpensConfiguredLinkAddingTheScheme() {
        DataConfiguration.InstagramURL = "instagram.example/club";
        SocialActivity activity = Robolectric.buildActivity(SocialActivity.class).setup().get();
        Views.click(activity, "Instagram");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://instagram.example/club", view.getDataString());
    }

    @Test
    public void myClubsTileOpensEmailChooser() {
        // Marks the configuration as fetched before MainActivity is created. The tile handler is
        // then called directly with a null view.
        DataManager.Fetched.Configuration(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navigateToMyClubsApp(null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("[MyClubsApp Enquiry] Request for more detail", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
