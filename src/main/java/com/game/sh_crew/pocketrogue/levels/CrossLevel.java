/*
 * Builds a five-room cross as twenty rows, appended in order from the first to the last. Its
 * difficulty stays at the inherited 1.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A cross: the middle room opens north, south, east and west onto four rooms.
 */
public class CrossLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("      --------      ");
        rows.add("      |......|      ");
        rows.add("      |..p...|      ");
        rows.add("      |......|      ");
        rows.add("      ---+----      ");
        rows.add("         #          ");
        rows.add("----     #      ----");
        rows.add("|..|  ---+----  |i.|");
        rows.add("|i.|  |......|  |..|");
        rows.add("|..+##+.m....|  |..|");
        // The middle room's east door is one row below its west door at column 6, so the two side
        // corridors reach the side rooms on different rows.
        rows.add("|..|  |..^...+##+..|");
        rows.add("|..|  |....&.|  |..|");
        rows.add("|.m|  ----+---  |.m|");
        rows.add("----      #     ----");
        rows.add("          #         ");
        rows.add("      ----+---      ");
        rows.add("      |....i.|      ");
        rows.add("      |.%....|      ");
        rows.add("      |......|      ");
        rows.add("      --------      ");
    }
}
