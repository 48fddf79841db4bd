/*
 * Adds a fixed twenty by twenty character map to the inherited rows, top row first, then sets
 * difficulty to 3, a value four other levels here share.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a three by two plan, with one corridor crossing where a room is missing.
 */
public class LevelF2 extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("      ----  ------- ");
        rows.add("      |..|  |.....| ");
        rows.add("      |..+##|..m..| ");
        rows.add("      |..| #|.i...| ");
        // The '+' at index 6 opens onto the '#' at index 5; that corridor runs west along the next
        // row to index 2, then down column 2 to the '+' at index 2 seven rows below.
        rows.add("     #+.i| #+.....| ");
        rows.add("  ####|..|  |....%| ");
        rows.add("  #   |i^|  |.....| ");
        rows.add("  #   |..|  |.....| ");
        rows.add("  #   |..|  |...m.| ");
        rows.add("  #   ----  --+---- ");
        rows.add("  #           #     ");
        rows.add("--+-  ----    ####  ");
        rows.add("|..| #+..|       #  ");
        rows.add("|..| #|..|   ----+--");
        rows.add("|..+##|^.|###+.....|");
        rows.add("|..|  |..|#  |....i|");
        rows.add("|.p|  |..|#  |.&.m.|");
        rows.add("|..|  |..+#  |.....|");
        rows.add("|..|  ----   |.m...|");
        rows.add("----         -------");
        difficulty = 3;
    }
}
