package com.game.sh_crew.pocketrogue.levels;

/**
 * A broad road runs straight across the floor from west to east, with houses on both sides opening
 * onto it.
 */
public class SadakLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        // difficulty is never assigned in this method, so it keeps whatever value BaseLevel holds.
        rows.add("------ -------------");
        rows.add("|p...| |.....||...i|");
        rows.add("|....| |..i..||.m..|");
        rows.add("|..i.| |.....||....|");
        rows.add("---+-- ---+--- --+--");
        rows.add("   #      #      #  ");
        // Both '#' rows touch the left and right edges. Each house door, at columns 3, 10 and 17
        // above and 2, 10 and 17 below (from 0), reaches them through one '#'.
        rows.add("####################");
        rows.add("####################");
        rows.add("  #       #      #  ");
        rows.add("--+--   --+---- -+--");
        rows.add("|...|   |.....| |..|");
        rows.add("|.m.|   |..m..| |..|");
        rows.add("|...|   |.....| |.&|");
        rows.add("-----   ---+--- ----");
        rows.add("           #        ");
        rows.add("      -----+-----   ");
        rows.add("      |.........|   ");
        rows.add("      |..%...i..|   ");
        rows.add("      |.........|   ");
        rows.add("      -----------   ");
    }
}
