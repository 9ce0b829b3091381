package au.com.solbevo.FBWest.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import au.com.solbevo.FBWest.Data.models.Event;
import au.com.solbevo.FBWest.R;

import java.util.ArrayList;

public class EventsAdapter extends ArrayAdapter<Event> {

	private Context context;
	private ArrayList<Event> items;
	/**
	 * Static, so all instances share it; it is set again from the context on every getView call
	 * rather than kept from an earlier call.
	 */
	private static LayoutInflater inflater=null;

	public EventsAdapter(Context context, ArrayList<Event> items) {
		super(context, R.layout.events_row,items.toArray(new Event[items.size()]));
		this.context=context;
		this.items=items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    View rowView = inflater.inflate(R.layout.events_row, parent, false);
	    if(rowView!=null) {
	    	TextView tv = (TextView) rowView.findViewById(R.id.eventtitle);
	    	Event e = items.get(position);
	    	// Only the title has "&amp;" replaced; the date and location are shown as received.
	    	tv.setText(e.getEventTitle().replace("&amp;", "&"));
	    	
	    	TextView eventDate = (TextView) rowView.findViewById(R.id.eventdate);
	    	eventDate.setText(e.getEventDate());
	    	
	    	TextView eventWhere = (TextView) rowView.findViewById(R.id.eventlocation);
	    	eventWhere.setText(e.getLocationName());
	    }

	    return rowView;
	}

	
}
