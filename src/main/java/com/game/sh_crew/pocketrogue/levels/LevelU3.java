package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a three by three plan, with one corridor crossing where a room is missing. One of
 * them is a long hall across two places of the plan.
 */
public class LevelU3 extends BaseLevel {
    /**
     * The east room spans the first twelve rows. That is the long hall across two places of the
     * plan.
     */
    @Override
    public void buildLayout() {
        rows.add("----         -------");
        // This corridor crosses the empty top-middle place to reach the hall's west door in the
        // fourth row at column 13.
        rows.add("|..+######## |.....|");
        rows.add("|..|       # |.m...|");
        rows.add("-+--       ##+.....|");
        rows.add(" ##          |....i|");
        rows.add("  #          |.....|");
        rows.add("  #          |.....|");
        rows.add("--+---      #+....p|");
        rows.add("|....|  ----#|.m...|");
        rows.add("|.^..|  |^.+#|.....|");
        rows.add("|...%|  |..| |..im.|");
        rows.add("------  -+-- -+-----");
        rows.add("         #    ####  ");
        rows.add("         #    ---+--");
        rows.add("   ---- -+--  |....|");
        rows.add("   |^.+#|..+##|....|");
        rows.add("   |i.|#|..| #+..i.|");
        rows.add("   |p.|#+.m|  |....|");
        rows.add("   ---- ----  ------");
        // The blank last row keeps the plan at 20 rows.
        rows.add("                    ");
        difficulty = 6;
    }
}
