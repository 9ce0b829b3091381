/*
 * No-argument callback interface signalling that fixtures have been processed.
 */
package au.com.solbevo.FBWest.Data.listeners;

public interface FixturesDataChangeListener {
    void onFixturesProcessed();
}
