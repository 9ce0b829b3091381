/*
 * Builds one list row per division: getView inflates the divisions_row layout, puts the division
 * name in the title and its league name in the detail line, and returns the row. The superclass
 * gets an array copy of the list and takes its row count from that copy, while each row reads its
 * division back from the list by position.
 */
package au.com.solbevo.FBWest.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.solbevo.FBWest.Data.models.Division;
import au.com.solbevo.FBWest.R;

import java.util.ArrayList;

public class DivisionsAdapter extends ArrayAdapter<Division> {

	private Context context;
	private ArrayList<Division> items;
	private static LayoutInflater inflater=null;

	public DivisionsAdapter(Context context, ArrayList<Division> items) {
		// The array copy fixes the count the superclass reports when the adapter is built, so
		// items must keep at least that many entries or items.get(position) throws.
		super(context, R.layout.divisions_row,items.toArray(new Division[items.size()]));
		this.context=context;
		this.items=items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    View rowView = inflater.inflate(R.layout.divisions_row, parent, false);
	    if(rowView!=null) {
	    	TextView tv = (TextView) rowView.findViewById(R.id.divisiontitle);
	    	Division div = items.get(position);
	    	// Only the "&amp;" entity is turned back into "&"; other entities stay as they are.
	    	tv.setText(div.getName().replace("&amp;", "&"));
	    	ImageView imageView=(ImageView)rowView.findViewById(R.id.divisionimage);
	    	TextView tvsub = (TextView) rowView.findViewById(R.id.divisiondetail);
	    	tvsub.setText(div.getLeagueName());
	    	
	    }
	    return rowView;
	}

	
}
