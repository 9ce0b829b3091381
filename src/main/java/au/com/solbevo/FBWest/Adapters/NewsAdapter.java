package au.com.solbevo.FBWest.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import au.com.solbevo.FBWest.Data.models.News;
import au.com.solbevo.FBWest.R;

import java.util.ArrayList;

public class NewsAdapter extends ArrayAdapter<News> {

	private Context context;
	private ArrayList<News> items;
	private static LayoutInflater inflater=null;

	public NewsAdapter(Context context, ArrayList<News> items) {
		super(context, R.layout.news_row,items.toArray(new News[items.size()]));
		this.context=context;
		this.items=items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    // Each call inflates a new row, and the supplied convertView is not reused.
	    View rowView = inflater.inflate(R.layout.news_row, parent, false);
	    if(rowView!=null) {
	    	News n = items.get(position);
	    	TextView tv = (TextView) rowView.findViewById(R.id.newstitle);
	    	// The headline is shown as received, without the "&amp;" replacement used elsewhere.
	    	tv.setText(n.getHeadLine());
	    	
	    	TextView subHeader = (TextView) rowView.findViewById(R.id.newssubtitle);
	    	subHeader.setText(n.getPublicationDate());
	    }

	    return rowView;
	}

	
}
