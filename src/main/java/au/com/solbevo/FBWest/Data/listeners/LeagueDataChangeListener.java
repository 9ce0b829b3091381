/*
 * No-argument callback interface signalling that leagues have been processed.
 */
package au.com.solbevo.FBWest.Data.listeners;

public interface LeagueDataChangeListener {
	void onLeaguesProcessed();
}
