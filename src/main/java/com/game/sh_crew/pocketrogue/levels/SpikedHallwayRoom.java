/*
 * Chains three rooms down the grid. The top room's '+' at column 3 of row 4 leads through one '#'
 * into a two-row hall. The hall's '+' at column 16 of row 9 leads past two '#' cells into the
 * bottom room. Difficulty is set to 3.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A long narrow hallway with spikes hidden along it leads from the start room to the main room.
 */
public class SpikedHallwayRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("-------             ");
        rows.add("|.p...|             ");
        rows.add("|..i..|             ");
        rows.add("|.....|             ");
        rows.add("---+---             ");
        rows.add("   #                ");
        rows.add("---+--------------- ");
        // The hall's floor is only rows 7 and 8, which hold seven '^' cells between them. Column
        // 13 has '^' in both rows, so that column has no floor cell without one.
        rows.add("|...^.....^..^....| ");
        rows.add("|.^....^.....^..^.| ");
        rows.add("----------------+-- ");
        rows.add("                #   ");
        rows.add("                #   ");
        rows.add("   -------------+-- ");
        rows.add("   |..............| ");
        rows.add("   |..m.......i...| ");
        rows.add("   |..............| ");
        rows.add("   |.&.....m....%.| ");
        rows.add("   |..............| ");
        rows.add("   ---------------- ");
        rows.add("                    ");
        difficulty = 3;
    }
}
