package com.game.sh_crew.pocketrogue.levels;

/**
 * The corridor from the start room splits in two, and each branch splits again, so that four rooms
 * hang at its ends.
 */
public class SplitBranchRooms extends BaseLevel {
    /**
     * difficulty is never assigned here, so it keeps whatever value BaseLevel holds.
     */
    @Override
    public void buildLayout() {
        rows.add("       -------      ");
        rows.add("       |..p..|      ");
        rows.add("       |.....|      ");
        rows.add("       ---+---      ");
        rows.add("          #         ");
        // The trunk from column 10 (from 0) splits to columns 4 and 14. These split again to
        // columns 2 and 6, and 12 and 16, one for each room door.
        rows.add("    ###########     ");
        rows.add("    #         #     ");
        rows.add("  #####     #####   ");
        rows.add("  #   #     #   #   ");
        rows.add("  #   #     #   #   ");
        rows.add("--+-  #    -+-  #   ");
        rows.add("|i.|  #    |.|  #   ");
        rows.add("|.m|  #    |m|  #   ");
        rows.add("----  #    |.|  #   ");
        rows.add("    --+--  ---  #   ");
        rows.add("    |.&.|     --+---");
        rows.add("    |...|     |..%.|");
        rows.add("    |m.i|     |.i..|");
        rows.add("    -----     ------");
        rows.add("                    ");
    }
}
