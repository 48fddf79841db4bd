/*
 * Fixed twenty-row map: an outer ring of floor around a walled block that holds two inner rooms,
 * linked by '#' corridors and '+' doors.
 */
package com.game.sh_crew.pocketrogue.levels;

public class NestedCellRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|%p................|");
        rows.add("|..---------------.|");
        rows.add("|..|             |.|");
        rows.add("|..| ----------- |.|");
        rows.add("|..| |.iiiiiii.| |.|");
        rows.add("|..| |.........| |.|");
        rows.add("|..| -----+----- |.|");
        rows.add("|..|      #      |D|");
        rows.add("|..|      #      |.|");
        rows.add("|..| -----+----- |.|");
        rows.add("|..| |...^^^...| |.|");
        rows.add("|..| |...^^^...| |.|");
        rows.add("|..| |...^^^...| |.|");
        rows.add("|..| -----+----- |.|");
        rows.add("|..|      #      |.|");
        rows.add("|..|      #      |.|");
        // The '+' at column 10 opens the inner block onto the bottom floor row, and the '^^' fills
        // the last row of the left strip.
        rows.add("|^^-------+-------.|");
        rows.add("|.......^^^^^.....&|");
        rows.add("--------------------");
    }
}
