package com.game.sh_crew.pocketrogue.levels;

/**
 * A great hall split down the middle by a wall with a single door, between a start room and the
 * stairs room.
 */
public class SplitHallLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("   -------          ");
        rows.add("   |.p...|          ");
        rows.add("   |...i.|          ");
        rows.add("   ---+---          ");
        rows.add("      #             ");
        rows.add("------+-------------");
        rows.add("|.........|........|");
        rows.add("|..m......|.....m..|");
        rows.add("|.........|........|");
        // This '+' at column 10 (from 0) is the only gap in the dividing wall. The hall is entered
        // at column 6 in the west half and left at column 16 in the east, so the way must pass it.
        rows.add("|....i....+........|");
        rows.add("|.........|...i....|");
        rows.add("|.^.......|........|");
        rows.add("|......m..|....^...|");
        rows.add("|.........|........|");
        rows.add("----------------+---");
        rows.add("                #   ");
        rows.add("          ------+---");
        rows.add("          |..%.....|");
        rows.add("          |...&..m.|");
        rows.add("          ----------");
        difficulty = 3;
    }
}
