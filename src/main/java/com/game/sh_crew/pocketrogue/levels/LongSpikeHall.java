package com.game.sh_crew.pocketrogue.levels;

/**
 * A long hall from north to south with a line of spikes winding down its length between the start
 * and the stairs.
 */
public class LongSpikeHall extends BaseLevel {
    /**
     * Twenty rows of 20 characters, added north first. The hall's floor spans columns 5 to 14.
     */
    @Override
    public void buildLayout() {
        rows.add("    ------------    ");
        rows.add("    |...p......|    ");
        rows.add("    |..........|    ");
        // Columns 5 to 7 stay free of spikes in every row, so a path from top to bottom never has
        // to cross one.
        rows.add("    |...^^^^...|    ");
        rows.add("    |......^...|    ");
        rows.add("    |..m...^...|    ");
        rows.add("    |....^^^...|    ");
        rows.add("    |....^.....|    ");
        rows.add("    |....^...i.|    ");
        rows.add("    |....^^^^..|    ");
        rows.add("    |.......^..|    ");
        rows.add("    |.i.....^..|    ");
        rows.add("    |....^^^^..|    ");
        rows.add("    |....^...m.|    ");
        rows.add("    |....^.....|    ");
        rows.add("    |....^^^^^.|    ");
        rows.add("    |..&.......|    ");
        rows.add("    |......%...|    ");
        rows.add("    ------------    ");
        // The blank last row keeps the plan at 20 rows.
        rows.add("                    ");
        difficulty = 5;
    }
}
