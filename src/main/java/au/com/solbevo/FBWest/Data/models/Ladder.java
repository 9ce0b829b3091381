/*
 * Holds one competition's ladder: its name, key, id, display order and round, the teams in it, a
 * URL and the raw response string. The team list starts empty and is shared with callers through
 * getTeams, so sorting it in place with a comparator such as LadderComparator changes the stored
 * order. The display order is a boxed Integer left null until set, which
 * LadderDisplayOrderComparator treats as equal after logging the error.
 */
package au.com.solbevo.FBWest.Data.models;

import java.util.ArrayList;

public class Ladder extends BaseModel {
    private String _competitionName;
    private String _competitionKey;
    private String _competitionId;
    private Integer _displayOrder;
    private ArrayList<Team> _teams = new ArrayList<Team>();
    private String _ladderResponse;
    private String _round;
    private String _ladderURL;

    public void setRound(String round) {_round = round;}
    public String getRound(){return _round;}
    public void  setLadderResponse(String ladderResponse){_ladderResponse =ladderResponse;}
    public String getLadderResponse() {return _ladderResponse;};
    public void setLadderURL(String url){ _ladderURL = url; }
    public String getLadderURL(){ return _ladderURL; }
    public Integer getDisplayOrder() {
        return _displayOrder;
    }
    public void setDisplayOrder(Integer displayOrder) {
        this._displayOrder = displayOrder;
    }

    public String getCompetitionName() {
        return _competitionName;
    }
    public void setCompetitionName(String name) {
        this._competitionName = name;
    }

    public String getCompetitionId()  { return _competitionId;}
    public void setCompetitionId(String theID) { _competitionId = theID; }

    public String getKey() {
        return _competitionKey;
    }
    public void setKey(String key) {
        this._competitionKey = key;
    }
    public ArrayList<Team> getTeams() {
        return _teams;
    }
    public void setTeams(ArrayList<Team> teams) {
        this._teams = teams;
    }

}
