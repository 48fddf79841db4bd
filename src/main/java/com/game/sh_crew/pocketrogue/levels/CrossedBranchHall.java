/*
 * Lays out the hall at the bottom and two rooms at the top as twenty fixed-width rows, with the
 * last row left blank. Difficulty keeps its default of 1.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * From the hall two branch corridors climb and cross each other, each ending at the room on the
 * opposite side.
 */
public class CrossedBranchHall extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("-------     ------- ");
        rows.add("|.i...|     |...m.| ");
        rows.add("|.m...|     |..i..| ");
        rows.add("|...&.|     |.%...| ");
        rows.add("---+---     ---+--- ");
        rows.add("   #           #    ");
        // This run of corridor from column 3 to 16 ties together both room doors and all four
        // branch columns, so every branch from the hall reaches both rooms.
        rows.add("   ##############   ");
        rows.add("   #  #      #  #   ");
        rows.add("   #  #      #  #   ");
        rows.add("   #  ########  #   ");
        rows.add("   #  #      #  #   ");
        rows.add("   ####      ####   ");
        rows.add("      #      #      ");
        rows.add("  ----+------+----  ");
        rows.add("  |..............|  ");
        rows.add("  |..p...m.....i.|  ");
        rows.add("  |..............|  ");
        rows.add("  |......^.......|  ");
        rows.add("  ----------------  ");
        rows.add("                    ");
    }
}
