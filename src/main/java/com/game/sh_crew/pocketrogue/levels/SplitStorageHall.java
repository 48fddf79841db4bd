package com.game.sh_crew.pocketrogue.levels;

/**
 * A storage hall split in two by a wall with two doors, its stores in both halves, between the
 * start room and the stairs.
 */
public class SplitStorageHall extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("     ---------      ");
        rows.add("     |...p...|      ");
        rows.add("     |.......|      ");
        rows.add("     ----+----      ");
        rows.add("         #          ");
        rows.add("---------+----------");
        rows.add("|:..:.....|.!..!...|");
        // The dividing wall at column 10 (from 0) has doors on two rows. Entry is at column 9 in
        // the west half and the exit at column 12 in the east, so one of them must be crossed.
        rows.add("|.........+........|");
        rows.add("|...m.....|......m.|");
        rows.add("|.........|........|");
        rows.add("|:..:.....|.!..!...|");
        rows.add("|.........+........|");
        rows.add("|....i....|....?...|");
        rows.add("------------+-------");
        rows.add("            #       ");
        rows.add("            #       ");
        rows.add("       -----+--     ");
        rows.add("       |..%..&|     ");
        rows.add("       |.m....|     ");
        rows.add("       --------     ");
    }
}
