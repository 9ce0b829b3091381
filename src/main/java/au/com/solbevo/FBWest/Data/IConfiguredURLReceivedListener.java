/*
 * Callback interface through which an implementer receives a configured URL string.
 */
package au.com.solbevo.FBWest.Data;

public interface IConfiguredURLReceivedListener {

    void onConfiguredURLReceived(final String url);
}
