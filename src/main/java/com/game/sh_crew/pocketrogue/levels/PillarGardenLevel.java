/*
 * Builds a hall over rows 0 to 15 and a small room over rows 17 to 19. They are joined by the '+'
 * at column 9 of row 15, the '#' below it and the '+' at column 9 of row 17. Difficulty is set to
 * 3.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A wide garden hall with pillars scattered among its monsters and items, above a narrow stairs
 * room.
 */
public class PillarGardenLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|p.................|");
        // Lone '|' cells inside the hall, here at columns 7 and 16, break up the floor without
        // closing off any part of it.
        rows.add("|......|...i....|..|");
        rows.add("|..|...............|");
        rows.add("|........m..|......|");
        rows.add("|..................|");
        rows.add("|....|...........i.|");
        rows.add("|.........|........|");
        rows.add("|..i...........|...|");
        rows.add("|...........&......|");
        rows.add("|.|...........m....|");
        rows.add("|.......|........|.|");
        rows.add("|...m........|.....|");
        rows.add("|.....|...^........|");
        rows.add("|..................|");
        rows.add("---------+----------");
        rows.add("         #          ");
        rows.add("    -----+------    ");
        rows.add("    |.......%..|    ");
        rows.add("    ------------    ");
        difficulty = 3;
    }
}
