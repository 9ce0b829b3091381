/*
 * One-method callback interface for being told that configuration data changed.
 */
package au.com.solbevo.FBWest.Data.listeners;

public interface ConfigurationDataChangeListener {
	void onConfigurationDataChanged();
}
