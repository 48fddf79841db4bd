/*
 * Fixed twenty-row map with blank first and last rows, holding four rooms tied together by '#'
 * corridors, including one that runs along row 1 above the top two rooms.
 */
package com.game.sh_crew.pocketrogue.levels;

public class TwoChamberRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("                    ");
        rows.add("  ###############   ");
        rows.add("  #             #   ");

        rows.add("--+-------  ----+---");
        rows.add("|......i.|  |...m..|");
        rows.add("|...m....|  |......|");
        rows.add("-----+----  ---+----");
        rows.add("     #         #    ");
        rows.add("-----/--       ###  ");
        rows.add("|..p...|         #  ");
        rows.add("----+---         #  ");
        rows.add("    #            #  ");
        rows.add("    #            #  ");
        rows.add("                 #  ");

        rows.add("---------------- #  ");
        rows.add("|%..m..........| #  ");
        // The bottom room's only door, on its east wall, meets the column-17 corridor that comes
        // down from the top-right room.
        rows.add("|......i...m...+##  ");
        rows.add("|&..m..........|    ");
        rows.add("----------------    ");
        rows.add("                    ");
        difficulty = 5;
    }
}
