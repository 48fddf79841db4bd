/*
 * Adds a fixed twenty by twenty character map to the inherited rows, top row first, then sets
 * difficulty to 7, as LevelF3 does.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Six rooms on a three by two plan. A hobgoblin waits near the stairs.
 */
public class LevelG3 extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("                ----");
        rows.add("------- ----    |..|");
        // This 'H' and the '%' four rows down share the walls at indexes 16 and 19.
        rows.add("|..mm.| |.^|    |.H|");
        rows.add("|i....| |..|    |..|");
        rows.add("|...i.| |..|    |..|");
        rows.add("|.....|#+..|    |^m|");
        rows.add("|...p.+#|..|    |%.|");
        rows.add("-+----- --+-    |..|");
        rows.add(" ##       ##    -+--");
        rows.add("  #        #     #  ");
        rows.add("--+-       #    -+--");
        rows.add("|..|     --+-   |..|");
        rows.add("|..|     |..|   |..|");
        rows.add("|p.|     |..|   |..|");
        // The '#' run ending at index 8 starts from the '+' at index 3 one row down, through the
        // '#' cells at indexes 4 and 5.
        rows.add("|..| ####+..+###|..|");
        rows.add("|..+##   |..|  #|..|");
        rows.add("|..|     |&.|  #|..|");
        rows.add("----     |?i|  #|..|");
        rows.add("         |.m|  #+..|");
        rows.add("         ----   ----");
        difficulty = 7;
    }
}
