package com.game.sh_crew.pocketrogue.levels;

/**
 * A broad road runs from north to south down the middle of the floor, with houses on both sides
 * opening onto it.
 */
public class WadakLevel extends BaseLevel {
    /**
     * difficulty is never assigned here, so it keeps whatever value BaseLevel holds.
     */
    @Override
    public void buildLayout() {
        // The two-wide road at columns 8-9 (from 0) runs from the top edge to the bottom edge.
        // Every house door reaches it through one '#' row.
        rows.add("-----   ##   -------");
        rows.add("|p..|   ##   |..i..|");
        rows.add("|...+#####   |.....|");
        rows.add("|.i.|   #####+..m..|");
        rows.add("-----   ##   -------");
        rows.add("        ##          ");
        rows.add("------  ##   -----  ");
        rows.add("|....|  ##   |...|  ");
        rows.add("|..m.+####   |.&.|  ");
        rows.add("|....|  #####+...|  ");
        rows.add("------  ##   |.i.|  ");
        rows.add("        ##   -----  ");
        rows.add("------  ##          ");
        rows.add("|.i..|  ##   -------");
        rows.add("|....+####   |.....|");
        rows.add("|.m..|  #####+..%..|");
        rows.add("------  ##   |...m.|");
        rows.add("        ##   -------");
        rows.add("        ##          ");
        rows.add("        ##          ");
    }
}
