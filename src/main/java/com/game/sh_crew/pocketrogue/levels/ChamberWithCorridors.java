package com.game.sh_crew.pocketrogue.levels;

/**
 * A central chamber with a corridor leaving every wall: to the start room, to two side rooms, and
 * two ways down to the stairs room.
 */
public class ChamberWithCorridors extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("   -------          ");
        rows.add("   |.p...|          ");
        rows.add("   |...i.|          ");
        // The start room's door and the chamber's top door are both at column 6, joined by rows 4
        // and 5.
        rows.add("   ---+---     -----");
        rows.add("      #        |.i.|");
        rows.add("      #       #+...|");
        rows.add("---- -+------ #|...|");
        rows.add("|..| |......| #|m..|");
        rows.add("|i.| |..&...+##-----");
        rows.add("|..+#+......|       ");
        // One way down leaves by this door and reaches the door at column 13 of row 15. The other
        // way leaves by the door at column 9 of row 12.
        rows.add("|.m| |^.....+#####  ");
        rows.add("---- |....m.|    #  ");
        rows.add("     ----+---    #  ");
        rows.add("         #   #####  ");
        rows.add("         #   #      ");
        // Either way alone reaches this room, so one blocked corridor does not cut off the stairs.
        rows.add("    -----+---+-     ");
        rows.add("    |.........|     ");
        rows.add("    |..%......|     ");
        rows.add("    |......m..|     ");
        rows.add("    -----------     ");
    }
}
