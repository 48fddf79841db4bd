/*
 * Builds one walled room over rows 0 to 14 and pads the list to twenty entries with five blank
 * rows, then sets difficulty to 3.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A hall lined with shelves, their goods laid out beside them, and the stairs at its far end.
 */
public class ShelvedHallStairs extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|p.................|");
        // The '------' runs at columns 3 to 8 and 11 to 16 recur on rows 2, 5, 8 and 11. They
        // leave columns 1 and 2, 9 and 10, and 17 and 18 open on every interior row, so the whole
        // floor stays connected.
        rows.add("|..------..------..|");
        rows.add("|...i..?.....!..i..|");
        rows.add("|..................|");
        rows.add("|..------..------..|");
        rows.add("|....:......i...m..|");
        rows.add("|..................|");
        rows.add("|..------..------..|");
        rows.add("|..m....i.....?....|");
        rows.add("|..................|");
        rows.add("|..------..------..|");
        rows.add("|...!........m.....|");
        rows.add("|..............&.%.|");
        rows.add("--------------------");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        difficulty = 3;
    }
}
