/*
 * Orders competitions by ascending display order. Any exception, such as a null competition or
 * display order, is logged and the pair is treated as equal.
 */
package au.com.solbevo.FBWest.Data.models;

import android.util.Log;

import java.util.Comparator;

public class CompetitionDisplayOrderComparator implements Comparator<Competition> {
    @Override
    public int compare(Competition competition, Competition competition2) {
        int result =0;

        try{
            result =competition.getDisplayOrder().compareTo(competition2.getDisplayOrder());
        } catch(Exception ex){
            Log.e("Comp Comparator", ex.getMessage());
        }


        return result;
    }
}
