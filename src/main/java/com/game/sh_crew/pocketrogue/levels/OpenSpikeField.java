/*
 * Fills the whole 20 by 20 grid with one room: rows 0 and 19 and columns 0 and 19 are wall,
 * leaving an 18 by 18 interior. Difficulty is set to 5.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A wide open field of a room with spikes scattered all over its floor.
 */
public class OpenSpikeField extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        // The 'p' sits at row 1, column 1, on the same diagonal as the '%' at row 16, column 16.
        rows.add("|p.......^.........|");
        rows.add("|....^.......^..i..|");
        rows.add("|..^.....^.........|");
        rows.add("|......m.....^...^.|");
        rows.add("|.^..^......^......|");
        rows.add("|.........^.....m..|");
        rows.add("|...i..^.......^...|");
        rows.add("|.^.........^......|");
        rows.add("|......^..^.....^..|");
        rows.add("|..^..........^....|");
        rows.add("|.....m..^.........|");
        rows.add("|.^.........^...^..|");
        rows.add("|.....^..^.....i...|");
        rows.add("|..^.........^.....|");
        rows.add("|......^.......^...|");
        rows.add("|...^.....&.....%..|");
        rows.add("|.........^........|");
        // The last interior row holds only '.', with no '^'.
        rows.add("|..................|");
        rows.add("--------------------");
        difficulty = 5;
    }
}
