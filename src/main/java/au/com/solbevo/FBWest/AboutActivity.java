/*
 * Shows the about screen: it fills the version and description text views, colours the action bar,
 * and provides tap handlers that open an email chooser, ask before placing a phone call, or open
 * the terms-of-use screen. onCreate inflates the layout first, because setupActionBar and
 * initialiseModel both depend on the window and views existing. The public methods that take a
 * View have the signature Android needs for handlers named in a layout's onClick attribute. The
 * two email handlers share LaunchContactEmail and differ only in recipient and subject.
 */
package au.com.solbevo.FBWest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import au.com.solbevo.FBWest.Data.models.About;

public class AboutActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before initialiseModel runs. Otherwise findViewById returns null,
		// and the setText calls throw NullPointerException.
		setContentView(R.layout.activity_about);

		// Show the Up button in the action bar.
		setupActionBar();

		initialiseModel();
	}

	private void initialiseModel()
	{
		// The About model only carries the description text within this method. It is built, read
		// once into the text view, and then dropped.
		About aboutModel = new About();
		aboutModel.setAboutText("Coastal Soccer Federation was established in July 2004 to represent the combined interests of all levels of competition and aspects of the game throughout metropolitan and regional Western Australia."+
		 						"\n\nFootball will become a leading sport in Western Australia.");

		TextView versionTextView = ((TextView)findViewById(R.id.aboutVersionText));

		// Set the version text.
		try
		{
			// Flag 0 requests no extra package details; only versionName is needed. For example,
			// versionName "1.2" displays as "Version:1.2", with no space. If the lookup throws,
			// the catch leaves the layout's default version text in place.
			PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
			versionTextView.setText("Version:" + pInfo.versionName);
		}
		catch (Exception e)
		{
		} // Do nothing

		TextView aboutText = ((TextView)findViewById(R.id.aboutAboutText));
		aboutText.setText(aboutModel.getAboutText());
	}

	/**
	 * Set up the {@link android.app.ActionBar}.
	 */
	private void setupActionBar()
	{
		// Taps on the Up arrow enabled here reach onOptionsItemSelected as android.R.id.home.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.DarkAbout)));
	}

	public void NavigateToContactFootballWest(View theView)
	{
       // The phone button always goes through LaunchContactPhone, so the confirmation dialog is
       // shown before any call.
       LaunchContactPhone(theView);
	}

	public void NavigateToSendFeedback(View theView)
	{
		LaunchContactEmail(theView,"support@appvendor.example","[ANDROID] Coastal Soccer Federation App");
	}

	public void NavigateToTermsOfUse(View theView)
	{
		Intent detailIntent = new Intent(this,
				au.com.solbevo.FBWest.TermsOfUseActivity.class);

		// Start the next activity.
		startActivity(detailIntent);
	}

	public void NavigateToSettings(View theView)
	{
	}

	public void NavigateToClubAppEmail(View theView)
	{
		LaunchContactEmail(theView, "publish@appvendor.example", "[ANDROID] MyClubs App");
	}

	public void LaunchContactEmail(View theView, String emailAddress, String subject)
	{
		// TextUtils.isEmpty is true for both null and "". A missing address therefore shows a
		// toast instead of sending an intent with no recipient.
		if (TextUtils.isEmpty(emailAddress))
		{
			Toast.makeText(getBaseContext(), "The email address is not valid.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			// EXTRA_EMAIL expects a String array even for a single recipient. The chooser lets the
			// user pick the mail app each time.
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);

			startActivity(Intent.createChooser(emailIntent, "Make contact via Email ..."));
		}
	}

	public void LaunchContactPhone(View theView)
	{
		String phoneNumber = "+61 8 5550 0100";

		if (TextUtils.isEmpty(phoneNumber))
		{
			Toast.makeText(getBaseContext(), "The phone number is not valid.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// The "tel:" prefix makes Uri.parse build a tel URI. The string is final so the
			// anonymous listener below can capture it.
			final String phoneString ="tel:" + phoneNumber;

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Call: " + phoneNumber)
					.setMessage("Contact 'Coastal Soccer Federation '" + phoneNumber + "'")
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// ACTION_CALL dials straight away with no further dialer step, which
							// is why the dialog asks first. The platform requires the CALL_PHONE
							// permission for this action.
							Intent phoneIntent = new Intent(android.content.Intent.ACTION_CALL, Uri.parse(phoneString));
							startActivity(phoneIntent);
						}
					})
					.setNegativeButton("No", null)
					.show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
			// This ID represents the Home or Up button. In the case of this
			// activity, the Up button is shown. Use NavUtils to allow users
			// to navigate up one level in the application structure.
			NavUtils.navigateUpFromSameTask(this);
			// Returning true consumes the Up tap. Any other item falls through to the superclass.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
