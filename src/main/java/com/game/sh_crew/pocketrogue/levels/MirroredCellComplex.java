/*
 * Lays out a 20 by 20 grid whose walls fill rows 0 to 16, leaving rows 17 to 19 as blank padding,
 * and sets difficulty to 3.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A complex of eight cells mirrored exactly about its middle, four on each side of one long hall.
 */
public class MirroredCellComplex extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|.i.|....p.....|...|");
        // Row 2 has '+' at columns 4 and 15, one door from each side column of cells into the
        // central hall; rows 6, 10 and 14 repeat the same two columns.
        rows.add("|...+..........+..:|");
        rows.add("|...|..........|...|");
        rows.add("-----..........-----");
        rows.add("|..^|..........|.i.|");
        // Columns 7 and 12 hold lone '|' cells standing inside the hall; row 10 repeats them.
        rows.add("|m..+..|....|..+...|");
        rows.add("|...|..........|...|");
        rows.add("-----..........-----");
        rows.add("|.&.|..........|m..|");
        rows.add("|...+..|....|..+...|");
        rows.add("|...|..........|...|");
        rows.add("-----.....m....-----");
        rows.add("|.i.|..........|...|");
        rows.add("|...+..........+.%.|");
        rows.add("|...|..........|...|");
        rows.add("--------------------");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        difficulty = 3;
    }
}
