/*
 * Holds one event's text, title, dates, links, cost, location and registration flag as strings,
 * with two derived views. getRegistrationRequired turns the stored registration text into a
 * display word, and getEventDateAsDate parses the stored event date into a Date, which
 * EventDateOrderComparator sorts by. Both derived getters fall back to a default rather than fail:
 * an empty registration value gives an empty string, and an empty or unreadable date gives the
 * current time. All other fields start null and are returned exactly as set.
 */
package au.com.solbevo.FBWest.Data.models;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Event extends BaseModel {
    private String _eventText = null;
    private String _eventTitle = null;
    private String _createdDate = null;
    private String _eventDate = null;
    private String _eventURL = null;
    private String _reservationURL = null;
    private String _reservationEmail = null;
    private String _eventImageURL = null;
    private String _eventCost = null;
    private String _RegistrationRequired = null;
    private String _moreEventUrl = null;
    private String _latlong = null;
    private String _locationName = null;

    public String getLocationName() {
        return _locationName;
    }

    public void setLocationName(String locationName) {
        _locationName = locationName;
    }

    public String getLatLong() {
        return _latlong;
    }

    public void setLatLong(String latlong) {
        _latlong = latlong;
    }
    /**
     * Lower-cases the stored text and checks three values: "n", "no" and "false" map to "None", so
     * "No" or "FALSE" also give "None". Any other non-empty text, such as "y" or "maybe", gives
     * "Yes", and null or empty text gives "".
     */
    public String getRegistrationRequired() {
        if(TextUtils.isEmpty(_RegistrationRequired)){
            return "";
        }else {
            if (_RegistrationRequired.toLowerCase().equals("n")
                    || _RegistrationRequired.toLowerCase().equals("no")
                    || _RegistrationRequired.toLowerCase().equals("false")) {
                return "None";
            }else {
                return "Yes";
            }
        }
    }

    public String getMoreEventUrl() {
        return _moreEventUrl;
    }

    public void setMoreEventUrl(String moreEventUrl) {
        this._moreEventUrl = moreEventUrl;
    }

    public void setRegistrationRequired(String registration) {
         this._RegistrationRequired = registration;
    }


    public String getEventText() {
        return _eventText;
    }

    public void setEventText(String _eventText) {
        this._eventText = _eventText;
    }

    public String getEventTitle() {
        return _eventTitle;
    }

    public void setEventTitle(String _eventTitle) {
        this._eventTitle = _eventTitle;
    }

    public String getCreatedDate() {
        return _createdDate;
    }

    public void setCreatedDate(String _createdDate) {
        this._createdDate = _createdDate;
    }

    public String getEventDate() {
        return _eventDate;
    }

    public void setEventDate(String _eventDate) {
        this._eventDate = _eventDate;
    }

    /**
     * Empty date text returns the current time rather than null, so callers always get a Date
     * back.
     */
    public Date getEventDateAsDate(){
        Date eventDate;
        try{
            if(TextUtils.isEmpty(this.getEventDate())){
                eventDate = new Date();
            }else {
                // Expects an English day abbreviation, a comma and a space, then
                // day/month/four-digit year. Text it cannot parse throws ParseException, which the
                // catch below turns into the current time.
                DateFormat df = new SimpleDateFormat("EEE, dd/MM/yyyy", java.util.Locale.ENGLISH);
                eventDate = df.parse(this.getEventDate());
            }
        }catch (ParseException ex){
            eventDate = new Date();
        } catch (Exception ex){
            eventDate = new Date();
        }
        return eventDate;
    }

    public String getEventURL() {
        return _eventURL;
    }

    public void setEventURL(String _eventURL) {
        this._eventURL = _eventURL;
    }

    public String getReservationURL() {
        return _reservationURL;
    }

    public void setReservationURL(String _reservationURL) {
        this._reservationURL = _reservationURL;
    }

    public String getReservationEmail() {
        return _reservationEmail;
    }

    public void setReservationEmail(String _reservationEmail) {
        this._reservationEmail = _reservationEmail;
    }

    public String getEventImageURL() {
        return _eventImageURL;
    }

    public void setEventImageURL(String _eventImageURL) {
        this._eventImageURL = _eventImageURL;
    }

    public String getEventCost() {
        return _eventCost;
    }

    public void setEventCost(String _eventCost) {
        this._eventCost = _eventCost;
    }
}
