package com.game.sh_crew.pocketrogue.levels;

/**
 * A maze of narrow corridors between the start room in the north-west and the stairs room in the
 * south-east, with two rooms lost inside it.
 */
public class MazeLevel extends BaseLevel {
    /**
     * Twenty rows of 20 characters, north first. The start room's door is at column 4, and the
     * stairs room has doors at columns 17 and 13.
     */
    @Override
    public void buildLayout() {
        rows.add("-----               ");
        rows.add("|...|######### ###  ");
        rows.add("|.p.|#   #   # #    ");
        rows.add("|i..+# ##### #####  ");
        rows.add("-----  #---+-# # #  ");
        rows.add(" ##### #|..&+# # #  ");
        rows.add(" #   # #|.m.|    #  ");
        rows.add(" # ### #|i..|#####  ");
        rows.add(" #     #-----  # #  ");
        rows.add(" ####### ####### #  ");
        rows.add(" #         #     #  ");
        rows.add(" ######### # #####  ");
        rows.add("  -----  # # #      ");
        rows.add(" #|..^|# ### # ###  ");
        rows.add(" #|m..|# # # #---+- ");
        rows.add(" #+.i.+# ### #|...| ");
        rows.add(" #-+---      #|.%.| ");
        rows.add(" # ###########+m..| ");
        rows.add("              ----- ");
        // The blank last row keeps the plan at 20 rows.
        rows.add("                    ");
        // Assigned after the rows.
        difficulty = 10;
    }
}
