package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a three by three plan, with two corridor crossings where a room is missing. A
 * hidden door opens another way. A leprechaun waits near the stairs.
 */
public class DungeonRoomC extends BaseLevel {
    /**
     * Adds twenty rows of twenty characters, top row first. Every string keeps that width,
     * trailing spaces included.
     */
    @Override
    public void buildLayout() {
        rows.add("         ----  ---- ");
        rows.add("         |..+##|Li| ");
        // The '/' at column 15 has a '#' at column 14 to its left. The corridor reaches that cell
        // from the '+' one row up.
        rows.add(" ########+^.| #/.%| ");
        rows.add(" #       |.(|  |.m| ");
        rows.add(" ##      |^.|  -+-- ");
        rows.add("  #      -+--   #   ");
        rows.add("  #    ####     ##  ");
        rows.add("  #   -+--     --+--");
        rows.add("  #   |.&+#####+...|");
        rows.add("  #   |..|     |...|");
        rows.add("  #   --+-     ---+-");
        rows.add("  ##    #      #### ");
        rows.add(" --+-   ##    -+--- ");
        rows.add(" |..|   -+--  |...| ");
        rows.add(" |..|   |..|  |mim| ");
        rows.add(" |..+###|.p|  |...| ");
        rows.add(" |..|  #|..|  |mi.| ");
        rows.add(" |..|  #+..|  |...| ");
        rows.add(" |..|   ----  |...| ");
        rows.add(" ----         ----- ");
        difficulty = 12;
    }
}
