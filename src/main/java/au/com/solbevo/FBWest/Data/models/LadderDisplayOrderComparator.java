/*
 * Orders ladders by ascending display order. A null display order throws inside the try, is
 * logged, and makes the pair equal.
 */
package au.com.solbevo.FBWest.Data.models;

import android.util.Log;

import java.util.Comparator;

public class LadderDisplayOrderComparator implements Comparator<Ladder>{
    public int compare(Ladder ladder, Ladder ladder2) {
		int result =0;

		try{
		result =ladder.getDisplayOrder().compareTo(ladder2.getDisplayOrder());
		} catch(Exception ex){
		Log.e("Comp Comparator", ex.getMessage());
		}


		return result;
	}
}
