package au.com.solbevo.FBWest.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.solbevo.FBWest.Data.models.League;
import au.com.solbevo.FBWest.R;

import java.util.ArrayList;

public class LeaguesAdapter extends ArrayAdapter<League>{

	private Context context;
	private ArrayList<League> items;
	private static LayoutInflater inflater=null;

	public LeaguesAdapter(Context context, ArrayList<League> items) {
		super(context, R.layout.leagues_row,items.toArray(new League[items.size()]));
		this.context=context;
		this.items=items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    View rowView = inflater.inflate(R.layout.leagues_row, parent, false);
	    if(rowView!=null) {
	    	TextView tv = (TextView) rowView.findViewById(R.id.leaguetitle);
	    	League l = items.get(position);
	    	// Only "&amp;" is turned back into "&".
	    	tv.setText(l.getName().replace("&amp;", "&"));
	    	ImageView image=(ImageView)rowView.findViewById(R.id.leagueimage);
	    	TextView divCount = (TextView) rowView.findViewById(R.id.leaguedetail);	    	
	    	// The wording does not change with the number: 1 shows "1 division(s)." and 0 shows "0
	    	// division(s)."
	    	divCount.setText(String.valueOf(l.getDivisions().size()) + " division(s).");
	    }

	    return rowView;
	}
}
