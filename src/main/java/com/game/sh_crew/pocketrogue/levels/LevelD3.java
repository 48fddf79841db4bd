/*
 * Supplies one fixed floor map: buildLayout appends twenty rows of 20 characters each to the
 * inherited rows list, top row first, and then sets difficulty to 6.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Four rooms on a two by two plan. A flytrap waits near the stairs.
 */
public class LevelD3 extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("------              ");
        rows.add("|.^..|              ");
        rows.add("|....+#  ---------- ");
        rows.add("|....|#  |i...%...| ");
        rows.add("|....|#  |.....F..| ");
        rows.add("|.m..|#  |........| ");
        rows.add("|...m|###+.......^| ");
        rows.add("|....|   |........| ");
        rows.add("---+--   ----+----- ");
        rows.add("  ##      ####      ");
        rows.add("--+----- -+------   ");
        // The door at index 7 starts a corridor that runs down index 8 to the right room's door at
        // index 9, five rows lower.
        rows.add("|......+#|......|   ");
        rows.add("|.i....|#|.^....|   ");
        rows.add("|....:p|#|...m..|   ");
        rows.add("|......|#|......|   ");
        rows.add("|......|#|......|   ");
        rows.add("|i..m..|#+......|   ");
        rows.add("|.....&| |......|   ");
        rows.add("-------- |......|   ");
        rows.add("         --------   ");
        difficulty = 6;
    }
}
