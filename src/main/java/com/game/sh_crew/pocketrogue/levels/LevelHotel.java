/*
 * Adds a fixed twenty by twenty character map to the inherited rows, top row first; difficulty is
 * never assigned here, so it keeps whatever value it already had.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a two by three plan, with one corridor crossing where a room is missing.
 */
public class LevelHotel extends BaseLevel {
    @Override
    public void buildLayout() {
        // This row and the next two are all spaces, so every drawn cell sits three rows below the
        // first row of the map.
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("         ---------- ");
        rows.add("   ######+.p......| ");
        rows.add("   #     |.[......| ");
        rows.add("   #     -----+---- ");
        rows.add("   #          ##    ");
        rows.add("---+---- ------+----");
        rows.add("|......| |.^.....p.|");
        rows.add("|......+#+.........|");
        rows.add("--+----- -----+-----");
        rows.add("  #####       #     ");
        rows.add("   ---+-      #     ");
        rows.add("   |...|   ####     ");
        rows.add("   |..m| --+------- ");
        rows.add("   |..%| |........| ");
        rows.add("   |.m.| |........| ");
        rows.add("   |i..+#+.i....&.| ");
        rows.add("   ----- ---------- ");
    }
}
