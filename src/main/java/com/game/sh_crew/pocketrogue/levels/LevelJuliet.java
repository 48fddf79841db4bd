/*
 * Adds a fixed twenty by twenty character map to the inherited rows, top row first, then sets
 * difficulty to 3.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a four by two plan, with one corridor crossing where a room is missing.
 */
public class LevelJuliet extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("     ----      -----");
        rows.add("---- |..|      |.%.|");
        rows.add("|..|#+..|      |...|");
        // This corridor, indexes 9 to 14, comes up column 9 from the '+' at index 8 five rows down
        // and ends at the '+' at index 15.
        rows.add("|..|#|..|######+...|");
        rows.add("|..|#|..|#     |...|");
        rows.add("|..|#|..|#     |...|");
        rows.add("|..|#|..|#     |...|");
        rows.add("|..|#|..|#     |..i|");
        rows.add("|..+#|..+#     |..m|");
        rows.add("---- -+--      -----");
        rows.add("      #             ");
        rows.add("----  ##        ----");
        rows.add("|^.| --+-       |..|");
        rows.add("|..|#+..|       |..|");
        rows.add("|..+#|..| ----  |..|");
        rows.add("|i.| |.p| |^m|##+.m|");
        rows.add("|..| |i.| |..|# |..|");
        rows.add("---- |..+#|..|# ----");
        rows.add("     ----#+..+#     ");
        rows.add("          ----      ");
        difficulty = 3;
    }
}
