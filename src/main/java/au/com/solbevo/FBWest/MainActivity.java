/*
 * Runs the home screen: a grid of tiles, each with a progress bar, an image and a clickable
 * layout, plus a navigation drawer. onCreate subscribes this activity to the data-manager
 * singletons and, when online and configuration has not yet been fetched, starts DataManager's
 * fetch; offline, it shows a dialog instead. As each manager reports its data processed, the
 * matching toggle reads DataManager's Fetched or Processed flag and swaps that tile from loading
 * to ready. The configuration callback chains the league processing, and onDestroy removes every
 * subscription onCreate made. Tile handlers and drawer selections start the other screens.
 */
package au.com.solbevo.FBWest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.Managers.AboutManager;
import au.com.solbevo.FBWest.Data.Managers.BaseManager;
import au.com.solbevo.FBWest.Data.Managers.BusinessManager;
import au.com.solbevo.FBWest.Data.Managers.EventManager;
import au.com.solbevo.FBWest.Data.Managers.IDataProcessor;
import au.com.solbevo.FBWest.Data.Managers.LeagueManager;
import au.com.solbevo.FBWest.Data.Managers.NetworkManager;
import au.com.solbevo.FBWest.Data.Managers.NewsManager;
import au.com.solbevo.FBWest.Data.Managers.VenuesManager;
import au.com.solbevo.FBWest.Data.listeners.ConfigurationDataChangeListener;
import au.com.solbevo.FBWest.Data.listeners.FixturesDataChangeListener;
import au.com.solbevo.FBWest.Data.listeners.LeagueDataChangeListener;
import au.com.solbevo.FBWest.Data.listeners.MyClubsDataChangeListener;
import au.com.solbevo.FBWest.Data.listeners.NewsDataChangeListener;
import au.com.solbevo.FBWest.Data.listeners.VenuesDataChangeListener;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;
import au.com.solbevo.FBWest.Data.models.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * One listener interface per data source lets the managers call back here; each callback either
 * refreshes one tile or starts further processing.
 */
