/*
 * Lists the venues from DataManager's data and, when one is tapped, opens a geo: URI for it in
 * whatever map app handles that scheme. The URI is centred on the venue's coordinates when both
 * are present, and otherwise searches by name and address alone. As with the other list screens,
 * onContentChanged attaches an empty-text view so that an empty venue list shows a message.
 */
package au.com.solbevo.FBWest;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import au.com.solbevo.FBWest.Adapters.VenuesAdapter;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.Venue;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class VenuesActivity extends ListActivity {
    private GoogleMap theMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_venue);
        setupActionBar();

        ArrayList<Venue> values = DataManager.Inst().getData().getVenues();
        ListAdapter adapter = new VenuesAdapter(this, values);
        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The tapped row's adapter item is cast to Venue, and its name is shown briefly in a
        // toast.
        Venue selectedValue = (Venue) getListAdapter().getItem(position);
        Toast.makeText(this, selectedValue.getName(), Toast.LENGTH_SHORT)
                .show();

        // With both coordinates the map centres on them. If either is empty, it falls back to 0,0
        // and searches by name and address. The query text is URL-encoded.
        String urlParams = null;
        // For example, latitude "-31.9", longitude "115.8", name "Park" and address "1 Rd" give
        // "geo:-31.9,115.8?q=Park%2C%201%20Rd%20(Park)", because Uri.encode keeps letters, digits
        // and parentheses but escapes commas and spaces. The "&amp;" entity becomes " & " only in
        // the label in parentheses, and that "&" is then encoded as %26. The fallback branch joins
        // name and address with a space instead of ", ".
        if (!TextUtils.isEmpty(selectedValue.getLatitude())
                && !TextUtils.isEmpty(selectedValue.getLongitude()))
            urlParams = "geo:" + selectedValue.getLatitude() + ","
                    + selectedValue.getLongitude()
                    + "?q="
                    + Uri.encode(selectedValue.getName()
                    + ", "
                    + selectedValue.getFullAddress()
                    + " ("
                    + selectedValue.getName().replace("&amp;", " & ")
                    + ")");
        else
            urlParams = "geo:0,0?q=" + Uri.encode(selectedValue.getName() + " "
                    + selectedValue.getFullAddress() + " ("
                    + selectedValue.getName().replace("&amp;", " & ") + ")");

        if (urlParams != null) {
        	// ACTION_VIEW with a geo: URI lets any installed map application take the request.
        	Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(urlParams));
        	// When no app can show the map, a toast says so instead.
        	try {
        		startActivity(intent);
        	} catch (Exception e) {
        		Toast.makeText(this, "An error occurred launching the maps activity.", Toast.LENGTH_SHORT).show();
        	}
		}
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // The empty-text view is looked up after super.onContentChanged, because ListActivity has
        // bound the list there.
        TextView emptyView = (TextView) findViewById(R.id.emptyVenuesTextView);
        ListView venuesListView = getListView();
        venuesListView.setEmptyView(emptyView);
    }

    private void setupMap() {
    }

    private void setup() {
        theMap.addMarker(new MarkerOptions().position(new LatLng(0, 0)).title(
                "New Map"));
    }

    /**
     * Enables the "Up" button and colours the action bar.
     */
    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.Venue)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish() closes this screen and returns to whichever activity started it, rather
                // than to a declared parent.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
