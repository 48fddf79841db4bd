/*
 * Lays out one great hall and a smaller room below it as twenty strings of twenty cells. With no
 * difficulty set, the layout keeps the default of 1.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A great hall held up by three rows of columns, above a smaller room with the stairs.
 */
public class ColumnHallLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|p.................|");
        rows.add("|..................|");
        // Each of these three rows puts a one-cell pillar in every fourth column, at 4, 8, 12 and
        // 16, and leaves the two rows between them open so the hall can be crossed freely.
        rows.add("|...|...|...|...|..|");
        rows.add("|..........m.......|");
        rows.add("|..................|");
        rows.add("|...|...|...|...|..|");
        rows.add("|......i...........|");
        rows.add("|..................|");
        rows.add("|...|...|...|...|..|");
        rows.add("|.m...........m....|");
        rows.add("|..................|");
        rows.add("---------+----------");
        rows.add("         #          ");
        rows.add("  -------+-------   ");
        rows.add("  |.............|   ");
        rows.add("  |..i....&.....|   ");
        rows.add("  |.........%...|   ");
        rows.add("  |.............|   ");
        rows.add("  ---------------   ");
    }
}
