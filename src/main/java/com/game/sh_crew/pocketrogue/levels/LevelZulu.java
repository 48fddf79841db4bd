/*
 * Appends twenty rows of twenty characters to the inherited rows list, top row first, and sets
 * difficulty to 9.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a two by three plan, with one corridor crossing where a room is missing.
 */
public class LevelZulu extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------- ----------");
        rows.add("|.i.....+#|........|");
        rows.add("|.m.....|#|..p.!.m.|");
        rows.add("|.......|#+......^.|");
        rows.add("|.......| |........|");
        rows.add("-+------- ----+-----");
        rows.add(" ####        ##     ");
        rows.add("----+---     #      ");
        // The '=' at column 1 appears nowhere else in this grid.
        rows.add("|=m....|     #      ");
        // The '#' run at columns 8 to 13 meets, at column 13, the corridor coming down from the
        // '+' in row 5. On row 10 the path turns east to column 16 and drops to the '+' in row 13,
        // so three doors share one corridor.
        rows.add("|....^.+######      ");
        rows.add("--+-----     ####   ");
        rows.add("  #             #   ");
        rows.add("  ####          #   ");
        rows.add(" ----+---  -----+-  ");
        rows.add(" |......|  |..&..|  ");
        rows.add(" |.....%| #+....^|  ");
        rows.add(" |......| #|...).|  ");
        rows.add(" |......| #-------  ");
        rows.add(" |...m..+##         ");
        rows.add(" --------           ");
        difficulty = 9;
    }
}
