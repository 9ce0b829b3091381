/*
 * Reuses the PhotosActivity web-view screen, overriding its two hooks to load the configured clubs
 * URL under the FBWestOrange action bar colour.
 */
package au.com.solbevo.FBWest;

import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;

/**
 * Shows the configured clubs page.
 */
public class ClubsActivity extends PhotosActivity {

    @Override
    protected String getPageURL() {
        return DataConfiguration.ClubsURL;
    }

    @Override
    protected int getActionBarColor() {
        return R.color.FBWestOrange;
    }
}
