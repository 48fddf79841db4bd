/*
 * Supplies one fixed floor map: buildLayout appends twenty rows of 20 characters each to the
 * inherited rows list, top row first, and assigns no difficulty. The first row is all spaces.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a three by three plan, with two corridor crossings where a room is missing.
 */
public class DungeonRoomR extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("                    ");
        rows.add("-----               ");
        rows.add("|%..|               ");
        rows.add("|...|   ----        ");
        rows.add("|...|   |..|        ");
        rows.add("---+-   |..+####    ");
        rows.add("   #    ----   #    ");
        rows.add("   #           #### ");
        rows.add("   #   ----   ----+-");
        rows.add("  ##   |..+###|.i^.|");
        rows.add("  #    |..|  #+.[..|");
        rows.add("  #    --+-   ----+-");
        rows.add("  #      #     #### ");
        rows.add("  #    --+--  -+----");
        rows.add("  #    |...+##|....|");
        // Two 'p' glyphs share this row, row index 15, at character indices 9 and 18, one in each
        // of two neighbouring rooms.
        rows.add("--+--- |.p.| #|...p|");
        rows.add("|....+#+.i&| #|m...|");
        rows.add("|....| |.^.| #|....|");
        rows.add("------ ----- #+.m..|");
        rows.add("              ------");
    }
}
