/*
 * Builds the league and division lists from the JSON configuration held by DataManager, stores
 * them in the shared data, sets the leagues processed flag and notifies listeners; it also opens a
 * calendar app to add a match. Process reads the leagues array, turns each entry into a League
 * whose divisions come from ExtractDivisions, then replaces the stored list, sets the flag true
 * and publishes. On an error it logs, sets the flag false and notifies no one. One instance from
 * Inst() owns the listener list.
 */
package au.com.solbevo.FBWest.Data.Managers;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.format.DateUtils;
import android.util.Log;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.listeners.LeagueDataChangeListener;
import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;
import au.com.solbevo.FBWest.Data.models.Division;
import au.com.solbevo.FBWest.Data.models.League;
import au.com.solbevo.FBWest.Data.models.Match;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeagueManager extends ABaseManager implements IDataProcessor {

    private static final Object LOCK = new Object();
    private static LeagueManager _inst = null;
    private ArrayList<LeagueDataChangeListener> _leagueDataChangeListeners = new ArrayList<LeagueDataChangeListener>();

    /**
     * Reference comparison, so a listener object already subscribed is not added twice.
     */
    public void addLeagueDataChangeListenerSubscriber(LeagueDataChangeListener listener) {
        boolean found = false;
        for (LeagueDataChangeListener leagueDataChangeListener : this._leagueDataChangeListeners) {
            if (leagueDataChangeListener == listener) {
                found = true;
                break;
            }
        }
        if (found == false) {
            this._leagueDataChangeListeners.add(listener);
            Log.i("League Manager", "New Subscriber:" + listener.toString());
        }
    }

    /**
     * Removes by equals(); an unknown listener leaves the list unchanged.
     */
    public void removeLeagueDataChangeListenerSubscriber(LeagueDataChangeListener listener) {
        this._leagueDataChangeListeners.remove(listener);
    }

    /**
     * Tells each subscriber that leagues were processed; it carries no data, so listeners read the
     * new leagues from DataManager.
     */
    private void Publish() {
        if (this._leagueDataChangeListeners != null) {
            for (LeagueDataChangeListener listener : this._leagueDataChangeListeners) {
                listener.onLeaguesProcessed();
            }
        }
    }

    /**
     * Every caller gets the same object and so the same listener list.
     */
    public static LeagueManager Inst() {
        synchronized (LOCK) {
            if (_inst == null) {
                _inst = new LeagueManager();
            }
            return _inst;
        }
    }

    public void Process() {
        // Nothing runs, not even a flag change, while the data's response is null; the leagues
        // themselves come from the configuration file.
        if (DataManager.Inst().getData().getResponse() != null) {
            try {
                JSONArray leaguesJA = DataManager.Inst().getData().getConfigurationFile().getJSONArray(DataConfiguration.LeaguesKey);
                // Cleared before parsing, so if parsing fails the previous leagues are gone and no
                // new list replaces them. The old list is replaced, not emptied, because a shown
                // leagues list may still hold it.
                if (DataManager.Inst().getData().getLeagues() != null && DataManager.Inst().getData().getLeagues().size() > 0) {
                    DataManager.Inst().getData().setLeagues(new ArrayList<League>());
                }
                ArrayList<League> leagues = new ArrayList<League>();

                if (leaguesJA != null) {
                    for (int x = 0, y = leaguesJA.length(); x < y; ++x) {
                        JSONObject leagueObj = leaguesJA.getJSONObject(x);
                        if (leagueObj != null) {
                            League l = new League();
                            // org.json's getString throws JSONException when the key is missing,
                            // which ends the whole run in the catch below with the flag set false.
                            l.setName(leagueObj.getString(DataConfiguration.LeagueNameKey));
                            l.setDivisions(ExtractDivisions(l.getName(), leagueObj.getJSONArray(DataConfiguration.LeagueDivisionsKey)));
                            leagues.add(l);
                        }
                    }
                }
                DataManager.Inst().getData().setLeagues(leagues);
                DataManager.Processed.Leagues(true);
                // Listeners are called only after the new list and the flag are set.
                Publish();
            } catch (JSONException e) {
                Log.e("League Manager, Json ERROR.", e.getMessage());
                DataManager.Processed.Leagues(false);
            } catch (Exception e) {
                Log.e("Fixtures Manager.", e.getMessage());
                DataManager.Processed.Leagues(false);
            }
        }
    }

    /**
     * Builds one Division per object with its name, competition id and the given league name. A
     * null or empty array gives an empty list. On an error it logs, sets the leagues flag false
     * and returns null for that league's divisions; Process then carries on and sets the flag true
     * if nothing else fails.
     */
    private ArrayList<Division> ExtractDivisions(String leagueName, JSONArray divisionsArray) {
        if (divisionsArray != null && divisionsArray.length() >= 1) {
            try {
                ArrayList<Division> list = new ArrayList<Division>();
                for (int x = 0; x < divisionsArray.length(); x++) {
                    JSONObject div = divisionsArray.getJSONObject(x);
                    if (div != null) {
                        Division d = new Division();
                        d.setName(div.getString(DataConfiguration.DivisionNameKey));
                        d.setCompetitionId(div.getString(DataConfiguration.DivisionCompIdKey));
                        d.setLeagueName(leagueName);
                        list.add(d);
                    }
                }
                return list;
            } catch (JSONException e) {
                Log.e("League Manager, Extract Divisions.", e.getMessage());
                DataManager.Processed.Leagues(false);
            } catch (Exception e) {
                Log.e("League Manager, Extract Divisions General.", e.getMessage());
                DataManager.Processed.Leagues(false);
            }
        } else {
            return new ArrayList<Division>();
        }
        return null;
    }

    public void addMatchToCalender(Activity activity, Match match) {
        // The CalendarContract insert intent needs Ice Cream Sandwich; older devices get the
        // legacy edit intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            // The venue name, cut to its first 30 characters, becomes the event description; a
            // 42-character name keeps characters 0 to 29.
            String eventText = match.getVenueName();
            if (eventText != null && eventText.length() > 30) {
                eventText = eventText.substring(0, 30);
            }

            // The event starts at the match date and ends one hour later; the title reads "Round
            // #5, " plus the competition name and the location joins the address lines as "a1, a2
            // a3".
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, match.getDateAsDate().getTime())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, match.getDateAsDate().getTime() + DateUtils.HOUR_IN_MILLIS)
                    .putExtra(CalendarContract.Events.ALL_DAY, false)
                    .putExtra(CalendarContract.Events.TITLE, "Round #" + match.getRound() + ", " + match.getCompName())
                    .putExtra(CalendarContract.Events.DESCRIPTION, eventText)
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, match.getVenueAddress1() + ", " + match.getVenueAddress2() + " " + match.getVenueAddress3())
                    .putExtra(CalendarContract.Events.AVAILABILITY,
                            CalendarContract.Events.AVAILABILITY_BUSY);
            // Starting the intent hands the event to a calendar app; this code writes nothing to
            // the calendar itself.
            activity.startActivity(intent);
        } else {
            // The legacy intent takes millisecond times from a Calendar set to the match date,
            // asks for a yearly repeat and sends no description or location.
            Calendar cal = Calendar.getInstance();
            cal.setTime(match.getDateAsDate());
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setType("vnd.android.cursor.item/event");
            intent.putExtra("beginTime", cal.getTimeInMillis());
            intent.putExtra("allDay", false);
            intent.putExtra("rrule", "FREQ=YEARLY");
            intent.putExtra("endTime", cal.getTimeInMillis() + DateUtils.HOUR_IN_MILLIS);
            intent.putExtra("title", "Round #" + match.getRound() + ", " + match.getCompName());
            activity.startActivity(intent);
        }
    }
}
