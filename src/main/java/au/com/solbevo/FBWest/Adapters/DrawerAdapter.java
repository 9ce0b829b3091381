package au.com.solbevo.FBWest.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.solbevo.FBWest.R;

public class DrawerAdapter extends ArrayAdapter<String> {

	private final Context context;
	private final String[] values;

	public DrawerAdapter(Context context, String[] values) {
		super(context, R.layout.navigation_drawer_rowitem, values);
		this.context = context;
		this.values = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and convertView is not reused.
		View rowView = inflater.inflate(R.layout.navigation_drawer_rowitem, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.rowtitle);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.rowimage);
		RelativeLayout rl = (RelativeLayout) rowView.findViewById(R.id.navigation_drawer_rowitem);
		
		textView.setText(values[position]);
		// Change the icon based on the name.
		String s = values[position];
		System.out.println(s);
		// Default icon, kept when no title below matches.
		int image = R.drawable.events_64;

		
		// Titles are compared with the string resources of the current configuration, so a drawer
		// label must equal one of these strings, in any letter case, to get its own icon.
		Resources r = this.getContext().getResources();
		
		// Branches are tried in order and the first match wins. Some icons are shared:
		// title_activity_about and title_activity_myclubs both give about_64, and
		// title_activity_fixtures and title_activity_ladders both give soccerball_64.
		if (s.equalsIgnoreCase(r.getString(R.string.title_activity_about)))
		{
			image = R.drawable.about_64;
		}
		else if (s.equalsIgnoreCase(r.getString(R.string.title_activity_events)))
		{
			image = R.drawable.events_64;
		}
		else if (s.equalsIgnoreCase(r.getString(R.string.title_activity_fixtures)))
		{
			image = R.drawable.soccerball_64;
		}
		else if (s.equalsIgnoreCase(r.getString(R.string.title_activity_myclubs)))
		{
			image = R.drawable.about_64;
		}
		else if (s.equalsIgnoreCase(r.getString(R.string.title_activity_news)))
		{
			image = R.drawable.news_64;
		}
		else if (s.equalsIgnoreCase(r.getString(R.string.title_activity_partners)))
		{
			image = R.drawable.business_64;
		}
		else if (s.equalsIgnoreCase(r.getString(R.string.title_activity_social)))
		{
			image = R.drawable.social_64;
		}
		else if (s.equalsIgnoreCase(r.getString(R.string.title_activity_photos)))
		{
			image = R.drawable.instagram_64;
		}
		else if (s.equalsIgnoreCase(r.getString(R.string.title_activity_clubs)))
		{
			image = R.drawable.clubs_64;
		}
		else if (s.equalsIgnoreCase(r.getString(R.string.title_activity_venues)))
		{
			image = R.drawable.venue_64;
		}
		else if (s.equalsIgnoreCase(r.getString(R.string.title_activity_ladders)))
		{
			image = R.drawable.soccerball_64;
		}

		imageView.setImageResource(image);

		return rowView;
	}
}
