package com.game.sh_crew.pocketrogue.levels;

/**
 * Three rooms on a two by two plan. One of them is a long hall across two places of the plan.
 * Pillars stand in one room. A hidden door opens another way.
 */
public class LevelLima extends BaseLevel {
    /**
     * Twenty rows of twenty characters, added top to bottom.
     */
    @Override
    public void buildLayout() {
        // The top room spans the full width, so this row and the next seven use all twenty
        // columns.
        rows.add("--------------------");
        rows.add("|.^................|");
        rows.add("|...i...m...im.....|");
        rows.add("|...p..............|");
        rows.add("|..................|");
        rows.add("|.....^............|");
        rows.add("|..................|");
        rows.add("|............m.....|");
        rows.add("---+--+-------------");
        rows.add("   #############    ");
        rows.add("   --+--  -----+--- ");
        rows.add("   |...|##/.......| ");
        rows.add("   |...|# |.......| ");
        rows.add("   |..&|# |..|....| ");
        rows.add("   |.p.|# |......^| ");
        rows.add("   |...|# |......i| ");
        rows.add("   |...+# |...%m..| ");
        rows.add("   |i..|  |.......| ");
        rows.add("   -----  --------- ");
        // This all-space row keeps the height at twenty.
        rows.add("                    ");
        difficulty = 6;
    }
}