public class MainActivity extends ActionBarActivity
        implements
        NavigationDrawerFragment.NavigationDrawerCallbacks,
        NewsDataChangeListener,
        FixturesDataChangeListener,
        MyClubsDataChangeListener,
        ConfigurationDataChangeListener,
        VenuesDataChangeListener,
        LeagueDataChangeListener {

    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;

    /**
     * Used to store the last screen title. For use in {@link #restoreActionBar()}.
     */
    private CharSequence mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Found in the inflated layout, so it must follow setContentView; onCreateOptionsMenu
        // later reads its drawer state.
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        // Starts as the activity title; onSectionAttached may replace it when a drawer section's
        // fragment attaches.
        mTitle = getTitle();

        // Set up the drawer.
        mNavigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout));

        // Each subscription here has a matching removal in onDestroy, because the manager
        // singletons would otherwise keep calling a destroyed activity.
        NewsManager.Inst().addNewsDataChangeListenerSubscriber(this);
        AboutManager.Inst().addAboutDataChangeListenerSubscriber(this);
        BusinessManager.Inst().addBusinessDataChangeListenerSubscriber(this);
        EventManager.Inst().addEventsDataChangeListenerSubscriber(this);
        DataManager.Inst().addFixturesRefreshedListenerSubscriber(this);
        DataManager.Inst().addConfigurationDataChangedListener(this);
        VenuesManager.Inst().addVenuesDataChangeListenerSubscriber(this);
        LeagueManager.Inst().addLeagueDataChangeListenerSubscriber(this);

        // Fetching starts only when the device is online and configuration has not been fetched,
        // so recreating this screen after a successful fetch does not fetch again.
        if (NetworkManager.isOnline(this)) {
            if (!DataManager.Fetched.Configuration()) {
                DataManager.Inst().FetchData(this);
            }
        } else {
            // Offline, nothing is fetched here, so tiles whose flags are not yet set keep their
            // progress bars; Quit ends the process with System.exit(0) and Cancel only closes the
            // dialog.
            new AlertDialog.Builder(this)
                    .setTitle("Not Connected")
                    .setMessage("This application requires an internet connection.")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            System.exit(0);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }

        // Each tile shows the state of its data as it is now; later callbacks toggle it again.
        setProgressBars();
    }

    @Override
    protected void onDestroy() {
        // The managers outlive this screen, so it unsubscribes from each of them.
        NewsManager.Inst().removeNewsDataChangeListenerSubscriber(this);
        AboutManager.Inst().removeAboutDataChangeListenerSubscriber(this);
        BusinessManager.Inst().removeBusinessDataChangeListenerSubscriber(this);
        EventManager.Inst().removeEventsDataChangeListenerSubscriber(this);
        DataManager.Inst().removeFixturesRefreshedListenerSubscriber(this);
        DataManager.Inst().removeConfigurationDataChangedListener(this);
        VenuesManager.Inst().removeVenuesDataChangeListenerSubscriber(this);
        LeagueManager.Inst().removeLeagueDataChangeListenerSubscriber(this);
        super.onDestroy();
    }

    /**
     * Public so the whole grid can be refreshed at once; each toggle reads its own flag, so their
     * order does not matter.
     */
    public void setProgressBars() {
        toggleSocialLoader();
        toggleAboutLoader();
        toggleEventsLoader();
        toggleBusinessLoader();
        toggleNewsLoader();
        toggleFixturesLoader();
    }

    /**
     * Each toggle keeps one rule: with its flag false the progress bar shows, the image is gone
     * and the tile layout is not clickable; with it true the reverse. For example, while
     * Processed.News() is false the news tile shows its bar and ignores taps until onNewsProcessed
     * runs the toggle again.
     */
    private void toggleSocialLoader() {
        // The social tile is ready once configuration is fetched, not processed.
        findViewById(R.id.socialProgressBar).setVisibility(DataManager.Fetched.Configuration() ? View.GONE : View.VISIBLE);
        findViewById(R.id.socialMainImage).setVisibility(DataManager.Fetched.Configuration() ? View.VISIBLE : View.GONE);
        findViewById(R.id.socialMainLayout).setClickable(DataManager.Fetched.Configuration());
    }

    private void toggleAboutLoader() {
        findViewById(R.id.aboutProgressBar).setVisibility(DataManager.Processed.About() ? View.GONE : View.VISIBLE);
        findViewById(R.id.aboutMainImage).setVisibility(DataManager.Processed.About() ? View.VISIBLE : View.GONE);
        findViewById(R.id.aboutMainLayout).setClickable(DataManager.Processed.About());
    }

    private void toggleEventsLoader() {
        findViewById(R.id.eventsProgressBar).setVisibility(DataManager.Processed.Events() ? View.GONE : View.VISIBLE);
        findViewById(R.id.eventsMainImage).setVisibility(DataManager.Processed.Events() ? View.VISIBLE : View.GONE);
        findViewById(R.id.eventsMainLayout).setClickable(DataManager.Processed.Events());
    }

    private void toggleBusinessLoader() {
        findViewById(R.id.businessProgressBar).setVisibility(DataManager.Processed.Businesses() ? View.GONE : View.VISIBLE);
        findViewById(R.id.businessMainImage).setVisibility(DataManager.Processed.Businesses() ? View.VISIBLE : View.GONE);
        findViewById(R.id.businessMainLayout).setClickable(DataManager.Processed.Businesses());
    }

    private void toggleNewsLoader() {
        findViewById(R.id.newsProgressBar).setVisibility(DataManager.Processed.News() ? View.GONE : View.VISIBLE);
        findViewById(R.id.newsMainImage).setVisibility(DataManager.Processed.News() ? View.VISIBLE : View.GONE);
        findViewById(R.id.newsMainLayout).setClickable(DataManager.Processed.News());
    }

    /**
     * The fixtures tile opens the leagues list, so it is ready once the leagues are processed.
     */
    private void toggleFixturesLoader() {
        findViewById(R.id.fixturesProgressBar).setVisibility(DataManager.Processed.Leagues() ? View.GONE : View.VISIBLE);
        findViewById(R.id.fixturesMainImage).setVisibility(DataManager.Processed.Leagues() ? View.VISIBLE : View.GONE);
        findViewById(R.id.fixturesMainLayout).setClickable(DataManager.Processed.Leagues());
    }

    //region Listeners
    public void onFixturesDataRefreshed() {
        toggleFixturesLoader();
    }

    public void onNewsProcessed() {
        toggleNewsLoader();
    }

    @Override
    public void onFixturesProcessed() {
        toggleFixturesLoader();
    }

    @Override
    public void onLeaguesProcessed() {
        toggleFixturesLoader();
    }

    @Override
    public void onMyClubsBusinessDataProcessed() {
        // Each MyClubs callback refreshes just the tile tied to its own data.
        toggleBusinessLoader();
    }

    @Override
    public void onMyClubsEventsDataProcessed() {
        toggleEventsLoader();
    }

    @Override
    public void onMyClubsAboutDataProcessed() {
        toggleAboutLoader();
    }

    @Override
    public void onConfigurationDataChanged() {
        toggleSocialLoader();

        // Use the Manager Wrapper class to process the rest of the data.
        List<IDataProcessor> processors = new ArrayList<IDataProcessor>();
        processors.add(LeagueManager.Inst());

        BaseManager.ProcessBatch(processors);
    }

    @Override
    public void onVenuesProcessed() {
        // TextUtils.isEmpty is true for null or empty, so VenuesManager is processed only when a
        // venues response is stored.
        if (!TextUtils.isEmpty(DataManager.Inst().getData().getVenuesResponse())) {
            BaseManager.Process(VenuesManager.Inst());
        }
    }

    //endregion Listeners

    // region Events
    public void navigateToSocial(View theView) {
        startActivity(new Intent(this, SocialActivity.class));
    }

    public void navigateToEvents(View theView) {
        startActivity(new Intent(this, EventsActivity.class));
    }

    public void navigateToVenue(View theView) {
        startActivity(new Intent(this, VenuesActivity.class));
    }

    public void navigateToNews(View theView) {
        Intent newsIntent = new Intent(getBaseContext(), NewsActivity.class);
        startActivity(newsIntent);
    }

    public void navigateToPhotos(View theView) {
        Intent photosIntent = new Intent(getBaseContext(), PhotosActivity.class);
        startActivity(photosIntent);
    }

    public void navigateToBusiness(View theView) {
        Intent businessIntent = new Intent(getBaseContext(), PartnersActivity.class);
        startActivity(businessIntent);
    }

    public void navigateToFixtures(View theView) {
        Intent leagueIntent = new Intent(getBaseContext(), LeaguesActivity.class);
        startActivity(leagueIntent);
    }

    public void navigateToMyClubsApp(View theView) {
        // Builds a plain-text send intent with a fixed recipient and subject, wrapped in a
        // chooser; any exception while building or starting it falls back to viewing
        // DataConfiguration.MyClubsAppWebSite. The empty check shows a toast instead of sending.
        try {
            String emailAddress = "info@company.example";

            if (TextUtils.isEmpty(emailAddress)) {
                Toast.makeText(getBaseContext(), "The email address is not valid.", Toast.LENGTH_SHORT).show();
            } else {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ emailAddress });
                emailIntent.setType("text/plain");
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "[MyClubsApp Enquiry]"+" Request for more detail");
                startActivity(Intent.createChooser(emailIntent, "Send request via Email ..."));
            }
        } catch (Exception e) {
            Intent myClubsAppWebsite = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(DataConfiguration.MyClubsAppWebSite));
            startActivity(myClubsAppWebsite);
        }
    }

    public void navigateToAbout(View theView) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    // endregion Events

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // update the main content by replacing fragments
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Drawer positions are zero-based while section numbers start at 1, so position 0 becomes
        // section 1; the fragment hands that number to onSectionAttached when it attaches.
        fragmentManager.beginTransaction()
                .replace(R.id.container, PlaceholderFragment.newInstance(position + 1))
                .commit();
    }

    @Override
    public void onNavigationDrawerItemTextSelected(String sectionName) {
        // Names match case-insensitively against Constants and the first matching branch wins; a
        // name matching no branch starts nothing.
        if (sectionName.equalsIgnoreCase(Constants.Fixtures)) {
            startActivity(new Intent(this, LeaguesActivity.class));
        } else if (sectionName.equalsIgnoreCase(Constants.Divisions)) {
            startActivity(new Intent(this, DivisionsActivity.class));
        } else if (sectionName.equalsIgnoreCase(Constants.Matches)) {
            startActivity(new Intent(this, MatchesActivity.class));
        }else if (sectionName.equalsIgnoreCase(Constants.Ladder)) {
            // LadderActivity gets no extras from here, so it resolves no division and fetches
            // nothing.
            startActivity(new Intent(this, LadderActivity.class));
        }

        //region MyClubs
        else if (sectionName.equalsIgnoreCase(Constants.About)) {
            startActivity(new Intent(this, AboutActivity.class));
        }
        else if (sectionName.equalsIgnoreCase(Constants.Clubs)) {
            startActivity(new Intent(this, ClubsActivity.class));
        }
        else if (sectionName.equalsIgnoreCase(Constants.Divisions)) {
            startActivity(new Intent(this, DivisionsActivity.class));
        }
        else if (sectionName.equalsIgnoreCase(Constants.Events)) {
            startActivity(new Intent(this, EventsActivity.class));
        }
        else if (sectionName.equalsIgnoreCase(Constants.Partners)) {
            startActivity(new Intent(this, PartnersActivity.class));
        }
        else if (sectionName.equalsIgnoreCase(Constants.Venues)) {
            startActivity(new Intent(this, VenuesActivity.class));
        }
        else if (sectionName.equalsIgnoreCase(Constants.Photos)){
            startActivity(new Intent(this, PhotosActivity.class));
        }
        else if (sectionName.equalsIgnoreCase(Constants.Partners)) {
            startActivity(new Intent(this, PartnersActivity.class));
        }
        //endregion
    }

    public void onSectionAttached(int number) {
        // Section 1 gets a fixed title, 2 and 3 come from string resources, and any other number
        // keeps the previous title.
        switch (number) {
            case 1:
                mTitle = "Club Sports Hub";
                break;
            case 2:
                mTitle = getString(R.string.title_section2);
                break;
            case 3:
                mTitle = getString(R.string.title_section3);
                break;
        }
    }

    public void restoreActionBar() {
        // Applies standard navigation mode and mTitle to the support action bar, with the title
        // display flag turned off.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setTitle(mTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result;

        // With the drawer closed it restores the action bar and returns true without adding items;
        // with it open, the result is whatever the base class returns.
        if (!mNavigationDrawerFragment.isDrawerOpen()) {
            // Only show items in the action bar relevant to this screen
            // if the drawer is not showing. Otherwise, let the drawer
            // decide what to show in the action bar.
            restoreActionBar();
            result = true;
        } else {
            result = super.onCreateOptionsMenu(menu);
        }

        return result;
    }

    private void LaunchWebAddress(String webAddress) {
        if(TextUtils.isEmpty(webAddress)) {
            Toast.makeText(getBaseContext(), "The supplied web page address was not valid.", Toast.LENGTH_SHORT).show();
        } else {
            if(webAddress.startsWith("http://") == false && webAddress.startsWith("https://") == false) {
                webAddress = "http://" + webAddress;
            }

            try {
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(webAddress));
                startActivity(browser);
            } catch (Exception e) {
                Toast.makeText(getBaseContext(), "The supplied web page could not be loaded.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // The section number travels in the arguments Bundle, which the framework restores
            // when it recreates the fragment through the empty constructor.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The framework needs a public no-argument constructor to recreate the fragment, so set-up
         * data goes through newInstance's arguments instead.
         */
        public PlaceholderFragment(){}

        @Override
        public View onCreateView(
                LayoutInflater inflater,
                ViewGroup container,
                Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the view to the container
            // itself.
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);

            return rootView;
        }

        @Override
        public void onAttach(Activity activity) {
            // The cast means this fragment may only be attached to MainActivity; the arguments
            // must hold the section number, which newInstance puts there.
            super.onAttach(activity);
            ((MainActivity) activity).onSectionAttached(
                    getArguments().getInt(ARG_SECTION_NUMBER));
        }

    }
}
