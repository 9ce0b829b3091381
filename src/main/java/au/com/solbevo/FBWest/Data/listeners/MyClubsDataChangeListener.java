/*
 * Four no-argument callbacks: one for a fixtures refresh, and one each for business, events and
 * about processing.
 */
package au.com.solbevo.FBWest.Data.listeners;

public interface MyClubsDataChangeListener {
	void onFixturesDataRefreshed();
	void onMyClubsBusinessDataProcessed();
	void onMyClubsEventsDataProcessed();
	void onMyClubsAboutDataProcessed();
}
