/*
 * Fixed twenty-row map of three stacked rooms; the middle room has a door on each of its four
 * sides, and its side doors feed corridors that loop down to the bottom room.
 */
package com.game.sh_crew.pocketrogue.levels;

public class CrossHallRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("     ----------     ");
        rows.add("     |...%....|     ");
        rows.add("     |......m.|     ");
        rows.add("     ----+-----     ");
        rows.add("         #          ");
        rows.add("         #          ");
        rows.add("     ----+-----     ");
        rows.add("     |...m....|     ");
        rows.add("     |........|     ");
        rows.add("  ###+..m.....+#### ");
        rows.add("  #  |........|   # ");
        rows.add("  #  |.......&|   # ");
        rows.add("  #  -----+----   # ");
        rows.add("  #       #       # ");
        // Here the west loop meets the corridor from the middle room's south door, and both
        // continue down column 10 to the bottom room's top door.
        rows.add("  #########       # ");
        rows.add("          #       # ");
        rows.add("     -----+----   # ");
        rows.add("     |i.....m.|   # ");
        rows.add("     |...p....+#### ");
        rows.add("     ----------     ");
    }
}
