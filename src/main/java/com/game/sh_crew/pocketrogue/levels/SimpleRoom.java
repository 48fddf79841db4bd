/*
 * Places one walled room at columns 2 to 16 of rows 3 to 13, with three blank rows above it and
 * six below, so the list still holds twenty rows. No difficulty is assigned.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * One simple room with everything in it.
 */
public class SimpleRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("  ---------------   ");
        rows.add("  |.............|   ");
        rows.add("  |.p.......i...|   ");
        rows.add("  |.............|   ");
        rows.add("  |.............|   ");
        // The single 'm' sits at column 9 of row 7, near the middle of the room's interior.
        rows.add("  |......m......|   ");
        rows.add("  |.............|   ");
        rows.add("  |.............|   ");
        rows.add("  |...&......%..|   ");
        rows.add("  |.............|   ");
        rows.add("  ---------------   ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
    }
}
