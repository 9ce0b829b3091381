/*
 * Holds one team's standings row in a competition: its name, position and counts of wins, draws,
 * losses and games played, all kept as strings. Position is stored as text by setPosition and
 * parsed to an int on every getPosition call. The static key strings give text names for the
 * columns, and the class never reads them itself.
 */
package au.com.solbevo.FBWest.Data.models;

public class Team {

	private String _key;
	private String _competitionName;
	private String _teamName;
	private int _position;
	private String _positionString;
	private String _wins;
	private String _draws;
	private String _losses;
	private String _played;
	private String _totalPoints;
	private String _forGoals;
	private String _againstGoals;
	private String _difference;
	private String _value;

	public String getDraws() {
		return _draws;
	}

	public void setDraws(String draws) {
		this._draws = draws;
	}

	public String getKey() {
		return _key;
	}

	public void setKey(String key) {
		this._key = key;
	}

	public String getCompetitionName() {
		return _competitionName;
	}

	public void setCompetitionName(String compName) {
		this._competitionName = compName;
	}

	public String getTeamName() {
		return _teamName;
	}

	public void setTeamName(String _teamName) {
		this._teamName = _teamName;
	}

	/**
	 * Parses the string from setPosition on every call, so "3" gives 3. Null or non-numeric text
	 * such as "3=" throws NumberFormatException, which this method does not catch.
	 */
	public int getPosition() {
		return Integer.parseInt(this._positionString);
	}

	public void setPosition(String pos) {
		this._positionString = pos;
	}

	public String getWins() {
		return _wins;
	}

	public void setWins(String _wins) {
		this._wins = _wins;
	}

	public String getLosses() {
		return _losses;
	}

	public void setLosses(String _losses) {
		this._losses = _losses;
	}

	public String getPlayed() {
		return _played;
	}

	public void setPlayed(String played) {
		this._played = played;
	}

	public String getValue() {
		return _value;
	}

	public void setValue(String value) {
		this._value = value;
	}

	/**
	 * The key text does not always match the member names: LossesKey is "Lost", WonKey is "Won"
	 * and DrawnKey is "Drawn".
	 */
	public static String TeamNameKey = "TeamName";
	public static String PositionKey = "Position";
	public static String DrawnKey = "Drawn";
	public static String LossesKey = "Lost";
	public static String PlayedKey = "Played";
	public static String ValueKey = "Value";
	public static String WonKey = "Won";
}
