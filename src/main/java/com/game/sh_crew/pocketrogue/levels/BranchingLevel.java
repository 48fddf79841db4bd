package com.game.sh_crew.pocketrogue.levels;

/**
 * A trunk corridor runs down from the start room, branching west and east to four rooms, and ends
 * at the stairs room.
 */
public class BranchingLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("      -------       ");
        rows.add("      |..p..|       ");
        rows.add("      |.....|       ");
        // The trunk corridor runs down column 9, from this door to the one at column 9 of row 16.
        rows.add("      ---+---       ");
        rows.add("------   #          ");
        rows.add("|....|   #    ------");
        rows.add("|..i.+####    |....|");
        rows.add("|....|   #####+..m.|");
        rows.add("------   #    |....|");
        rows.add("         #    |.i..|");
        rows.add("------   #    ------");
        rows.add("|.m..|   #          ");
        rows.add("|....+####          ");
        rows.add("|.^..|   #   -------");
        rows.add("|..i.|   ####+.....|");
        rows.add("------   #   |..m..|");
        // The trunk's last room and the east room beside it touch wall to wall with no door, so
        // each is reached only by its own corridor.
        rows.add("      ---+---|.&...|");
        rows.add("      |..%..||.....|");
        rows.add("      |.....|-------");
        rows.add("      -------       ");
    }
}
