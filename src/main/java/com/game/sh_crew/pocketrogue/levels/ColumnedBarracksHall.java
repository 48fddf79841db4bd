package com.game.sh_crew.pocketrogue.levels;

/**
 * A great barracks hall held up by columns, crowded with sleepers among its bunks, and a side room
 * with the stairs.
 */
public class ColumnedBarracksHall extends BaseLevel {
    /**
     * Builds a twenty by twenty grid. Each add call appends the next row down, and every string is
     * twenty characters wide, trailing spaces included.
     */
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|p.................|");
        rows.add("|..................|");
        rows.add("|..|...|....|...|..|");
        rows.add("|.--.m.--..--.m.--.|");
        rows.add("|..|...|....|...|..|");
        rows.add("|..................|");
        rows.add("|...m....i....m....|");
        rows.add("|..................|");
        rows.add("|..|...|....|...|..|");
        rows.add("|.--.m.--..--.m.--.|");
        rows.add("|..|...|....|...|..|");
        rows.add("|..................|");
        rows.add("|.........i........|");
        // Column 16 holds '+', '#', '+' over this row and the next two. These are the only cells
        // joining the hall to the lower room.
        rows.add("----------------+---");
        rows.add("                #   ");
        rows.add("    ------------+-- ");
        rows.add("    |.:....&....%.| ");
        rows.add("    |.....m.......| ");
        rows.add("    --------------- ");
        difficulty = 10;
    }
}
