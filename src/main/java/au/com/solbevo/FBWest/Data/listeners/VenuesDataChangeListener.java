/*
 * Callback that VenuesManager calls on each subscriber after storing a non-empty venues reply.
 */
package au.com.solbevo.FBWest.Data.listeners;

public interface VenuesDataChangeListener {
	void onVenuesProcessed();
}
