/*
 * Fixed twenty-row map in which a top room and a bottom room are joined by eight parallel vertical
 * '#' corridors, each ten rows long.
 */
package com.game.sh_crew.pocketrogue.levels;

public class ColumnCorridorRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|i............&...%|");
        rows.add("|..................|");
        rows.add("|.m...m...m...m....|");
        // The doors sit at the even columns 2 to 16, and in the bottom wall those same columns
        // alternate '/' and '+'.
        rows.add("--+-+-+-+-+-+-+-+---");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("--/-+-/-+-/-+-/-+---");
        rows.add("|...p...p...p....^D|");
        rows.add("|.................^|");
        rows.add("|...............i..|");
        rows.add("--------------------");
        // Sets the inherited difficulty to 5, the value used by every layout here that assigns it.
        difficulty = 5;
    }
}
