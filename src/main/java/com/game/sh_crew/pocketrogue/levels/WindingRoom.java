/*
 * Fixed twenty-row map of five small rooms whose doors lead into a tangle of winding '#'
 * corridors.
 */
package com.game.sh_crew.pocketrogue.levels;

public class WindingRoom extends BaseLevel{
    @Override
    public void buildLayout() {
        rows.add("------   ---   -----");
        rows.add("|i...|   |m|   |..%|");
        rows.add("|..p.|   |m|   -+---");
        // The middle top room is one cell wide, and its door sits in its bottom wall at column 10.
        rows.add("|....|   |+|    #   ");
        rows.add("--+---    #  ####   ");
        rows.add("  #       #  #      ");
        rows.add("  ##      #  ###    ");
        rows.add("   ##     ##   #    ");
        rows.add("    ##     ##  ###  ");
        rows.add("     ## #   #    #  ");
        rows.add("      #########  ## ");
        rows.add("       #  #   #   # ");
        rows.add("       #  ######  # ");
        rows.add("       #       #### ");
        rows.add("   ----+----     #  ");
        rows.add("   |i..m...|     #  ");
        // The bottom-right room's door here at column 17 is the end of the corridor that comes
        // down column 17 from row 13.
        rows.add("   |...m.^.|   --+--");
        rows.add("   |.......|   |m..|");
        rows.add("   |&.....p|   |..i|");
        rows.add("   ---------   -----");
    }
}
