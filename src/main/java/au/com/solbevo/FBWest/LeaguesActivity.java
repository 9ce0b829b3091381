/*
 * Lists the leagues held in DataManager's shared data and opens DivisionsActivity for a tapped
 * league. The adapter is set once in onCreate, so the list shows the leagues present at that
 * moment. A tap sends only the row index, under "position".
 */
package au.com.solbevo.FBWest;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import au.com.solbevo.FBWest.Adapters.LeaguesAdapter;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.League;

public class LeaguesActivity extends ListActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leagues);
        setupActionBar();
        setListAdapter(new LeaguesAdapter(this, DataManager.Inst().getData().getLeagues()));
    }

    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter's item at the clicked index is cast to League; no league id goes into the
        // intent, so the receiver gets the index alone.
        League selectedValue = (League) getListAdapter().getItem(position);
        Toast.makeText(this, selectedValue.getName(), Toast.LENGTH_SHORT).show();
        Intent detailIntent = new Intent(getBaseContext(), DivisionsActivity.class);
        detailIntent.putExtra("position", position);
        startActivity(detailIntent);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // Show the empty text when the list has no items
        TextView emptyView = (TextView) findViewById(R.id.emptyLeaguesTextView);
        // setContentView fires this callback, so the empty view is linked during onCreate before
        // setListAdapter runs.
        ListView listView = getListView();
        listView.setEmptyView(emptyView);
    }

    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Fixtures2Dark)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes to the parent activity declared for this screen.
                NavUtils.navigateUpFromSameTask(this);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
