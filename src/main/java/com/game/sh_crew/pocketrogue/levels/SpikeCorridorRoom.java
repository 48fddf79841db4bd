/*
 * Fixed twenty-row single room in which a rectangle of '^' encloses a central area holding the 'D'
 * and a three-by-three block of 'i' around a '*'.
 */
package com.game.sh_crew.pocketrogue.levels;

public class SpikeCorridorRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|...........p.....%|");
        rows.add("|.^^^^^^^^^^^^^^^^.|");
        rows.add("|.^..............^.|");
        rows.add("|.^..............^.|");

        rows.add("|.^.......D......^.|");
        rows.add("|.^..............^.|");
        rows.add("|.^.....iii......^.|");
        rows.add("|.^.....i*i......^.|");
        rows.add("|.^.....iii......^.|");

        rows.add("|.^..............^.|");
        rows.add("|.^..............^.|");
        rows.add("|.^..............^.|");
        rows.add("|.^..............^.|");
        rows.add("|.^..............^.|");

        rows.add("|.^..............^.|");
        rows.add("|.^..............^.|");
        // The rectangle's '^' rows run from column 2 to 17, which leaves the outer '.' lane and
        // every 'p' outside it.
        rows.add("|.^^^^^^^^^^^^^^^^p|");
        rows.add("|p.................|");
        rows.add("--------------------");
        difficulty = 5;
    }
}
