/*
 * Fixed twenty-row map of a top room, a small west room and a wide bottom room, joined by '#'
 * corridors.
 */
package com.game.sh_crew.pocketrogue.levels;

public class TrapCorridorRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|...&.....i....m...|");
        rows.add("|..................|");
        rows.add("----+----------/----");
        rows.add("    #          #    ");
        rows.add("    #          #    ");
        rows.add("----/---       #    ");
        rows.add("|......|       #    ");
        // The west room's east door starts a corridor that stops at row 10, while the top room's
        // column-15 corridor turns west here to reach the bottom room's door at column 13.
        rows.add("|......+###  ###    ");
        rows.add("|...p..|  #  #      ");
        rows.add("--------  #  #      ");
        rows.add("             #      ");
        rows.add("-------------+------");
        rows.add("|i.m...............|");
        rows.add("|^.................|");
        rows.add("|....^.....m.......|");
        rows.add("|..................|");
        rows.add("|.%....m...........|");
        rows.add("|..................|");
        rows.add("--------------------");
        difficulty = 5;
    }
}
