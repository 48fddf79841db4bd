/*
 * Builds a fixed level map from twenty strings of twenty characters, appended in order to the
 * inherited rows list, then sets difficulty to 7.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a four by two plan, with one corridor crossing where a room is missing.
 */
public class LevelV3 extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("     ----           ");
        rows.add("---- |m^| ---- -----");
        rows.add("|m.| |..|#+..+#+...|");
        rows.add("|..+#+..|#|..| |...|");
        rows.add("|..| |..+#|..| |...|");
        // The [ here and the ( a few strings further down are each the only one of their kind in
        // this map.
        rows.add("|..| |[.| |.^| |..m|");
        rows.add("|..| ---- |p.| |...|");
        rows.add("--+-      |..| |...|");
        rows.add("  #       --+- --+--");
        rows.add("  #         #    #  ");
        rows.add("--+-      --+-   #  ");
        rows.add("|..|      |..|   #  ");
        rows.add("|.%| ---- |..|   #  ");
        rows.add("|..| |(.| |..+####  ");
        rows.add("|..| |i.| |i.| ##   ");
        rows.add("|..| |.^| |..|      ");
        rows.add("|..| |..|#+..|      ");
        rows.add("|.m| |..+#----      ");
        rows.add("|..| ----           ");
        rows.add("----                ");
        // 7 falls between LevelSierra's 6 and LevelS3's 9.
        difficulty = 7;
    }
}
