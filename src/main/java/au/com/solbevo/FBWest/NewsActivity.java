/*
 * Lists the news items held by DataManager's data and opens a detail screen for the tapped item.
 * Only the list position travels in the intent as the "position" extra, and NewsDetailActivity
 * reads that index back from the same news list, so both screens depend on that list keeping its
 * order in between. setContentView triggers onContentChanged, which attaches the empty-text view,
 * so an empty list shows that text instead. Up returns to the parent activity through NavUtils.
 */
package au.com.solbevo.FBWest;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import au.com.solbevo.FBWest.Adapters.NewsAdapter;
import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.News;

import java.util.ArrayList;

public class NewsActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news);
        setupActionBar();

        ArrayList<News> values = DataManager.Inst().getData().getNews();
        ListAdapter adapter = new NewsAdapter(this, values);

        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter item at the clicked position is cast to News, and a short toast shows its
        // text before the detail screen starts.
        News selectedValue = (News) getListAdapter().getItem(position);
        Toast.makeText(this, selectedValue.getNewsText(), Toast.LENGTH_SHORT)
                .show();

        Intent theIntent = new Intent(getBaseContext(), NewsDetailActivity.class);
        // Only the index is passed, not the item, so the detail screen must look it up again in
        // DataManager's news list.
        theIntent.putExtra("position", position);
        startActivity(theIntent);
    }

    @Override
    public void onContentChanged() {
        // The superclass runs first because ListActivity binds its list view there, and
        // getListView below relies on that.
        super.onContentChanged();
        TextView emptyView = (TextView) findViewById(R.id.emptyNewsTextView);
        ListView newsListView = getListView();
        newsListView.setEmptyView(emptyView);
    }

    /**
     * Enables the "Up" button and colours the action bar.
     */
    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.News)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
