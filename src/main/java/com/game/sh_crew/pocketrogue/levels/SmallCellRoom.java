/*
 * Fixed twenty-row map: a small top room whose corridor branches through a '#' maze to two doors
 * in the top wall of a one-row bottom room.
 */
package com.game.sh_crew.pocketrogue.levels;

public class SmallCellRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        // The first row is blank, so the map's content starts one row down.
        rows.add("                    ");

        rows.add("  ---------         ");
        rows.add("  |..p....|         ");
        rows.add("  |....im.|         ");
        rows.add("  |.......|         ");
        rows.add("  ----+----         ");
        rows.add("      #             ");
        rows.add("  ################# ");
        rows.add("  # # # # # # # # # ");
        rows.add("  # # # # #   # # # ");
        rows.add("  # # #   #   # # # ");
        rows.add("  # # #   #   # # # ");
        rows.add("  #   #   #   # # # ");
        rows.add("  #   #   #   # # # ");
        rows.add(" ##   #   #   # # # ");
        rows.add("      #####   #   # ");
        rows.add("      #       #   # ");
        // The doors at columns 14 and 18 receive the maze's two rightmost columns.
        rows.add("--------------+---+-");
        rows.add("|%............m..mm|");
        rows.add("--------------------");
    }
}
