/*
 * Models one competition with a name, key and display order, plus its fixtures and ladder. Both of
 * those are created empty up front, so their getters return usable objects until a setter replaces
 * them.
 */
package au.com.solbevo.FBWest.Data.models;

import java.util.ArrayList;
import java.util.List;

public class Competition extends BaseModel {
    private String _competitionName;
    private String _competitionKey;
    /**
     * Boxed and left null until setDisplayOrder is called, so CompetitionDisplayOrderComparator
     * can meet a null here.
     */
    private Integer _displayOrder;
    private List<Fixture> _fixtures = new ArrayList<Fixture>();
    private Ladder _ladder = new Ladder();


    public Integer getDisplayOrder() {
        return _displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this._displayOrder = displayOrder;
    }


    public String getName() {
        return _competitionName;
    }

    public void setName(String name) {
        this._competitionName = name;
    }

    public String getKey() {
        return _competitionKey;
    }

    public void setKey(String key) {
        this._competitionKey = key;
    }

    public List<Fixture> getFixtures() {
        return _fixtures;
    }

    public void setFixtures(List<Fixture> fixtures) {
        this._fixtures = fixtures;
    }

    public Ladder getLadder() {
        return _ladder;
    }

    public void setLadder(Ladder ladder) {
        this._ladder = ladder;
    }


}
