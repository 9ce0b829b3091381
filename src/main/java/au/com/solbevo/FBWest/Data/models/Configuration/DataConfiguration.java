/*
 * Everything is a public static field, so any class reads or overwrites it without an instance,
 * and the tests assign values directly. Each ConfigurationKey string is the same as the name of
 * the matching value field, such as "NewsURL" and NewsURL, and the values stay empty strings or 0
 * until something assigns them. The league keys describe nested JSON. A league object has Name and
 * a Divisions array whose entries have Name and CompId, for example {"Name": "Cup", "Divisions":
 * [{"Name": "Open", "CompId": "301"}]}.
 */
package au.com.solbevo.FBWest.Data.models.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys of the configuration file and the URLs read from it (DataManager.UpdateConfiguration
 * writes them), the keys of its leagues, and the settings that do not come from the file.
 */
public class DataConfiguration {
	// Configuration file keys.
	public static final String NewsConfigurationKey = "NewsURL";
	public static final String EventsConfigurationKey = "EventsURL";
	public static final String BusinessConfigurationKey = "BusinessURL";
	public static final String ClubsConfigurationKey = "ClubsURL";
	public static final String FacebookConfigurationKey = "FacebookURL";
	public static final String VenuesConfigurationKey = "VenuesURL";
	public static final String TwitterConfigurationKey = "TwitterURL";
	public static final String LoggingConfigurationKey = "LoggingURL";
	public static final String PhotosConfigurationKey = "PhotosURL";
	public static final String FixturesConfigurationKey = "FixturesURL";
	public static final String LaddersConfigurationKey = "LaddersURL";
	public static final String WebPageConfigurationKey = "WebPageURL";
	public static final String InstagramPageConfigurationKey = "InstagramURL";
	public static final String BaseURLConfigurationKey = "BaseURL";
	public static final String BaseFixtureURLConfigurationKey = "BaseFixtureURL";
	public static final String BaseLadderURLConfigurationKey = "BaseLadderURL";
	public static final String MaximumNumberOfRetriesAccessDeniedKey = "MaximumNumberOfRetriesAccessDenied";
	public static final String UpdateCycleConfigurationKey = "UpdateCycleInDays";

	// League and division keys inside the configuration file.
	public static final String LeaguesKey = "Leagues";
	/**
	 * League and division names share the key Name, so only their nesting tells them apart.
	 */
	public static final String LeagueNameKey = "Name";
	public static final String LeagueDivisionsKey = "Divisions";
	public static final String DivisionNameKey = "Name";
	public static final String DivisionCompIdKey = "CompId";

	// Values read from the configuration file.
	public static String NewsURL = "";
	public static String EventsURL = "";
	public static String BusinessURL = "";
	public static String ClubsURL = "";
	public static String FacebookURL = "";
	public static String VenuesURL = "";
	public static String TwitterURL = "";
	public static String LoggingURL = "";
	public static String PhotosURL = "";
	public static String FixturesURL = "";
	public static String LaddersURL = "";
	public static String WebPageURL = "";
	public static String InstagramURL = "";
	public static String BaseURL = "";
	public static String BaseFixtureURL = "";
	public static String BaseLadderURL = "";
	public static int MaximumNumberOfRetriesAccessDenied = 0;
	public static int UpdateCycleInDays = 0;

	public static String MyClubsAppWebSite = "http://www.myclubsapp.example";

	/**
	 * Starts empty, and nothing in this class adds to it.
	 */
	public static List<CompetitionConfig> Competitions = new ArrayList<CompetitionConfig>();

	// The grounds an event's more_event_url names: a name and a "lat,long" location each.
	public static String GroundOneName = "Coastal Park, Ground One";
	/**
	 * Each location is latitude then longitude, joined by a comma with no space. That is the form
	 * appended to geo: when an event's ground is opened on a map.
	 */
	public static String GroundOneLocation = "-31.9430,115.8290";
	public static String GroundTwoName = "Harbour Reserve, Ground Two";
	public static String GroundTwoLocation = "-32.0560,115.7450";
	public static String GroundFourName = "Northern Fields, Ground Four";
	public static String GroundFourLocation = "-31.8480,115.8050";

	/**
	 * The getters read the field at each call, so a value assigned later is what callers get.
	 */
	public static String getTwitterURL() {
		return TwitterURL;
	}

	public static String getInstgramURL() {
		return InstagramURL;
	}

	public static String getFacebookURL() {
		return FacebookURL;
	}

	public static String getWebPageURL() {
		return WebPageURL;
	}
}
