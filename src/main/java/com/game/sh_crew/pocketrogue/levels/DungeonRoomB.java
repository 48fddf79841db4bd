package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a three by three plan, with two corridor crossings where a room is missing. A
 * hidden door opens another way. A cassowary waits near the stairs.
 */
public class DungeonRoomB extends BaseLevel {
    /**
     * Adds twenty rows of twenty characters, top row first. The difficulty is assigned only after
     * the grid is complete.
     */
    @Override
    public void buildLayout() {
        rows.add("         ----       ");
        rows.add("-------  |.i|   ----");
        rows.add("|.....+##+..|   |m.|");
        rows.add("|i)...|  |.&|   |..|");
        rows.add("|.....|  ----   -+--");
        rows.add("--+----          #  ");
        rows.add("  #              #  ");
        rows.add("  #     -----   -+--");
        rows.add("--+---- |.^.|   |^.|");
        rows.add("|.....+#+...+###+.(|");
        rows.add("|..m..| |.p.|   --+-");
        rows.add("-+----- -----     # ");
        rows.add(" #               ## ");
        // The '/' at column 17 is entered from the '#' directly above it. That corridor bends from
        // the '+' at column 18 two rows up.
        rows.add(" #             --/--");
        rows.add(" ### ########  |...|");
        rows.add("   ###      #  |%..|");
        rows.add("            #  |...|");
        rows.add("            #  |.E.|");
        rows.add("            ###+.m.|");
        rows.add("               -----");
        difficulty = 8;
    }
}
