package com.game.sh_crew.pocketrogue.levels;

/**
 * The short corridor between the start room and the stairs room runs into a wall that hides a door;
 * the open way goes round through the north room.
 */
public class BlockedCorridorRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("     ----------     ");
        rows.add("     |....i...|     ");
        rows.add("     |..m.....|     ");
        // The north room's doors at columns 5 and 14 lead down the # corridors to the doors at
        // columns 2 and 17 of row 7.
        rows.add("  ###+........+###  ");
        rows.add("  #  |.....&..|  #  ");
        rows.add("  #  ----------  #  ");
        rows.add("  #              #  ");
        rows.add("--+----      ----+--");
        rows.add("|......|    |......|");
        rows.add("|..p...|    |...m..|");
        rows.add("|......+####/......|");
        rows.add("|.i....|    |..%...|");
        rows.add("|......|    |......|");
        rows.add("--------    --------");
        // Rows 14 to 19 are blank, keeping the layout at twenty rows.
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
    }
}
