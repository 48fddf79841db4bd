/*
 * Builds this floor's 20 by 20 text map in the inherited rows list, a small start room above a
 * wide hall, and sets the inherited difficulty to 5.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A hall as wide as the floor, crossed by three bands of traps with gaps in different places.
 */
public class WideTrapHall extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("     ---------      ");
        rows.add("     |..p..i.|      ");
        rows.add("     ----+----      ");
        rows.add("         #          ");
        rows.add("---------+----------");
        rows.add("|..................|");
        rows.add("|..m...............|");
        // The gaps in the three ^ bands move from east (columns 15 to 18) to west (1 to 4) to the
        // middle (10 to 12), so a path that avoids every ^ has to zigzag across the hall.
        rows.add("|^^^^^^^^^^^^^^....|");
        rows.add("|..................|");
        rows.add("|.........i....m...|");
        rows.add("|....^^^^^^^^^^^^^^|");
        rows.add("|..................|");
        rows.add("|..m...............|");
        rows.add("|^^^^^^^^^...^^^^^^|");
        rows.add("|..................|");
        // Both % and & lie below the last band.
        rows.add("|.....&......%.....|");
        rows.add("--------------------");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        difficulty = 5;
    }
}
