package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a two by three plan, with one corridor crossing where a room is missing. A hidden
 * door opens another way.
 */
public class LevelYankee extends BaseLevel {
    /**
     * Twenty rows of 20 characters, added north first. The padding spaces keep each row full
     * width.
     */
    @Override
    public void buildLayout() {
        rows.add("  --------          ");
        rows.add("  |..^...+###       ");
        rows.add("  |....i.|  #       ");
        rows.add("  |....^&|  #       ");
        rows.add("  |......|  #       ");
        rows.add("  ----+---  #       ");
        rows.add("   ####     ##      ");
        rows.add("---+------ --+----  ");
        // The '/' at column 11 is the hidden door. It sits two tiles east of the plain '+' at
        // column 9.
        rows.add("|.....m..+#/.....|  ");
        rows.add("|...i.m..| |.m...|  ");
        rows.add("|.p......| |.....|  ");
        rows.add("--------+- -+-----  ");
        rows.add("        #   #       ");
        rows.add("        #   #       ");
        rows.add("   ######   ####    ");
        rows.add("---+-----  ----+--- ");
        rows.add("|.......|  |%.....| ");
        rows.add("|..m....|  |......| ");
        rows.add("|.i.....|  |....i.| ");
        rows.add("---------  -------- ");
        // Assigned after the rows. This matches LevelU2's 3.
        difficulty = 3;
    }
}
