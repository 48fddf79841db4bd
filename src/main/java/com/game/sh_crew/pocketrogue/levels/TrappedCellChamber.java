/*
 * Builds this floor's 20 by 20 text map in the inherited rows list, a central room between two
 * rows of five cells, and sets the inherited difficulty to 5.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A chamber lined with small cells along two walls. A trap lies just inside every cell door.
 */
public class TrappedCellChamber extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|.i.|.m.|.i.|.:.|..|");
        rows.add("|...|...|...|...|.i|");
        // Each ^ sits at columns 2, 6, 10, 14 and 18, directly above the + in the wall row below,
        // so it is the tile just inside that cell's door.
        rows.add("|.^.|.^.|.^.|.^.|.^|");
        rows.add("--+---+---+---+---+-");
        rows.add("|..................|");
        rows.add("|.p................|");
        rows.add("|.........m........|");
        rows.add("|..................|");
        rows.add("|........&.........|");
        rows.add("|..................|");
        rows.add("|....m.............|");
        rows.add("|..................|");
        rows.add("--+---+---+---+---+-");
        // The bottom cells repeat the pattern: each ^ lies directly below its door in the wall row
        // above.
        rows.add("|.^.|.^.|.^.|.^.|.^|");
        rows.add("|...|...|...|...|..|");
        rows.add("|.i.|.m.|.%.|.!.|m.|");
        rows.add("--------------------");
        rows.add("                    ");
        rows.add("                    ");
        difficulty = 5;
    }
}
