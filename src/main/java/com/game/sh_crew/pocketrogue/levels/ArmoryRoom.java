/*
 * Fixed map of four walled rooms linked by '#' corridors, appended to the inherited rows list one
 * string per map row, top row first, twenty rows in all.
 */
package com.game.sh_crew.pocketrogue.levels;

public class ArmoryRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|..&....%...m......|");
        rows.add("|..................|");
        rows.add("|.........p........|");
        rows.add("|..................|");
        // The top room's bottom wall has '+' at columns 5 and 15, counting from 0, directly above
        // the two corridor columns in the next row.
        rows.add("-----+---------+----");
        rows.add("     #         #    ");
        rows.add("     #      ---+--- ");
        rows.add("     #      |....m| ");
        rows.add("----------  |.....| ");
        rows.add("|........|  |.....| ");
        rows.add("|....^...|  ---+--- ");
        rows.add("|ii......|     #    ");
        rows.add("-----+----     #    ");
        rows.add("     #         #    ");
        rows.add("-----/---------+----");
        rows.add("|..................|");
        rows.add("|.......m....i.....|");
        rows.add("|p.................|");
        rows.add("--------------------");
    }
}
