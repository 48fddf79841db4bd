/*
 * Fixed twenty-row single room whose '^' column runs from below the '%&' pair down to a row of '^'
 * placed above six 'i'.
 */
package com.game.sh_crew.pocketrogue.levels;

public class LongHallRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|........%&........|");
        rows.add("|.........^........|");
        // The 'J' here is stored as a plain map character; DungeonGenerator never writes it.
        rows.add("|........J^........|");
        rows.add("|.........^........|");
        rows.add("|.........^........|");
        rows.add("|.........^........|");
        rows.add("|.........^........|");
        rows.add("|.........^........|");
        rows.add("|.........^........|");
        rows.add("|.........^........|");
        rows.add("|.........^........|");
        rows.add("|.........^........|");
        rows.add("|.........^........|");
        rows.add("|.........^........|");
        rows.add("|......^^^^........|");
        rows.add("|......iiiiii......|");
        rows.add("|..................|");
        rows.add("|........pp........|");
        rows.add("--------------------");
        // Difficulty 5, like the other layouts here that assign it.
        difficulty = 5;
    }
}
