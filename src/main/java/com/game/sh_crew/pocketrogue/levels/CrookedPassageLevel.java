package com.game.sh_crew.pocketrogue.levels;

/**
 * A crooked passage zigzags from the start room down to the stairs hall, passing the door of a side
 * room.
 */
public class CrookedPassageLevel extends BaseLevel {
    /**
     * Adds twenty rows of twenty characters, top row first. No difficulty is set here, so it keeps
     * whatever BaseLevel holds.
     */
    @Override
    public void buildLayout() {
        rows.add("------              ");
        rows.add("|p...|              ");
        rows.add("|..i.|              ");
        rows.add("|....+##            ");
        rows.add("------ #            ");
        rows.add("       ###          ");
        rows.add("         #    ------");
        rows.add("         ##   |..m.|");
        rows.add("          #   |.i..|");
        rows.add("          ####+....|");
        rows.add("             #|..&.|");
        rows.add("             #------");
        rows.add("             ##     ");
        rows.add("              ##    ");
        rows.add("               #    ");
        // The '+' at column 15 sits under the '#' in the row above, where the winding corridor
        // ends.
        rows.add("        -------+----");
        rows.add("        |..m.......|");
        rows.add("        |......%...|");
        rows.add("        |.i........|");
        rows.add("        ------------");
    }
}
