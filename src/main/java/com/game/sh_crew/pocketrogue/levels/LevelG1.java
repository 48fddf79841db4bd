package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a two by three plan. One of them is a long hall across two places of the plan.
 */
public class LevelG1 extends BaseLevel {
    /**
     * Twenty rows of twenty characters are added in order, so the first string is the top of the
     * map.
     */
    @Override
    public void buildLayout() {
        rows.add(" --------- -------  ");
        rows.add(" |.......| |.....|  ");
        rows.add(" |..p....| |..%..|  ");
        rows.add(" |......i| |.....|  ");
        rows.add(" -+------- |....m|  ");
        rows.add("  #######  -+-----  ");
        rows.add("      #######       ");
        // The hall below spans all twenty columns, so this row and the two under it carry no
        // padding.
        rows.add("------+-+-----------");
        rows.add("|...[..............|");
        rows.add("|..im..^.....m.....|");
        rows.add("-----------+-----+--");
        rows.add("      ######     #  ");
        rows.add("------+-      ####  ");
        rows.add("|..p...|    --+---- ");
        rows.add("|......|    |.....| ");
        rows.add("|......|  ##+.....| ");
        rows.add("|......|  # |.....| ");
        rows.add("|......+### |.....| ");
        rows.add("|......|    |&....| ");
        rows.add("--------    ------- ");
        // Set last. Nothing here reads it.
        difficulty = 3;
    }
}
