package com.game.sh_crew.pocketrogue.levels;

/**
 * A hall with a row of eight chests along its back wall, watched by two monsters. The start room
 * below also leads to a closet.
 */
public class ChestRowLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|%.................|");
        rows.add("|..i.).i.[.i.!.i.=.|");
        rows.add("|..................|");
        rows.add("|....m......m......|");
        rows.add("|..................|");
        // The hall's only door is at column 7, so everything in it is reached through the start
        // room.
        rows.add("-------+------------");
        rows.add("       #            ");
        rows.add("       #            ");
        rows.add("  -----+----        ");
        rows.add("  |........|        ");
        // The closet is reached from this door at column 11 by the corridor down column 17 to row
        // 15.
        rows.add("  |..p.....+######  ");
        rows.add("  |........|     #  ");
        rows.add("  |.....p..|     #  ");
        rows.add("  ----------     #  ");
        rows.add("           ------+--");
        rows.add("           |.i..m..|");
        rows.add("           |.......|");
        rows.add("           |...&...|");
        rows.add("           ---------");
        // Difficulty 5 keeps this layout off floors 1 to 4.
        difficulty = 5;
    }
}
