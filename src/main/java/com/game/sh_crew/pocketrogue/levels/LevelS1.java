package com.game.sh_crew.pocketrogue.levels;

/**
 * Four rooms on a three by two plan, with one corridor crossing where a room is missing. One of
 * them is a long hall across two places of the plan. Pillars stand in one room. A hidden door opens
 * another way.
 */
public class LevelS1 extends BaseLevel {
    /**
     * Twenty rows of twenty characters, added top to bottom. Difficulty is not set, so the field
     * keeps its prior value.
     */
    @Override
    public void buildLayout() {
        rows.add("             -------");
        rows.add("             |.....|");
        rows.add(" ----        |.....|");
        rows.add(" |.^|########+.....|");
        rows.add(" |..|# #     |.....|");
        rows.add(" |..+# #     |..im.|");
        rows.add(" |..|  #     |.....|");
        rows.add(" |..|  #     |..m%.|");
        rows.add(" |..|  #     |.....|");
        rows.add(" -+--  #     --+----");
        rows.add("  #    ####### #    ");
        // This is the top wall of the wide room that reaches the right edge. Its rows below carry
        // no trailing padding.
        rows.add("--+-- -------+-/----");
        rows.add("|...| |............|");
        rows.add("|..^| |.........i.!|");
        rows.add("|...| |..|..|..|...|");
        rows.add("|.p.| |............|");
        rows.add("|...| |............|");
        rows.add("|...| |............|");
        rows.add("----- |..........m.|");
        rows.add("      --------------");
    }
}
