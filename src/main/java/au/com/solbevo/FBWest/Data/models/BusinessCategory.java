/*
 * Groups businesses under a category name in a list that starts empty and is handed out as the
 * same list, so adding through getBusinesses changes the count.
 */
package au.com.solbevo.FBWest.Data.models;

import java.util.ArrayList;

public class BusinessCategory extends BaseModel {
    private String _categoryName = null;
    private ArrayList<Business> _businesses = new ArrayList<Business>();
    public String getCategoryName() { return _categoryName;}
    public void setCategoryName(String categoryName) { this._categoryName = categoryName;}
    public void setBusinesses(ArrayList<Business> businesses) {_businesses = businesses;}
    public ArrayList<Business> getBusinesses() { return _businesses;}
    /**
     * Reads the size of the current list, so it throws if setBusinesses was given null.
     */
    public int getBusinessCount() { return _businesses.size();}
}
