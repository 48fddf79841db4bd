/*
 * Fills the inherited rows list with a 20 by 20 text map, one string per map row from the top,
 * then sets the inherited difficulty to 3.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A square chamber with a square of traps round its middle, where the stairs lie.
 */
public class SquareTrapChamber extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("                    ");
        rows.add("   -------------    ");
        rows.add("   |...........|    ");
        rows.add("   |.p.......i.|    ");
        rows.add("   |...........|    ");
        // The ^ ring covers columns 6 to 12 of rows 5 to 11 (counting from 0), corners included,
        // so any path from outside to the % and & inside crosses a ^ tile.
        rows.add("   |..^^^^^^^..|    ");
        rows.add("   |..^.....^..|    ");
        rows.add("   |..^.....^..|    ");
        rows.add("   |..^..%..^..|    ");
        rows.add("   |..^.....^..|    ");
        rows.add("   |..^....&^..|    ");
        rows.add("   |..^^^^^^^..|    ");
        rows.add("   |...........|    ");
        rows.add("   |.m.......m.|    ");
        rows.add("   |...........|    ");
        // This door and the corridor below are the chamber's only way out, to the small room at
        // the bottom.
        rows.add("   ------+------    ");
        rows.add("         #          ");
        rows.add("     ----+----      ");
        rows.add("     |.i...m.|      ");
        rows.add("     ---------      ");
        difficulty = 3;
    }
}
