/*
 * Builds a fixed level map from twenty strings of twenty characters, appended in order to the
 * inherited rows list, then sets difficulty to 11.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a three by three plan, with two corridor crossings where a room is missing.
 */
public class LevelS4 extends BaseLevel {
    @Override
    public void buildLayout() {
        // Every string here ends with a space, so column 19 stays empty across the whole map.
        rows.add("       ----  -----  ");
        rows.add(" ######+..|  |^^.|  ");
        rows.add(" ##    |..|  |%..|  ");
        rows.add("  #    |..|  ---+-  ");
        rows.add("  #    -+--     #   ");
        rows.add("  #     ##      #   ");
        rows.add("  #    --+--    #   ");
        rows.add(" -+--- |...+##  #   ");
        rows.add(" |...| |i..| #  #   ");
        rows.add(" |...+#|..m| #  #   ");
        rows.add(" |...|#|.im| ####   ");
        rows.add(" |...|#+..m|        ");
        rows.add(" --+-- -----        ");
        rows.add("  ##                ");
        rows.add("--+---       ------ ");
        rows.add("|....+#      |....| ");
        rows.add("|..m.|#----  |....| ");
        rows.add("|.i..|#|..| #+..pi| ");
        rows.add("------#+p.+##|....| ");
        rows.add("       ----  ------ ");
        // Among the values set in these levels, only LevelTango's 12 and LevelU4's 14 are higher
        // than 11.
        difficulty = 11;
    }
}
