/*
 * Fixed twenty-row map: three separate top rooms whose corridors feed a set of vertical '#'
 * columns, which end at a wide bottom room.
 */
package com.game.sh_crew.pocketrogue.levels;

public class ColumnHallRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("---   --------  ----");
        rows.add("|i|   |i..%.i|  |&.|");
        rows.add("|.|   |....m.|  |..|");
        rows.add("|m|   |..m...|  |.m|");
        // The doors are at columns 1, 10 and 18, and rows 5 and 6 bend the outer two corridors
        // sideways into the columns below.
        rows.add("-+-   ----+---  --+-");
        rows.add(" ##       #       # ");
        rows.add("  # ### # # # ##### ");
        rows.add("  # # # # # # #     ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("  # # # # # # # #   ");
        rows.add("--/-+-/-+-/-+-/-+---");
        rows.add("|.^...^...^...^....|");
        rows.add("|..m...m......m....|");
        rows.add("|........p.....i...|");
        rows.add("--------------------");
        // Difficulty 5, as in ColumnCorridorRoom, whose bottom wall row this layout repeats.
        difficulty = 5;
    }
}
