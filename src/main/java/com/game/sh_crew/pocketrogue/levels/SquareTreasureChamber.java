/*
 * Builds this floor's 20 by 20 text map in the inherited rows list, a walled hall around an inner
 * room, and sets the inherited difficulty to 5.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A square chamber with a square treasure room at its heart, open by four doors, its treasure
 * watched by monsters.
 */
public class SquareTreasureChamber extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|p.................|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|...m..........m...|");
        // The inner room spans columns 6 to 12 with one door in the middle of each side: top and
        // bottom at column 9, left and right on the * row.
        rows.add("|.....---+---......|");
        rows.add("|.....|.....|......|");
        rows.add("|.....|.i.i.|......|");
        // The * sits at the inner room's centre with four i placed diagonally around it.
        rows.add("|.....+..*..+......|");
        rows.add("|.....|.i.i.|......|");
        rows.add("|.....|.....|......|");
        rows.add("|.....---+---......|");
        rows.add("|..................|");
        rows.add("|..m...........m...|");
        rows.add("|..................|");
        rows.add("|.&............%...|");
        rows.add("--------------------");
        // Blank rows pad the map to 20 rows; the hall itself has no door out.
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        difficulty = 5;
    }
}
