/*
 * Builds a fixed level map from twenty strings of twenty characters, appended in order to the
 * inherited rows list, then sets difficulty to 3.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a three by two plan, with one corridor crossing where a room is missing.
 */
public class LevelU2 extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("             -------");
        rows.add("             |.....|");
        rows.add("        ---- |.....|");
        rows.add("  ######+..| |....)|");
        rows.add("  #     |..+#|.....|");
        rows.add("  #     |^.|#|.....|");
        rows.add("  #     |..|#|.....|");
        rows.add("  #     -+--#+.....|");
        rows.add(" ##      #   --+----");
        rows.add(" #       #     #    ");
        rows.add("-+----- -+-- --+--- ");
        rows.add("|.....| |..| |....| ");
        rows.add("|.....| |..| |m..&| ");
        rows.add("|.%...| |..+#|....| ");
        rows.add("|m..).| |p.|#+....| ");
        rows.add("|.....| |i.| |....| ");
        // The ? in this string is the map's only one, directly left of an m.
        rows.add("|...?m| |..| |....| ");
        rows.add("|.....| ---- |...^| ");
        rows.add("|.....|      |....| ");
        rows.add("-------      ------ ");
        // 3 is lower than every difficulty set in these levels except LevelQuebec's 2.
        difficulty = 3;
    }
}
