/*
 * Callback that NewsManager's Publish calls on every subscriber after a successful parse.
 */
package au.com.solbevo.FBWest.Data.listeners;

public interface NewsDataChangeListener {
	void onNewsProcessed();
}
