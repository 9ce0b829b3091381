/*
 * One-method, no-argument callback interface for a received My Clubs response.
 */
package au.com.solbevo.FBWest.Data.listeners;

public interface MyClubsResponseReceived {
	void onMyClubsResponseReceived();
}
