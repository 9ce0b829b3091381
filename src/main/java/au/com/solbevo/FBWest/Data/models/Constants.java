/*
 * Keeps fixed text values under shared names, such as "News Detail" and "Event Details". A value
 * can differ from its field name, for example MyClubs holds "My Clubs Apps". The fields are public
 * static but not final, so any code can reassign one, and every later reader then sees the new
 * text.
 */
package au.com.solbevo.FBWest.Data.models;

public class Constants {
    public static String Social     = "Social";
	public static String PartnerDetail = "Partner Detail";
	public static String Partners = "Partners";
	public static String News = "News";
    public static String NewsDetail = "News Detail";
	public static String Events = "Events";
	public static String Leagues = "Leagues";
	public static String Divisions = "Divisions";
    public static String EventsDetail= "Event Details";
    public static String About = "About";
    public static String Photos = "Photos";
    public static String Clubs = "Clubs";
    public static String MyClubs = "My Clubs Apps";
	public static String Venues = "Venues";
	public static String Fixtures = "Fixtures";
	public static String Settings = "Settings";
	public static String Matches = "Matches";
    public static String Ladders = "Ladders";
    public static String Ladder = "Ladder";
}
