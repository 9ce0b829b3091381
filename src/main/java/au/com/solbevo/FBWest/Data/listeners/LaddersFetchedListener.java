/*
 * Callback interface whose one method is handed a single Ladder object.
 */
package au.com.solbevo.FBWest.Data.listeners;

import au.com.solbevo.FBWest.Data.models.Ladder;

public interface LaddersFetchedListener {
    void ladderFetched(Ladder ladder);
}
