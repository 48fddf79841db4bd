package com.game.sh_crew.pocketrogue.levels;

/**
 * A vault with the stairs and its treasure stands in the middle of a ring corridor that joins the
 * four corner rooms.
 */
public class RingCorridorVault extends BaseLevel {
    @Override
    public void buildLayout() {
        // The ring runs along rows 5 and 14 and columns 4 and 15 (from 0). The corner rooms hang
        // off its corners. The vault is reached only by the spur at column 9 from the top side.
        rows.add("-------      -------");
        rows.add("|.p...|      |.m...|");
        rows.add("|....i|      |...i.|");
        rows.add("---+---      ---+---");
        rows.add("   #            #   ");
        rows.add("   ##############   ");
        rows.add("    #    #     #    ");
        rows.add("    #    #     #    ");
        rows.add("    #  --+---  #    ");
        rows.add("    #  |%.*.|  #    ");
        rows.add("    #  |i..m|  #    ");
        rows.add("    #  ------  #    ");
        rows.add("    #          #    ");
        rows.add("    #          #    ");
        rows.add("   ##############   ");
        rows.add("   #            #   ");
        rows.add("---+---      ---+---");
        rows.add("|.m...|      |...m.|");
        rows.add("|....i|      |&....|");
        rows.add("-------      -------");
        difficulty = 10;
    }
}
