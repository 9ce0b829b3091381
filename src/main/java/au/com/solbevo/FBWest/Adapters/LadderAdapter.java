package au.com.solbevo.FBWest.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import au.com.solbevo.FBWest.Data.models.Team;
import au.com.solbevo.FBWest.R;

import java.util.List;

public class LadderAdapter extends ArrayAdapter<Team> {

	private Context context;
	private List<Team> items;
	private static LayoutInflater inflater=null;

	public LadderAdapter(Context context, List<Team> items) {
		// The list is handed over as an array snapshot, so later changes to items can change what
		// a row shows but not the count the superclass reports.
		super(context, R.layout.ladder_row,items.toArray(new Team[items.size()]));
		this.context=context;
		this.items=items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    // A new row is inflated on each call, and convertView is ignored.
	    View rowView = inflater.inflate(R.layout.ladder_row, parent, false);
	    if(rowView!=null) {
	    	Team team = items.get(position);
	    	TextView teamName = (TextView) rowView.findViewById(R.id.ladderRowTeamName);
	    	teamName.setText(team.getTeamName());
	    	
	    	TextView played = (TextView) rowView.findViewById(R.id.ladderRowPlayed);
	    	played.setText(team.getPlayed());
	    	
	    	TextView drew = (TextView) rowView.findViewById(R.id.ladderRowDrew);
	    	drew.setText(team.getDraws());
	    	
	    	TextView lost = (TextView) rowView.findViewById(R.id.ladderRowLost);
	    	lost.setText(team.getLosses());

	    	TextView points = (TextView) rowView.findViewById(R.id.ladderRowPoints);
	    	points.setText(team.getValue());
	    	
	    	TextView won = (TextView) rowView.findViewById(R.id.ladderRowWon);
	    	won.setText(team.getWins());
	    }

	    return rowView;
	}
}
