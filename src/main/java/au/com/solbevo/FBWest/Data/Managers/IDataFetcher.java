/*
 * Contract for a type that starts a data fetch taking no arguments.
 */
package au.com.solbevo.FBWest.Data.Managers;

public interface IDataFetcher {
    public void Fetch();
}
