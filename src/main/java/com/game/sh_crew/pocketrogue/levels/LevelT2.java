package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a four by two plan, with one corridor crossing where a room is missing. A hidden
 * door opens another way.
 */
public class LevelT2 extends BaseLevel {
    /**
     * Each string is one row, the first at the top. All twenty are twenty characters, so edit by
     * replacing characters in place.
     */
    @Override
    public void buildLayout() {
        rows.add("----      ----      ");
        rows.add("|&^/####  |.m|      ");
        rows.add("|%^|   #  |..| -----");
        rows.add("|..|   #  |..+#|...|");
        rows.add("--+-   #  |i.|#|...|");
        rows.add("  #    #  |..|#+...|");
        rows.add("  #   ##  |im| |...|");
        rows.add("  #   #   ---- ---+-");
        rows.add("  #   #           # ");
        rows.add("--+- -+--         # ");
        rows.add("|..| |..|      ---+-");
        rows.add("|..| |..| ---- |p..|");
        rows.add("|..| |m.| |..| |...|");
        rows.add("|..| |..+#|..+#|...|");
        rows.add("|..|#+..|#|..|#|...|");
        rows.add("|..|#|..|#|..|#|...|");
        rows.add("|i.+#|m.|#|..|#|.i.|");
        rows.add("|..| |..|#+..|#+...|");
        rows.add("---- ---- |..| |...|");
        rows.add("          ---- -----");
        // Assigned after the grid. This method never reads it.
        difficulty = 5;
    }
}
