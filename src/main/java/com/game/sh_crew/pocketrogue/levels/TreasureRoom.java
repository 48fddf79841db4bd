/*
 * Fixed twenty-row single room with a '%&' pair at the top, a small cluster of '^' beside a 'V',
 * and a row of 'i' above two 'p' near the bottom.
 */
package com.game.sh_crew.pocketrogue.levels;

public class TreasureRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|........%&........|");
        rows.add("|..........^.......|");
        // The 'V' is stored as a plain map character; DungeonGenerator never writes it.
        rows.add("|........V.^.......|");
        rows.add("|.......^^^^.......|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|......iiiiii......|");
        rows.add("|..................|");
        rows.add("|........pp........|");
        rows.add("--------------------");
    }
}
