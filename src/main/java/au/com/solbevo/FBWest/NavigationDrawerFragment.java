/*
 * The host activity must implement NavigationDrawerCallbacks, since onAttach casts it. It must
 * also call setUp with the drawer container's id and its DrawerLayout once its views exist.
 * onCreateView builds the list from the drawer_sections string array, and selectItem indexes that
 * same array, so a tapped position always names its own title. Until setUp runs, isDrawerOpen is
 * false and a tap reports without closing anything. After onDetach, taps are not reported.
 */
package au.com.solbevo.FBWest;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import au.com.solbevo.FBWest.Adapters.DrawerAdapter;

/**
 * The navigation drawer: one row per section, drawn by DrawerAdapter. A tap reports the position
 * and the title to the hosting activity, then closes the drawer.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Implemented by the activity that hosts this fragment.
     */
    public interface NavigationDrawerCallbacks {
        /**
         * Called before the title callback for the same tap.
         */
        void onNavigationDrawerItemSelected(int position);
        void onNavigationDrawerItemTextSelected(String title);
    }

    private NavigationDrawerCallbacks mCallbacks;
    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;
    private String[] mSections;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSections = getResources().getStringArray(R.array.drawer_sections);
        ListView drawerListView = new ListView(getActivity());
        drawerListView.setBackgroundColor(getResources().getColor(R.color.DarkAbout));
        drawerListView.setAdapter(new DrawerAdapter(getActivity(), mSections));
        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });
        return drawerListView;
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
    }

    /**
     * Closes the drawer before reporting, so the host handles the selection with the drawer
     * already closing.
     */
    private void selectItem(int position) {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(position);
            mCallbacks.onNavigationDrawerItemTextSelected(mSections[position]);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface fails here with a ClassCastException when
        // the fragment is attached.
        mCallbacks = (NavigationDrawerCallbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }
}
