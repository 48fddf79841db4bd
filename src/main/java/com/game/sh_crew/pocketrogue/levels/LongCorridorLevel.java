package com.game.sh_crew.pocketrogue.levels;

/**
 * One long corridor runs from the start room along the top of the floor and down the east side to
 * the stairs room, with two rooms off it.
 */
public class LongCorridorLevel extends BaseLevel {
    /**
     * No difficulty is set here, so the value from BaseLevel stands.
     */
    @Override
    public void buildLayout() {
        rows.add("------              ");
        rows.add("|....|              ");
        // The corridor runs from column 5 to 16 and then down column 17. It reaches the stairs
        // room's door in the fifteenth row, and both side rooms join it.
        rows.add("|.p..+############  ");
        rows.add("|....|    #      #  ");
        rows.add("|..i.|    #      #  ");
        rows.add("------ ---+---   #  ");
        rows.add("       |.....|   #  ");
        rows.add("       |.m...|   #  ");
        rows.add("       |...i.|   #  ");
        rows.add("       -------   #  ");
        rows.add(" ---------       #  ");
        rows.add(" |.......|       #  ");
        rows.add(" |.m.....|       #  ");
        rows.add(" |.......+########  ");
        rows.add(" |..^....|    ---+--");
        rows.add(" |....i..|    |..m.|");
        rows.add(" ---------    |....|");
        rows.add("              |.%..|");
        rows.add("              |&...|");
        rows.add("              ------");
    }
}
