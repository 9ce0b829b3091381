/*
 * Puts a TextView holding the terms_of_use_text string inside a ScrollView, so text longer than
 * the screen can scroll. The action bar gets an up arrow that returns to the parent screen.
 */
package au.com.solbevo.FBWest;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the terms of use.
 */
public class TermsOfUseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView termsText = new TextView(this);
        // setPadding takes raw pixels, so the 24 on each side does not scale with screen density.
        termsText.setPadding(24, 24, 24, 24);
        termsText.setText(R.string.terms_of_use_text);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(termsText);
        setContentView(scrollView);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.DarkAbout)));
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
