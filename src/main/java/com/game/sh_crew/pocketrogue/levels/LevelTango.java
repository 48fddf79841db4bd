package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a two by three plan, with one corridor crossing where a room is missing. A
 * leprechaun and a cassowary wait near the stairs.
 */
public class LevelTango extends BaseLevel {
    /**
     * Twenty rows of 20 characters each, added north first. The trailing spaces are part of the
     * width.
     */
    @Override
    public void buildLayout() {
        rows.add("   -------          ");
        rows.add("   |.^.m.|          ");
        rows.add("   |pi...|          ");
        rows.add("   |.....+######### ");
        rows.add("   -------        # ");
        rows.add("                  # ");
        rows.add("                ### ");
        rows.add("----------      #   ");
        rows.add("|........| -----+-- ");
        rows.add("|....m...+#+......| ");
        rows.add("|ii......| |......| ");
        rows.add("|.....i..| |...m..| ");
        rows.add("---+------ ------+- ");
        rows.add("   #         #####  ");
        rows.add("   #       --+---   ");
        rows.add(" --+----   |....|   ");
        rows.add(" |...m.|   |....|   ");
        // E and L share the south-west room with the '%' stairs below them. Moving them out makes
        // the class comment false.
        rows.add(" |E^&L.|   |...^|   ");
        rows.add(" |.m%..+###+....|   ");
        rows.add(" -------   ------   ");
        // Assigned after the rows. It is higher than LevelT4's 10.
        difficulty = 12;
    }
}
