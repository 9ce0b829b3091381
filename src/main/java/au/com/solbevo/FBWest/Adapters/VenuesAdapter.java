package au.com.solbevo.FBWest.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import au.com.solbevo.FBWest.Data.models.Venue;
import au.com.solbevo.FBWest.R;

import java.util.ArrayList;

public class VenuesAdapter extends ArrayAdapter<Venue> {

	private Context context;
	private ArrayList<Venue> items;
	/**
	 * Shared by all instances and set again from this adapter's context on each getView call.
	 */
	private static LayoutInflater inflater=null;

	public VenuesAdapter(Context context, ArrayList<Venue> items) {
		super(context, R.layout.venue_row,items.toArray(new Venue[items.size()]));
		this.context=context;
		this.items=items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    View rowView = inflater.inflate(R.layout.venue_row, parent, false);
	    if(rowView!=null) {
	    	TextView tv = (TextView) rowView.findViewById(R.id.venuename);
	    	Venue v = items.get(position);
	    	tv.setText(v.getName());
	    	
	    	TextView address = (TextView) rowView.findViewById(R.id.venueaddress);
	    	address.setText(v.getFullAddress());
	    }

	    return rowView;
	}

	
}
