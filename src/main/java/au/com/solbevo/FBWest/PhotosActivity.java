/*
 * Subclasses change the page and the colour by overriding getPageURL and getActionBarColor.
 * onCreate reads both, so the URL is whatever the configuration holds when the screen opens. The
 * web view is the whole content view, and the up arrow is resolved by NavUtils to the parent
 * screen.
 */
package au.com.solbevo.FBWest;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.webkit.WebView;

import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;

/**
 * Shows the configured photos page in a web view; ClubsActivity shows another page the same way.
 */
public class PhotosActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setupActionBar();
        webView.loadUrl(getPageURL());
    }

    protected String getPageURL() {
        return DataConfiguration.PhotosURL;
    }

    /**
     * Returns a colour resource id, which setupActionBar turns into the actual colour.
     */
    protected int getActionBarColor() {
        return R.color.News;
    }

    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(getActionBarColor())));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
