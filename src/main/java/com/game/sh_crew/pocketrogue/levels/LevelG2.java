package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a three by two plan. One of them is a long hall across two places of the plan.
 */
public class LevelG2 extends BaseLevel {
    /**
     * Rows are added top to bottom, and each of the twenty strings is twenty characters. Replace
     * characters in place rather than inserting or deleting.
     */
    @Override
    public void buildLayout() {
        rows.add("        ----  ------");
        rows.add("------  |p.|  |....|");
        rows.add("|[.m.|  |..|  |....|");
        rows.add("|....+##+.i| #+....|");
        rows.add("|....|  |..| #|....|");
        rows.add("-+----  |m.| #+....|");
        rows.add(" #      |^.+##|....|");
        rows.add(" #      ---- #|....|");
        rows.add(" #####       #|...m|");
        rows.add(" ----+- -----#|....|");
        rows.add(" |....|#+...|#|....|");
        rows.add(" |....|#|...|#|....|");
        rows.add(" |....|#|...|#|....|");
        rows.add(" |....|#|%i.|#|....|");
        rows.add(" |....+#|..i|#|....|");
        rows.add(" |....| |^..|#|....|");
        rows.add(" |....| |...+#|....|");
        rows.add(" |...m| |...| |....|");
        rows.add(" |....| |...| |....|");
        rows.add(" ------ ----- ------");
        // Assigned after the rows. This method never reads it.
        difficulty = 4;
    }
}
