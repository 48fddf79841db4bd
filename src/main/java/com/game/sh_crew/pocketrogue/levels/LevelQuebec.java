/*
 * Builds a fixed level map from twenty strings of twenty characters, appended in order to the
 * inherited rows list, then sets difficulty to 2.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a three by two plan, with one corridor crossing where a room is missing.
 */
public class LevelQuebec extends BaseLevel {
    @Override
    public void buildLayout() {
        // A cell's column is its index in the string, so each string is padded with spaces to
        // twenty characters to keep the columns aligned.
        rows.add("             ------ ");
        rows.add("            #+....| ");
        rows.add("        ----#|.^..| ");
        rows.add("        |..|#|....| ");
        rows.add("        |..+#|^..i| ");
        rows.add("    ### |..| |....| ");
        rows.add("    # # |..| |....| ");
        rows.add("    # ##+.%| |....| ");
        rows.add("    #   |.i| |....| ");
        rows.add("   ##   ---- --+--- ");
        rows.add("   #           #    ");
        rows.add("  -+--- ----   #### ");
        rows.add("  |...| |m.+#-----+-");
        rows.add("  |...+#|..|#|.....|");
        rows.add("  |.p.|#|.&|#|...p.|");
        rows.add("  |...|#+..|#+.....|");
        rows.add("  |...| |..| |.....|");
        rows.add("  |i..| |..| |.....|");
        rows.add("  |.mm| ---- -------");
        rows.add("  -----             ");
        // 2 is the lowest difficulty any level in this set assigns.
        difficulty = 2;
    }
}
