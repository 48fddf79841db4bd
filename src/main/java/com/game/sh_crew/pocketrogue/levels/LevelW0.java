package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a two by four plan, with one corridor crossing where a room is missing. A hidden
 * door opens another way.
 */
public class LevelW0 extends BaseLevel {
    /**
     * No difficulty is set here, so the value from BaseLevel stands.
     */
    @Override
    public void buildLayout() {
        rows.add("---------- ---------");
        rows.add("|........+#+.......|");
        rows.add("|........| |....^..|");
        rows.add("---------- -+-------");
        rows.add("            #       ");
        rows.add(" -------   -+-------");
        rows.add(" |.....|   |.......|");
        rows.add(" |.....+###+....p..|");
        rows.add(" ----+--   ---------");
        rows.add("     #              ");
        rows.add("  ####        ------");
        rows.add("  #           |..&.|");
        // This corridor crosses the empty west place of the plan to the door at column 14.
        rows.add("  ############+...p|");
        rows.add("   #          --+---");
        rows.add("   #           ##   ");
        rows.add("---+----   ----+----");
        // The '/' at column 11 is the hidden door. The plain '+' at column 7 opens the other end
        // of the corridor.
        rows.add("|i.....+###/.......|");
        rows.add("|i.....|   |..i....|");
        rows.add("--------   |.mm.m.%|");
        rows.add("           ---------");
    }
}
