package com.game.sh_crew.pocketrogue.levels;

/**
 * A cell block of three cells under one roof, each with its own door onto the passage, above the
 * guard hall.
 */
public class TripleCellBlock extends BaseLevel {
    /**
     * difficulty is never assigned here, so it keeps whatever value BaseLevel holds.
     */
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|.....|.....|......|");
        rows.add("|.i...|..m..|...i..|");
        rows.add("|.....|.....|......|");
        rows.add("|..m..|.....|..m...|");
        rows.add("---+------+------+--");
        rows.add("   #      #      #  ");
        // The passage joins the cell doors at columns 3, 10 and 17 (from 0) to the hall door at
        // column 10. The lowest room hangs off the hall's own door at column 5.
        rows.add("   ################ ");
        rows.add("          #         ");
        rows.add("          #         ");
        rows.add("  --------+-------  ");
        rows.add("  |..............|  ");
        rows.add("  |.p............|  ");
        rows.add("  |.........&....|  ");
        rows.add("  |..............|  ");
        rows.add("  ---+------------  ");
        rows.add("     #              ");
        rows.add("   --+------        ");
        rows.add("   |...%..i|        ");
        rows.add("   ---------        ");
    }
}
