/*
 * Orders teams by ascending position, so position 1 sorts before 2. Equal positions return 0, so a
 * stable sort keeps their relative order.
 */
package au.com.solbevo.FBWest.Data.models;

import java.util.Comparator;

public class LadderComparator implements Comparator<Team> {
    public int compare(Team team, Team team2) {
        int result =0;

        if(team.getPosition() != team2.getPosition()){
            if(team.getPosition() < team2.getPosition()){
                result = -1;
            } else if(team.getPosition() > team2.getPosition()){
                result = 1;
            }
        }


        return result;
    }
}
