package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms step down from the north-west corner to the south-east one like a staircase, each
 * sharing a wall and a door with the next.
 */
public class StaircaseLevel extends BaseLevel {
    /**
     * difficulty is never assigned here, so it keeps whatever value BaseLevel holds.
     */
    @Override
    public void buildLayout() {
        rows.add("--------            ");
        rows.add("|p.....|            ");
        rows.add("|....i.|            ");
        rows.add("|......|            ");
        // Each room shares this wall row with the next one, which sits three columns further east.
        // The single '+' steps from column 5 to 8, 11 and 14 (from 0) down the rooms.
        rows.add("-----+-----         ");
        rows.add("   |......|         ");
        rows.add("   |m.....|         ");
        rows.add("   |.....i|         ");
        rows.add("   -----+-----      ");
        rows.add("      |.^....|      ");
        rows.add("      |.....m|      ");
        rows.add("      |......|      ");
        rows.add("      -----+-----   ");
        rows.add("         |....m.|   ");
        rows.add("         |i.....|   ");
        rows.add("         |......|   ");
        rows.add("         -----+-----");
        rows.add("            |&.....|");
        rows.add("            |....%.|");
        rows.add("            --------");
    }
}
