/*
 * Stand-in for the sectioned list adapter library, which no registry serves: a list of sections,
 * each a header row followed by the rows of its own adapter. Positions count the headers.
 */
package sectionedlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SeparatedListAdapter extends BaseAdapter {
    private static final int HEADER_TYPE = 0;
    private final ArrayAdapter<String> headers;
    private final List<Adapter> sections = new ArrayList<Adapter>();

    public SeparatedListAdapter(Context context, int headerLayout) {
        headers = new ArrayAdapter<String>(context, headerLayout);
    }

    public void addSection(String header, Adapter adapter) {
        headers.add(header);
        sections.add(adapter);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Adapter section : sections) {
            count += section.getCount() + 1;
        }
        return count;
    }

    /** The header's title at a header row, else the section adapter's item. */
    @Override
    public Object getItem(int position) {
        for (int s = 0; s < sections.size(); s++) {
            int size = sections.get(s).getCount() + 1;
            if (position == 0) return headers.getItem(s);
            if (position < size) return sections.get(s).getItem(position - 1);
            position -= size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        int types = 1;
        for (Adapter section : sections) {
            types += section.getViewTypeCount();
        }
        return types;
    }

    @Override
    public int getItemViewType(int position) {
        int typeOffset = 1;
        for (Adapter section : sections) {
            int size = section.getCount() + 1;
            if (position == 0) return HEADER_TYPE;
            if (position < size) return typeOffset + section.getItemViewType(position - 1);
            position -= size;
            typeOffset += section.getViewTypeCount();
        }
        return -1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != HEADER_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (int s = 0; s < sections.size(); s++) {
            int size = sections.get(s).getCount() + 1;
            if (position == 0) return headers.getView(s, convertView, parent);
            if (position < size) return sections.get(s).getView(position - 1, convertView, parent);
            position -= size;
        }
        return null;
    }
}
