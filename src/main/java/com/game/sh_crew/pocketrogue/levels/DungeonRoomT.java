/*
 * Supplies one fixed floor map: buildLayout appends twenty rows of 20 characters each to the
 * inherited rows list, top row first, and then sets difficulty to 7.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a three by three plan, with two corridor crossings where a room is missing.
 */
public class DungeonRoomT extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("              ------");
        rows.add("              |....|");
        rows.add(" ###          |..i.|");
        // This corridor spans indices 1 to 13 and meets the top right room's west door at index
        // 14; the '#' column at index 3 joins it to the door in the room below.
        rows.add(" #############+....|");
        rows.add("   #          ---+--");
        rows.add("   #             #  ");
        rows.add("---+--           #  ");
        rows.add("|....+##         #  ");
        rows.add("|....| #-----  --+- ");
        rows.add("|m...| #|.p.|  |..| ");
        rows.add("|...m| #+.i.+##+.m| ");
        rows.add("|....|  |^i.|  ---- ");
        rows.add("----+-  -----       ");
        rows.add("   ##               ");
        rows.add(" --+-- -----  ------");
        rows.add(" |...| |.:.+##+..%.|");
        rows.add(" |...+#+.m^|  |....|");
        rows.add(" |^..| -----  |....|");
        rows.add(" -----        |....|");
        rows.add("              ------");
        difficulty = 7;
    }
}
