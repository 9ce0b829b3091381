/*
 * Sorts events by ascending parsed event date. Events without a readable date compare as the
 * current moment, and any exception is logged and treated as equal.
 */
package au.com.solbevo.FBWest.Data.models;

import android.util.Log;

import java.util.Comparator;

public class EventDateOrderComparator implements Comparator<Event> {
    public int compare(Event event, Event event2) {
        int result =0;

        try{
            result = event.getEventDateAsDate().compareTo(event2.getEventDateAsDate());
        } catch(Exception ex){
            Log.e("Comp Comparator", ex.getMessage());
        }


        return result;
    }
}
