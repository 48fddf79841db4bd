package com.game.sh_crew.pocketrogue.levels;

/**
 * A throne hall: a row of pillars on each side lines the way from the doors up to the orc king on
 * his throne, with his treasure beside him.
 */
public class ThroneRowLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        // 'O' stands at column 9 (from 0) between '*' and '='. Both hall doors, at columns 8 and
        // 11, sit right under pillar columns.
        rows.add("|.......*O=........|");
        rows.add("|..................|");
        rows.add("|...|...|..|...|...|");
        rows.add("|..................|");
        rows.add("|...|...|..|...|...|");
        rows.add("|..................|");
        rows.add("|...|...|..|...|...|");
        rows.add("|.........m........|");
        rows.add("|...|...|..|...|...|");
        rows.add("|..................|");
        rows.add("--------+--+--------");
        rows.add("        #  #        ");
        rows.add("   -----+--+-----   ");
        // This room holds two 'p' cells, at columns 6 and 12 (from 0).
        rows.add("   |..p.....p...|   ");
        rows.add("   |............|   ");
        rows.add("   |.......%..&.|   ");
        rows.add("   |...i........|   ");
        rows.add("   --------------   ");
        rows.add("                    ");
        // 22 is more than twice the 10 given to RingCorridorVault, SpiralHallLevel and
        // ThankYouLevel.
        difficulty = 22;
    }
}
