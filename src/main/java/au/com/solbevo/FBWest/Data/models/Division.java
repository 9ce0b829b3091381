/*
 * Describes one division within a league and builds its fixture and ladder addresses from
 * DataConfiguration's base parts followed by the competition id.
 */
package au.com.solbevo.FBWest.Data.models;

import au.com.solbevo.FBWest.Data.models.Configuration.DataConfiguration;

public class Division extends BaseModel{
    private String _name = "";
    private String _compId = "";
    private String _leagueName = "";
    public void setName(String theName){ _name = theName; }
    public String getName() { return _name; }
    public void setCompetitionId(String competitionId){ _compId = competitionId; }
    /**
     * The int overload stores the id as text, so 42 becomes "42", and both overloads feed the same
     * URL suffix.
     */
    public void setCompetitionId(int competitionId){ _compId = Integer.toString(competitionId); }
    public String getLeagueName() { return _leagueName;}
	public void setLeagueName(String theLeagueName){ _leagueName = theLeagueName; }
    public String getFixtureURL() {
		return DataConfiguration.BaseURL + DataConfiguration.BaseFixtureURL + _compId;
	}
    public String getLadderURL() { return DataConfiguration.BaseURL + DataConfiguration.BaseLadderURL + _compId; }

}
