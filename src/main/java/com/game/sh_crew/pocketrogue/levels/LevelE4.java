/*
 * Overrides buildLayout to add a fixed map of twenty rows, each twenty characters wide, to the
 * inherited rows, top row first, then sets difficulty to 12, as LevelMike does.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a three by three plan, with two corridor crossings where a room is missing.
 */
public class LevelE4 extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("      -----         ");
        rows.add("      |.i.|         ");
        rows.add("  ####+...+#######  ");
        rows.add("  #   --+--      ## ");
        rows.add("  #     #         # ");
        rows.add(" ##     #         # ");
        rows.add(" #      #         # ");
        rows.add(" #      #         # ");
        // Its '+' cells at indexes 1, 8 and 18 each sit right under a '#' in the row above, so
        // moving one of them means moving its corridor too.
        rows.add("-+--- --+--   ----+-");
        rows.add("|...|#+.^.+## |.%..|");
        rows.add("|^..+#|..m| ##+.mi^|");
        rows.add("----- -+---   ------");
        rows.add("       ###          ");
        rows.add("-----  --+-  ------ ");
        rows.add("|:..+# |..|##+....| ");
        rows.add("|...|# |..|# |....| ");
        rows.add("|...|##+.p|# |.i..| ");
        rows.add("|...|  |..|# ------ ");
        rows.add("|.mm|  |..+#        ");
        rows.add("-----  ----         ");
        difficulty = 12;
    }
}
