/*
 * Callback interface whose one method is handed a single Fixture object.
 */
package au.com.solbevo.FBWest.Data.listeners;

import au.com.solbevo.FBWest.Data.models.Fixture;

public interface FixturesFetchedListener {
    void fixturesFetched(Fixture fixture);
}
