/*
 * A Match subclass that adds nothing; construction just runs Match's no-argument constructor.
 */
package au.com.solbevo.FBWest.Data.models;

public class EmptyMatch extends Match {
    public EmptyMatch(){
        super();
    }
}
