package au.com.solbevo.FBWest.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import au.com.solbevo.FBWest.Data.models.Ladder;
import au.com.solbevo.FBWest.R;

import java.util.List;

public class LaddersAdapter extends ArrayAdapter<Ladder>{

	private Context context;
	private List<Ladder> items;
	private static LayoutInflater inflater=null;

	public LaddersAdapter(Context context, List<Ladder> items) {
		super(context, R.layout.ladders_row,items.toArray(new Ladder[items.size()]));
		this.context=context;
		this.items=items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    View rowView = inflater.inflate(R.layout.ladders_row, parent, false);
	    if(rowView!=null) {
	    	Ladder l = items.get(position);
	    	
	    	TextView tv = (TextView) rowView.findViewById(R.id.laddersCompetitionTitle);
	    	tv.setText(l.getCompetitionName());

	    	TextView subHeader = (TextView) rowView.findViewById(R.id.laddersDetail);
	    	// Singular only for exactly one team: 1 gives "1 Team.", 0 gives "0 Teams." and 5
	    	// gives "5 Teams."
	    	String dtl = l.getTeams().size() == 1 ? "1 Team." : l.getTeams().size() + " Teams.";
	    	subHeader.setText(dtl);
	    }

	    return rowView;
	}
}
