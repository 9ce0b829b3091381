/*
 * Groups the matches of one round with its round number, fixture id and competition id. The
 * constructor starts an empty list, so getMatches returns a list until setMatches is given null.
 */
package au.com.solbevo.FBWest.Data.models;

import java.util.ArrayList;
import java.util.List;

public class Round extends BaseModel {

	private String _fixtureId;

	public String getFixtureId() {
		return _fixtureId;
	}

	public void setFixtureId(String fixtureId) {
		this._fixtureId = fixtureId;
	}

	private String _competitionId;

	public String getCompetitionId() {
		return _competitionId;
	}

	public void setCompetitionId(String compId) {
		this._competitionId = compId;
	}

	private List<Match> _matches;
	private String _roundNumber;

	public Round() {
		this._matches = new ArrayList<Match>();
	}

	public List<Match> getMatches() {
		return _matches;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes by the caller show
	 * here.
	 */
	public void setMatches(List<Match> matches) {
		this._matches = matches;
	}

	public String getRoundNumber() {
		return _roundNumber;
	}

	public void setRoundNumber(String roundNumber) {
		this._roundNumber = roundNumber;
	}
}
