/*
 * Supplies one fixed floor map, a pillared hall over a smaller room: buildLayout appends twenty
 * rows of 20 characters each to the inherited rows list, then sets difficulty to 3.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A hall with its pillars set out on a regular grid, and the stairs in a room below.
 */
public class GridHallLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|p.................|");
        rows.add("|............i.....|");
        // Pillars reuse the wall glyph '|' at indices 3, 6, 9, 12 and 15; this row and its copies
        // three and six rows lower give 15 pillars.
        rows.add("|..|..|..|..|..|...|");
        rows.add("|.........m........|");
        rows.add("|.......^..........|");
        rows.add("|..|..|..|..|..|...|");
        rows.add("|..................|");
        rows.add("|......i...........|");
        rows.add("|..|..|..|..|..|...|");
        rows.add("|...m..............|");
        rows.add("|...............m..|");
        rows.add("|..................|");
        rows.add("-----------------+--");
        rows.add("                 #  ");
        rows.add("                 #  ");
        rows.add("        ---------+--");
        rows.add("        |.%.i......|");
        rows.add("        |.....&....|");
        rows.add("        ------------");
        difficulty = 3;
    }
}
