/*
 * Adds a fixed twenty by twenty character map to the inherited rows, top row first, then sets
 * difficulty to 12, as LevelE4 does.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Six rooms on a two by three plan. A hidden door opens another way.
 */
public class LevelMike extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("---------           ");
        rows.add("|...i.m.|           ");
        rows.add("|....^..+# -------  ");
        // The only '/' is at index 11, reached from the '+' at index 8 one row up through the '#'
        // cells at indexes 9 and 10.
        rows.add("--+------##/..%..|  ");
        rows.add("  #        |.....|  ");
        rows.add("  #        -+-----  ");
        rows.add("  #         #       ");
        rows.add("  #         ####    ");
        rows.add(" -+------- ----+-   ");
        rows.add(" |.......+#|.m..|   ");
        rows.add(" |...^^m.|#+...i|   ");
        rows.add(" -+------- --+---   ");
        rows.add("  ###        #####  ");
        rows.add("----+---   ------+--");
        rows.add("|......+#  |.......|");
        rows.add("|i.....|###+.......|");
        rows.add("|.m...p|   |.......|");
        rows.add("|m.....|   |......i|");
        rows.add("--------   ---------");
        // The blank last row keeps the map at twenty rows.
        rows.add("                    ");
        difficulty = 12;
    }
}
