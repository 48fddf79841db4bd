package com.game.sh_crew.pocketrogue.levels;

/**
 * Three storerooms stacked on the west side, full of food, potions and scrolls, joined by a
 * corridor on the east to the start and stairs rooms.
 */
public class TripleStorageRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("---------           ");
        rows.add("|:.:.!..|    ------ ");
        // The top storeroom opens straight into the 'p' room's door at column 13 (from 0). The
        // lower two reach the column 16 corridor by '#' rows from their doors at column 8.
        rows.add("|..m....+####+.p..| ");
        rows.add("|:..?...|    |....| ");
        rows.add("---------    ---+-- ");
        rows.add("                #   ");
        rows.add("---------       #   ");
        rows.add("|!.!....|       #   ");
        rows.add("|....m..+########   ");
        rows.add("|?..:...|       #   ");
        rows.add("---------       #   ");
        rows.add("                #   ");
        rows.add("---------       #   ");
        rows.add("|:..!...|       #   ");
        rows.add("|...?.m.+########   ");
        rows.add("|:......|       #   ");
        rows.add("---------    ---+-- ");
        rows.add("             |..%.| ");
        rows.add("             |&...| ");
        rows.add("             ------ ");
        difficulty = 3;
    }
}
