package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a two by three plan. One of them is a long hall across two places of the plan.
 * Pillars stand in one room. A hidden door opens another way. Traps are strewn about. A quagga and
 * a troll wait near the stairs.
 */
public class LevelF5 extends BaseLevel {
    /**
     * Twenty rows of twenty characters are added top to bottom, so the first string is the top
     * edge. Keep each row at twenty by swapping characters in place.
     */
    @Override
    public void buildLayout() {
        rows.add("-------     --------");
        rows.add("|...^.|  ###/......|");
        rows.add("|Q^.T.|  #  |.p....|");
        rows.add("|.%...+###  |......|");
        rows.add("----+--     ----+---");
        rows.add("    ###         ### ");
        rows.add("      #    -------+-");
        rows.add("------+--- |.......|");
        rows.add("|..i^....+#|.....m.|");
        rows.add("|....&m..|#|.m.....|");
        rows.add("----------#|.......|");
        rows.add("          #+.......|");
        rows.add("---------- |.......|");
        rows.add("|........| |[......|");
        rows.add("|........| |.......|");
        rows.add("|..|..|..+#|.^.....|");
        rows.add("|......i.|#|!....m.|");
        rows.add("|.......m|#|..m....|");
        rows.add("|........|#+...i...|");
        rows.add("---------- ---------");
        // Assigned once the rows are in. This method never reads it.
        difficulty = 18;
    }
}
