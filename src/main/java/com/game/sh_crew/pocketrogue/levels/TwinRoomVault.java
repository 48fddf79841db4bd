package com.game.sh_crew.pocketrogue.levels;

/**
 * The town: the warehouse room (its ten ; slots at x 1-5, y 1-2) and the shop house side by side
 * above the square, where the villagers stand, and the house with the stairs below.
 */
public class TwinRoomVault extends BaseLevel {
    /**
     * difficulty is never assigned here, so it keeps whatever value BaseLevel holds.
     */
    @Override
    public void buildLayout() {
        rows.add("-------  -----------");
        // These ten ';' cells are the x 1-5, y 1-2 named above, counted from 0 at the grid's
        // top-left. Moving them means changing that note too. Below, two 'p' stand stacked at
        // column 9.
        rows.add("|;;;;;|  |v.......$|");
        rows.add("|;;;;;|  |.........|");
        rows.add("|.....|  |.........|");
        rows.add("---+---  -----+-----");
        rows.add("   #          #     ");
        rows.add("   #          #     ");
        rows.add("---+----------+-----");
        rows.add("|..................|");
        rows.add("|..w.....p.....x...|");
        rows.add("|........p.........|");
        rows.add("|....y.............|");
        rows.add("---------+----------");
        rows.add("         #          ");
        rows.add("         #          ");
        rows.add("   ------+------    ");
        rows.add("   |...........|    ");
        rows.add("   |.z.....%...|    ");
        rows.add("   |...........|    ");
        rows.add("   -------------    ");
    }
}
