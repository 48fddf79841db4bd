/*
 * Fixed twenty-row map of a single walled room with no inner walls, doors or corridors, so every
 * glyph sits on its floor.
 */
package com.game.sh_crew.pocketrogue.levels;

public class DangerHallRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|&................%|");
        rows.add("|........p.........|");
        // The 'i' column starts directly below the 'p' and runs straight down for seven rows.
        rows.add("|........i.........|");
        rows.add("|........i.........|");
        rows.add("|........i.........|");
        rows.add("|........i.........|");
        rows.add("|........i.........|");
        rows.add("|........i.........|");
        rows.add("|........i.........|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|..................|");
        // These letters are stored as plain map characters, one per cell; DungeonGenerator never
        // writes any of them.
        rows.add("|......DANGER!.....|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|..................|");
        rows.add("|........***.......|");
        rows.add("--------------------");
    }
}
