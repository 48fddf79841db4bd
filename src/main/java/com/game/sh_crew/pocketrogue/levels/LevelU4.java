package com.game.sh_crew.pocketrogue.levels;

/**
 * Six rooms on a four by two plan, with one corridor crossing where a room is missing. One of them
 * is a long hall across two places of the plan. A hidden door opens another way.
 */
public class LevelU4 extends BaseLevel {
    /**
     * The middle hall at columns 11 to 14 runs all 20 rows, from top wall to bottom wall.
     */
    @Override
    public void buildLayout() {
        rows.add("-----      ---- ----");
        rows.add("|..m| ---- |..|#+..|");
        rows.add("|:..| |.^| |..|#|..|");
        rows.add("|.%.+#|.m| |..|#|..|");
        rows.add("|...|#+..| |..|#|..|");
        rows.add("|&..| |..| |..+#|..|");
        rows.add("|m..| -+-- |:.| |.^|");
        rows.add("---+-  #   |..| |..|");
        rows.add("  ##   #   |..| -+--");
        rows.add("  #    #   |..|  #  ");
        // This row holds two '/' marks, at columns 2 and 17.
        rows.add(" -/--  #   |..| -/--");
        rows.add(" |..| ###  |m.| |..|");
        rows.add(" |..| # #  |..| |..|");
        rows.add(" |..| # #  |..| |.^|");
        rows.add(" |..+## ###+.?| |p.|");
        rows.add(" |i.|      |..| |..|");
        rows.add(" ----      |..| |..|");
        rows.add("           |..+#+.m|");
        rows.add("           |p.| |..|");
        rows.add("           ---- ----");
        // Assigned after the rows. This is the highest value in this group, matched only by
        // LevelV4.
        difficulty = 14;
    }
}
