package au.com.solbevo.FBWest.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import au.com.solbevo.FBWest.Data.models.Match;
import au.com.solbevo.FBWest.R;

import java.util.ArrayList;

public class MatchesAdapter extends ArrayAdapter<Match> {

	private Context context;
	private ArrayList<Match> items;
	private static LayoutInflater inflater=null;

	public MatchesAdapter(Context context, ArrayList<Match> items) {
		super(context, R.layout.match_row,items.toArray(new Match[items.size()]));
		this.context=context;
		this.items=items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    View rowView = inflater.inflate(R.layout.match_row, parent, false);
	    if(rowView!=null) {
	    	Match match = items.get(position);
	    	//Set home team name
	    	TextView tv = (TextView) rowView.findViewById(R.id.matchHomeTeam);
	    	tv.setText(match.getHomeTeam());
	    	// Set the colors of the text 
	    	int homeTeamColor = R.color.DarkBusiness;//RED
	    	int awayTeamColor = R.color.DarkEvents; // GREEN
	    	// Home behind, for example home 1 and away 3, gives home DarkBusiness and away
	    	// DarkEvents.
	    	if(match.getHomeScoreInt() < match.getAwayScoreInt()) {
	    		homeTeamColor = R.color.DarkBusiness;
	    		awayTeamColor = R.color.DarkEvents;
	    	}
	    	else {
	    		// Home level or ahead; away gets DarkBusiness only when it is strictly behind, so
	    		// 2-2 leaves both DarkEvents and 3-1 gives away DarkBusiness.
	    		homeTeamColor = R.color.DarkEvents;
	    		awayTeamColor = match.getAwayScoreInt() < match.getHomeScoreInt() ? R.color.DarkBusiness : R.color.DarkEvents;
	    	}

	    	// Set home team's score
	    	TextView homeScore = (TextView) rowView.findViewById(R.id.matchHomeTeamScore);
	    	homeScore.setText(match.getHomeScore());
	    	// The colour values are resource ids, so they are resolved through the context's
	    	// resources before they are applied.
	    	homeScore.setTextColor(context.getResources().getColor(homeTeamColor));
	    	//Set away team's score
	    	TextView awayScore = (TextView) rowView.findViewById(R.id.matchAwayTeamScore);
	    	awayScore.setTextColor(context.getResources().getColor(awayTeamColor));
	    	awayScore.setText(match.getAwayScore());
	    	//Set away team
	    	tv = (TextView) rowView.findViewById(R.id.matchAwayTeam);
	    	tv.setText(match.getAwayTeam());
	    	
	    	tv = (TextView) rowView.findViewById(R.id.matchDate);
	    	tv.setText(match.getDate() + " - " + match.getTime());
	    	
	    	tv = (TextView) rowView.findViewById(R.id.matchAwayTeam);	    	
	    	tv.setText(match.getAwayTeam());
	    }

	    return rowView;
	}
}
