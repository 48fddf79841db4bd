package com.game.sh_crew.pocketrogue.levels;

/**
 * A small arena of monsters in the middle of the floor, ringed by a corridor; the stairs lie past
 * it in the south.
 */
public class SmallArenaLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("  ----------------  ");
        rows.add("  |..p......i....|  ");
        rows.add("  |..............|  ");
        rows.add("  -------+--------  ");
        rows.add("         #          ");
        rows.add("  ###############   ");
        rows.add("  #      #      #   ");
        rows.add("  #   ---+---   #   ");
        rows.add("  #   |.m..m|   #   ");
        // The arena has one door on each side, all fed by the ring corridor. The '&' at its
        // centre, column 9 (from 0), can be reached four ways.
        rows.add("  ####+..&..+####   ");
        rows.add("  #   |m...m|   #   ");
        rows.add("  #   ---+---   #   ");
        rows.add("  #      #      #   ");
        rows.add("  ###############   ");
        rows.add("         #          ");
        rows.add("  -------+--------  ");
        rows.add("  |..............|  ");
        rows.add("  |..i....%......|  ");
        rows.add("  |..............|  ");
        rows.add("  ----------------  ");
        difficulty = 3;
    }
}
