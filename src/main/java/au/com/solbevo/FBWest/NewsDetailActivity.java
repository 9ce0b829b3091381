/*
 * Shows a single news item, chosen by the "position" extra as an index into DataManager's news
 * list, and fills in its headline, publication date and scrolling body text. The item is kept in
 * currentNewsItem so that LaunchNewsItemWebLink, a public method taking a View as Android expects
 * of click handlers named in layout XML, can open the item's web page. When the intent carries no
 * extras, no item is shown and the link handler does nothing.
 */
package au.com.solbevo.FBWest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.News;

/**
 * News detail view.
 */
public class NewsDetailActivity extends Activity {

    /**
     * Set only when onCreate finds an item; while it is null the web-link handler returns without
     * doing anything.
     */
    private News currentNewsItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsdetail);
        setupActionBar();

        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            // Bundle.getInt returns 0 when the key is absent, so a missing extra shows the first
            // news item.
            int position = extras.getInt("position");
            News theItem = DataManager.Inst().getData().getNews().get(position);

            if (theItem != null) {
                currentNewsItem = theItem;
                TextView textView = (TextView) findViewById(R.id.newsdetailtitle);
                textView.setText(theItem.getHeadLine());

                textView = (TextView) findViewById(R.id.newsdetailpublicationdate);
                textView.setText(theItem.getPublicationDate());

                textView = (TextView) findViewById(R.id.newsdetailcontent);
                // ScrollingMovementMethod lets the content view scroll its own text when the
                // article is longer than the view.
                textView.setMovementMethod(new ScrollingMovementMethod());
                textView.setText(theItem.getNewsText());
            }
        }
    }

    public void LaunchNewsItemWebLink(View theView) {
        if (this.currentNewsItem != null && theView != null) {
            String URIAddress = this.currentNewsItem.getMoreNewsURL();
            if (TextUtils.isEmpty(URIAddress)) {
                Toast.makeText(theView.getContext(),
                        "Unable to load News Items Web Page.",
                        Toast.LENGTH_SHORT).show();
            }
            // If the address starts with neither HTTP or HTTPS then append HTTP
            // to it.
            else {
                // Sometimes the news website address starts with either http://
                // or https://
                if (!URIAddress.startsWith("http://")
                        && !URIAddress.startsWith("https://"))
                    URIAddress = "http://" + URIAddress;
                // startActivity throws when no installed app can handle the URI, and catching
                // Exception turns that into a toast instead of a crash.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(URIAddress));
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(getBaseContext(),
                            "The address to the news item page was not found",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Enables the "Up" button and colours the action bar.
     */
    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.DarkNews)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // navigateUpFromSameTask goes to the parent activity declared for this screen
                // rather than simply finishing it.
                NavUtils.navigateUpFromSameTask(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
