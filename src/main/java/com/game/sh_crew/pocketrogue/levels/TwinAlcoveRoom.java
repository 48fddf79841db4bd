/*
 * Fixed twenty-row map of four tiny corner rooms whose doors lead into '#' corridors that run
 * diagonally and meet in a two-cell crossing at the centre.
 */
package com.game.sh_crew.pocketrogue.levels;

public class TwinAlcoveRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("-----          -----");
        rows.add("|&.%|          |..p|");
        rows.add("--+--          --+--");
        rows.add("  #              #  ");
        rows.add("  #              #  ");
        rows.add("  ####        ####  ");
        rows.add("      #      #      ");
        rows.add("       #    #       ");
        rows.add("        #  #        ");
        // From row 6 to row 9, each '#' step moves one column toward the middle, ending at columns
        // 9 and 10.
        rows.add("         ##         ");
        rows.add("         ##         ");
        rows.add("        #  #        ");
        rows.add("       #    #       ");
        rows.add("      #      #      ");
        rows.add("  ####        ####  ");
        rows.add("  #              #  ");
        rows.add("  #              #  ");
        rows.add("--+--          --+--");
        rows.add("|i.i|          |m.m|");
        rows.add("-----          -----");
    }
}
