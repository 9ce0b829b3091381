/*
 * Holds one fixture's data as strings: competition, round, both teams, scores, date, time and
 * venue details, each behind a plain getter and setter. Scores and the date also have typed views.
 * getHomeScoreInt and getAwayScoreInt parse the score strings to ints, and getDateAsDate parses
 * the date string; each falls back to a default instead of throwing. Some accessor pairs share one
 * field, so setFixtureId and setFixtureID overwrite each other, as do setRoundNumber and setRound.
 * The static key strings give text names for the fields, and the class never reads them itself.
 */
package au.com.solbevo.FBWest.Data.models;

import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Match extends BaseModel {

	/**
	 * Read and written only through the two IsEmpty overloads; false until the setter overload is
	 * called.
	 */
	private boolean _isEmpty = false;

	public boolean IsEmpty() {
		return _isEmpty;
	}

	public void IsEmpty(boolean emptyFlag) {
		this._isEmpty = emptyFlag;
	}

	private String _competitionId;
	private String _fixtureId;
	private String _roundId;
	private String _roundNumber;
	private String _assocName;
	private String _assocURL;
	private String _awayID;
	private String _awayName;
	private String _awayScore;
	private String _awayURL;
	private String _awayFullURL;
	private String _compName;
	private String _compURL;
	private String _date;
	private String _playDate;
	private String _dayPassed;
	private String _detailedResultsURL;
	private String _futureGame;
	private String _homeID;
	private String _homeName;
	private String _homeScore;
	private String _homeURL;
	private String _homeFullURL;
	private String _pastGame;
	private String _time;
	private String _playTime;
	private String _versus;
	private String _resultVerse;
	private String _venueAddress1;
	private String _venueMap;
	private String _venueAddress2;
	private String _venueAddress3;
	private String _venueCountry;
	private String _venueLat;
	private String _venueLong;
	private String _venueName;
	private String _venueState;
	private String _venueURL;
	private String _venueFullURL;
	private String _venuePostCode;
	private String _venueWebsiteURL;
	private String _homeTeam;
	private String _awayTeam;
	/**
	 * Text names for the match fields. They are not derived mechanically from the field names: for
	 * example, AwayFullURLKey holds "AwayURLFull" while its field is _awayFullURL. They are
	 * public, static and non-final, so any code can reassign them.
	 */
	public static String AssocNameKey = "AssocName";
	public static String AssocURLKey = "AssocURL";
	public static String AwayIDKey = "AwayID";
	public static String AwayNameKey = "AwayName";
	public static String AwayScoreKey = "AwayScore";
	public static String AwayURLKey = "AwayURL";
	public static String AwayFullURLKey = "AwayURLFull";
	public static String CompNameKey = "CompName";
	public static String CompURLKey = "CompURL";
	public static String DateKey = "Date";
	public static String DetailedResultsURLKey = "DetailedResultsURL";
	public static String FixtureIDKey = "FixtureID";
	public static String FutureGameKey = "FutureGame";
	public static String HomeIDKey = "HomeID";
	public static String HomeNameKey = "HomeName";
	public static String HomeScoreKey = "HomeScore";
	public static String HomeURLKey = "HomeURL";
	public static String HomeFullURLKey = "HomeURLFull";
	public static String PastGameKey = "PastGame";
	public static String RoundKey = "Round";
	public static String TimeKey = "Time";
	public static String VenueAddress1Key = "VenueAddress1";
	public static String VenueAddress2Key = "VenueAddress2";
	public static String VenueAddress3Key = "VenueAddress3";
	public static String VenueCountryKey = "VenueCountry";
	public static String VenueLatKey = "VenueLat";
	public static String VenueLongKey = "VenueLong";
	public static String VenueNameKey = "VenueName";
	public static String VenueStateKey = "VenueState";
	public static String VenueURLKey = "VenueURL";
	public static String VenueFullURLKey = "VenueURLFull";
	public static String VersusKey = "Versus";
	
	public String getCompetitionId() {
		return _competitionId;
	}

	public void setCompetitionId(String compId) {
		this._competitionId = compId;
	}

	/**
	 * Reads the same _fixtureId field as getFixtureID, so the two getters always return the same
	 * value.
	 */
	public String getFixtureId() {
		return _fixtureId;
	}

	public void setFixtureId(String fixtureId) {
		this._fixtureId = fixtureId;
	}

	public String getRoundId() {
		return _roundId;
	}

	public void setRoundId(String roundId) {
		this._roundId = roundId;
	}

	/**
	 * Reads _roundNumber, the same field that getRound returns and setRound writes; _roundId is a
	 * separate field with its own accessors.
	 */
	public String getRoundNumber() {
		return _roundNumber;
	}

	public void setRoundNumber(String roundNumber) {
		this._roundNumber = roundNumber;
	}

	/**
	 * _homeTeam is a separate field from _homeName, so setting one leaves the other unchanged.
	 */
	public String getHomeTeam() {
		return _homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this._homeTeam = homeTeam;
	}

	public String getVenueMap() {
		return _venueMap;
	}

	public void setVenueMap(String _venueMap) {
		this._venueMap = _venueMap;
	}

	/**
	 * Returns 0 when the home score string is null or empty (TextUtils.isEmpty covers both). It
	 * also returns 0 when the text is not a plain integer, such as "3-1" or " 4", after logging
	 * the parse error. "4" gives 4. A real score of 0 and a missing score therefore look the same.
	 */
	public int getHomeScoreInt() {
		int score = 0;

		if (!TextUtils.isEmpty(this.getHomeScore())) {
			try {
				score = Integer.parseInt(this.getHomeScore());

			} catch (NumberFormatException e) {
				Log.e("Match Model", e.getMessage());
			}
		}
		return score;

	}

	/**
	 * _awayTeam is separate from _awayName; neither setter touches the other field.
	 */
	public String getAwayTeam() {
		return _awayTeam;
	}

	public void setAwayTeam(String _awayTeam) {
		this._awayTeam = _awayTeam;
	}

	/**
	 * Same rules as getHomeScoreInt applied to the away score: null, empty or non-numeric text
	 * gives 0, and "2" gives 2.
	 */
	public int getAwayScoreInt() {
		int score = 0;
		if (!TextUtils.isEmpty(this.getAwayScore())) {
			try {
				score = Integer.parseInt(this.getAwayScore());

			} catch (NumberFormatException e) {
				Log.e("Match Model", e.getMessage());
			}
		}
		return score;
	}

	/**
	 * Leaves every string field null and _isEmpty false; callers fill the match through the
	 * setters.
	 */
	public Match() {

	}

	public void setAssocName(String assocName) {
		this._assocName = assocName;
	}

	public String getAssocName() {
		return this._assocName;
	}

	public void setAssocURL(String assocURL) {
		this._assocURL = assocURL;
	}

	public String getAssocURL() {
		return this._assocURL;
	}

	public void setAwayID(String awayID) {
		this._awayID = awayID;
	}

	public String getAwayID() {
		return this._awayID;
	}

	public void setAwayName(String awayName) {
		this._awayName = awayName;
	}

	public String getAwayName() {
		return this._awayName;
	}

	public void setAwayScore(String awayScore) {
		this._awayScore = awayScore;
	}

	public String getAwayScore() {
		return this._awayScore;
	}

	public void setAwayURL(String awayURL) {
		this._awayURL = awayURL;
	}

	public String getAwayURL() {
		return this._awayURL;
	}

	public void setAwayFullURL(String awayFullURL) {
		this._awayFullURL = awayFullURL;
	}

	public String getAwayFullURL() {
		return this._awayFullURL;
	}

	public void setCompName(String compName) {
		this._compName = compName;
	}

	public String getCompName() {
		return this._compName;
	}

	public void setCompURL(String compURL) {
		this._compURL = compURL;
	}

	public String getCompURL() {
		return this._compURL;
	}

	public void setDate(String date) {
		this._date = date;
	}

	public String getDate() {
		return this._date;
	}

	/**
	 * Parses the date string as "yyyy-MM-dd HH:mm:ss" in English. "2015-04-18 14:30:00" becomes
	 * that moment in the device's default time zone. A null, empty or unparsable string such as
	 * "2015-04-18" returns the current time instead, so callers cannot tell a missing date from
	 * now.
	 */
	public Date getDateAsDate() {
		Date date;

		try {
			if (TextUtils.isEmpty(this.getDate())) {
				date = new Date();
			} else {
				// A new formatter is built on each call because SimpleDateFormat instances are not
				// thread-safe, so none is shared between callers.
				DateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
				date = df.parse(this.getDate());
			}
		} catch (ParseException pe) {
			date = new Date();
		} catch (Exception e) {
			date = new Date();
		}
		return date;
	}

	public void setDetailedResultsURL(String detailedResultsURL) {
		this._detailedResultsURL = detailedResultsURL;
	}

	public String getDetailedResultsURL() {
		return this._detailedResultsURL;
	}

	/**
	 * Writes the same _fixtureId field as setFixtureId; whichever of the two runs last wins.
	 */
	public void setFixtureID(String fixtureID) {
		this._fixtureId = fixtureID;
	}

	public String getFixtureID() {
		return this._fixtureId;
	}

	public void setFutureGame(String futureGame) {
		this._futureGame = futureGame;
	}

	public String getFutureGame() {
		return this._futureGame;
	}

	public void setHomeID(String homeID) {
		this._homeID = homeID;
	}

	public String getHomeID() {
		return this._homeID;
	}

	public void setHomeName(String homeName) {
		this._homeName = homeName;
	}

	public String getHomeName() {
		return this._homeName;
	}

	public void setHomeScore(String homeScore) {
		this._homeScore = homeScore;
	}

	public String getHomeScore() {
		return this._homeScore;
	}

	public void setHomeURL(String homeURL) {
		this._homeURL = homeURL;
	}

	public String getHomeURL() {
		return this._homeURL;
	}

	public void setHomeFullURL(String homeFullURL) {
		this._homeFullURL = homeFullURL;
	}

	public String getHomeFullURL() {
		return this._homeFullURL;
	}

	public void setPastGame(String pastGame) {
		this._pastGame = pastGame;
	}

	public String getPastGame() {
		return this._pastGame;
	}

	/**
	 * Writes _roundNumber, the field setRoundNumber also sets, so the two setters overwrite each
	 * other.
	 */
	public void setRound(String round) {
		this._roundNumber = round;
	}

	public String getRound() {
		return this._roundNumber;
	}

	public void setTime(String time) {
		this._time = time;
	}

	public String getTime() {
		return this._time;
	}

	public void setVenueAddress1(String venueAddress1) {
		this._venueAddress1 = venueAddress1;
	}

	public String getVenueAddress1() {
		return this._venueAddress1;
	}

	public void setVenueAddress2(String venueAddress2) {
		this._venueAddress2 = venueAddress2;
	}

	public String getVenueAddress2() {
		return this._venueAddress2;
	}

	public void setVenueAddress3(String venueAddress3) {
		this._venueAddress3 = venueAddress3;
	}

	public String getVenueAddress3() {
		return this._venueAddress3;
	}

	public void setVenueCountry(String venueCountry) {
		this._venueCountry = venueCountry;
	}

	public String getVenueCountry() {
		return this._venueCountry;
	}

	public void setVenueLat(String venueLat) {
		this._venueLat = venueLat;
	}

	public String getVenueLat() {
		return this._venueLat;
	}

	public void setVenueLong(String venueLong) {
		this._venueLong = venueLong;
	}

	public String getVenueLong() {
		return this._venueLong;
	}

	public void setVenueName(String venueName) {
		this._venueName = venueName;
	}

	public String getVenueName() {
		return this._venueName;
	}

	public void setVenueState(String venueState) {
		this._venueState = venueState;
	}

	public String getVenueState() {
		return this._venueState;
	}

	public void setVenueURL(String venueURL) {
		this._venueURL = venueURL;
	}

	public String getVenueURL() {
		return this._venueURL;
	}

	public void setVenueFullURL(String venueFullURL) {
		this._venueFullURL = venueFullURL;
	}

	public String getVenueFullURL() {
		return this._venueFullURL;
	}

	public void setVersus(String versus) {
		this._versus = versus;
	}

	public String getVersus() {
		return this._versus;
	}

}
