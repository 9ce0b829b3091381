/*
 * Contract for a type that processes already loaded data; LeagueManager implements it.
 */
package au.com.solbevo.FBWest.Data.Managers;

public interface IDataProcessor {
    void Process();
}
