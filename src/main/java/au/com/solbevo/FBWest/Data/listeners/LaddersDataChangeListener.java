/*
 * No-argument callback interface signalling that ladders have been processed.
 */
package au.com.solbevo.FBWest.Data.listeners;

public interface LaddersDataChangeListener {
    void onLaddersProcessed();
}
