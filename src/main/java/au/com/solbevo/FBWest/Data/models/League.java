/*
 * Names a league and keeps its divisions in a list that starts empty. getDivisions returns that
 * live list, and setDivisions replaces it.
 */
package au.com.solbevo.FBWest.Data.models;

import java.util.ArrayList;

public class League extends  BaseModel {
    private ArrayList<Division> _divisions = new ArrayList<Division>();
    private String _name = "";

    public String getName() { return _name; }

    public void setName(String theName){ _name = theName; }

    public ArrayList<Division> getDivisions() { return _divisions; }

    public void setDivisions(ArrayList<Division> _divisions) {
        this._divisions = _divisions;
    }
}
