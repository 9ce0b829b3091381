/*
 * onCreate reads DataManager's business categories only once, so categories processed later appear
 * only when the screen is created again. Each category becomes a section of a
 * SeparatedListAdapter. Its header uses the competitionheader layout, and its businesses fill a
 * SimpleAdapter over the two-line platform layout, with the name on top and the full address
 * below. The up arrow returns to the parent screen.
 */
package au.com.solbevo.FBWest;

import android.app.ListActivity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.widget.SimpleAdapter;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.Business;
import au.com.solbevo.FBWest.Data.models.BusinessCategory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import sectionedlist.SeparatedListAdapter;

/**
 * Lists the club's partner businesses under one header per business category.
 */
public class PartnersActivity extends ListActivity {
    /**
     * Map keys shared by each row and by its SimpleAdapter's from-array; text1 shows NAME_KEY and
     * text2 shows ADDRESS_KEY.
     */
    private static final String NAME_KEY = "name";
    private static final String ADDRESS_KEY = "address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners);
        getListView().setEmptyView(findViewById(R.id.emptyPartnersTextView));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.DarkBusiness)));

        // Headers count as adapter items. For example, a category with two businesses followed by
        // one with a single business gives five items, with headers at positions 0 and 3.
        SeparatedListAdapter adapter = new SeparatedListAdapter(this, R.layout.competitionheader);
        for (BusinessCategory category : DataManager.Inst().getData().getBusinesses()) {
            List<Map<String, ?>> rows = new LinkedList<Map<String, ?>>();
            for (Business business : category.getBusinesses()) {
                Map<String, String> row = new HashMap<String, String>();
                row.put(NAME_KEY, business.getName());
                row.put(ADDRESS_KEY, business.getFullAddress());
                rows.add(row);
            }
            adapter.addSection(category.getCategoryName(), new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                    new String[]{NAME_KEY, ADDRESS_KEY}, new int[]{android.R.id.text1, android.R.id.text2}));
        }
        setListAdapter(adapter);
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
