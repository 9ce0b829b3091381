/*
 * Holds a fixture's name, competition id, URL, a raw response string and its matches. The matches
 * list starts empty, and getMatches returns that same list, so changes made through it show in
 * getMatchCount. setMatches swaps in a new list, and getMatchCount throws if that list is null.
 */
package au.com.solbevo.FBWest.Data.models;

import java.util.ArrayList;

public class Fixture extends BaseModel {
    private String _fixtureName;
    private String _fixtureResponse;
    private String _fixtureURL;
    private String _competitionId;
    private ArrayList<Match> _matches = new ArrayList<Match>();

    public void setFixtureURL(String url) {_fixtureURL = url;}


    public String getFixtureURL() {return _fixtureURL;}

    public void setFixtureResponse(String xmlString) {
        _fixtureResponse = xmlString;
    }
    public String getFixtureResponse() {
        return _fixtureResponse;
    }

    public String getCompetitionId(){ return _competitionId; }
    public void setCompetitionId(String compId){ _competitionId = compId; }

    public String getName() {
        return _fixtureName;
    }
    public void setName(String name) {
        this._fixtureName = name;
    }
    public ArrayList<Match> getMatches() {
        return _matches;
    }
    public void setMatches(ArrayList<Match> matches) {
        this._matches = matches;
    }
    public int getMatchCount(){
        return _matches.size();
    }
}
