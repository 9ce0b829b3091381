package au.com.solbevo.FBWest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;

public class SocialActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social);
		setupActionBar();
	}
	
	public void NavigateToTwitter(View theView){
		NavigateTo(DataConfiguration.getTwitterURL());
	}
	
	public void NavigateToInstagram(View theView){
		NavigateTo(DataConfiguration.getInstgramURL());
	}
	
	public void NavigateToFacebook(View theView){
		NavigateTo(DataConfiguration.getFacebookURL());
	}
	
	public void NavigateToWebPage(View theView){
		NavigateTo(DataConfiguration.getWebPageURL());
	}
	
	private void NavigateTo(String URIAddress){
		// Prefix "http://" when the address starts with neither http:// nor
		// https://.
		if (!URIAddress.startsWith("http://")
				&& !URIAddress.startsWith("https://"))
			URIAddress = "http://" + URIAddress;
		// When no activity handles the view intent, startActivity throws and the catch shows a
		// toast.
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(URIAddress));
			startActivity(i);
		} catch (Exception e) {
			Toast.makeText(getBaseContext(),
					"The address to the social page was not found",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Enables the "Up" button and colours the action bar.
	 */
	private void setupActionBar() {
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(getResources().getColor(
						R.color.DarkSocial)));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up goes to the declared parent activity within the same task.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
