package com.game.sh_crew.pocketrogue.levels;

/**
 * One chamber cut across by a row of spikes, with one safe cell at its east end, between the start
 * and the stairs.
 */
public class SpikeRowChamber extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("                    ");
        rows.add("--------------------");
        rows.add("|..................|");
        rows.add("|...p.......i......|");
        rows.add("|..................|");
        rows.add("|.......m..........|");
        rows.add("|..................|");
        rows.add("|..................|");
        // '^' fills columns 1-17 (from 0), leaving column 18 as this row's only '.'. The two
        // halves of the chamber meet through that one cell.
        rows.add("|^^^^^^^^^^^^^^^^^.|");
        rows.add("|..................|");
        rows.add("|.....i.......m....|");
        rows.add("|..................|");
        rows.add("|..&..........%....|");
        rows.add("|..................|");
        rows.add("--------------------");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        difficulty = 3;
    }
}
