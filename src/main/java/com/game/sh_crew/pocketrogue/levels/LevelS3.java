/*
 * Builds a fixed level map from twenty strings of twenty characters, appended in order to the
 * inherited rows list, then sets difficulty to 9.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a two by four plan, with one corridor crossing where a room is missing.
 */
public class LevelS3 extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add(" --------  ---------");
        // This string and the next each hold one ^ cell; the map's only other ^ is near the bottom
        // right, in the second-to-last string.
        rows.add(" |i.^...+##+.....m.|");
        rows.add(" |.^....|  |..m....|");
        rows.add(" ----+---  -+-------");
        rows.add("     #      ##      ");
        rows.add("     #     --+---   ");
        rows.add("     #     |...%|   ");
        rows.add("   #####   |....|   ");
        rows.add("       #   ------   ");
        rows.add("       #            ");
        rows.add("  -----+-  ---------");
        rows.add("  |..&..|##+..i....|");
        rows.add("  |.....+# |.mi....|");
        rows.add("  --+----  ------+--");
        rows.add("    #         ####  ");
        rows.add("    ##     ---+---  ");
        rows.add("-----+---  |.....|  ");
        rows.add("|.......| #+.....|  ");
        rows.add("|p..mi..+##|....^|  ");
        rows.add("---------  -------  ");
        // 9 is shared with LevelT3.
        difficulty = 9;
    }
}
