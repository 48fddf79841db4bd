/*
 * Supplies one fixed floor map: buildLayout appends twenty rows of 20 characters each to the
 * inherited rows list, top row first, and then sets difficulty to 4.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Four rooms on a two by two plan. A hidden door opens another way.
 */
public class LevelD2 extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("           ---------");
        rows.add("           |......m|");
        rows.add("           |.......|");
        rows.add("  -------  |.......|");
        rows.add("  |.....| #+.......|");
        rows.add("  |..p..+##|.......|");
        rows.add("  |...^.|  ------+--");
        rows.add("  |.....|      ###  ");
        rows.add("  -----+-      #    ");
        rows.add("       ##      #    ");
        rows.add("--------+-     #    ");
        // The '/' at index 15 ends the corridor that leaves the top right room's bottom door at
        // index 17 and steps west along row index 7.
        rows.add("|........|  ---/----");
        rows.add("|i.......+# |....%.|");
        rows.add("|....i...|##+.im...|");
        rows.add("|........|  |......|");
        rows.add("|....(...|  |.m....|");
        rows.add("|......^.|  |......|");
        rows.add("|..m.....|  |......|");
        rows.add("|........|  --------");
        rows.add("----------          ");
        difficulty = 4;
    }
}
