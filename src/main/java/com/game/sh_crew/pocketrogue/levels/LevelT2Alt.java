package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a four by two plan, with one corridor crossing where a room is missing. A hidden
 * door opens another way. It is LevelT2 mirrored from east to west, with its own finds.
 */
public class LevelT2Alt extends BaseLevel {
    /**
     * Rows go in from north to south, all 20 characters wide. As an east-west mirror of LevelT2,
     * column c here matches column 19 - c there.
     */
    @Override
    public void buildLayout() {
        rows.add("      ----      ----");
        // The '/' at column 16, counting from 0, is the hidden door. Every other door is a '+'.
        rows.add("      |.%|  ####/..|");
        rows.add("----- |.i|  #   |..|");
        rows.add("|..^|#+..|  #   |..|");
        rows.add("|...|#|..|  #   -+--");
        rows.add("|...+#|m.|  #    #  ");
        rows.add("|...| |..|  ##   #  ");
        rows.add("-+--- ----   #   #  ");
        rows.add(" #           #   #  ");
        rows.add(" #         --+- -+--");
        rows.add("-+---      |..| |..|");
        rows.add("|...| ---- |&.| |m.|");
        rows.add("|..?| |..| |..| |..|");
        rows.add("|..i|#+..|#+..| |..|");
        rows.add("|...|#|..|#|..+#|..|");
        rows.add("|...|#|..|#|p.|#|..|");
        rows.add("|...|#|..|#|..|#+..|");
        rows.add("|...+#|..+#|..| |..|");
        rows.add("|...| |..| ---- ----");
        rows.add("----- ----          ");
    }
}
