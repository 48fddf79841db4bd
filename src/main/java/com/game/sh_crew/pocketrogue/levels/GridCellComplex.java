/*
 * Supplies one fixed floor map, a three by three block of cells: buildLayout appends twenty rows
 * of 20 characters each to the inherited rows list, then sets difficulty to 3.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A complex of nine cells in a three by three grid sharing their walls, with doors between some
 * neighbours.
 */
public class GridCellComplex extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|.....|.....|......|");
        rows.add("|.p...|.....+...i..|");
        rows.add("|.....+..m..|......|");
        rows.add("|.....|.....|......|");
        rows.add("|.....|.....|......|");
        // Cells share their wall lines, and each '+' in a shared wall is a door; 10 of the 12
        // neighbouring pairs have one, all but top middle to centre and right middle to bottom
        // right.
        rows.add("---+-----------+----");
        rows.add("|.....|.....|......|");
        rows.add("|.....|..&..|......|");
        rows.add("|..i..+.....|..m...|");
        rows.add("|.....|.....+......|");
        rows.add("|.....|.....|......|");
        rows.add("---+-----+----------");
        rows.add("|.....|.....|......|");
        rows.add("|.....|.....+......|");
        rows.add("|.m...+.i...|...%..|");
        rows.add("|.....|...^.|.m....|");
        rows.add("|.....|.....|......|");
        rows.add("--------------------");
        rows.add("                    ");
        difficulty = 3;
    }
}
