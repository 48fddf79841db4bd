package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a two by three plan. One of them is a long hall across two places of the plan.
 * Traps are strewn about. A nymph waits near the stairs.
 */
public class LevelD5 extends BaseLevel {
    /**
     * Twenty rows of twenty characters. Keep every row this width so the doors stay in line with
     * their corridors.
     */
    @Override
    public void buildLayout() {
        rows.add("           -------  ");
        rows.add("           |....i|  ");
        rows.add("  -------  |.....|  ");
        rows.add("  |.%i..|  |.....|  ");
        rows.add("  |.N^..|  |.....|  ");
        rows.add("  -----+-  -+-----  ");
        rows.add("  ######    ###     ");
        rows.add("  #           #     ");
        rows.add("--+------- ---+-----");
        rows.add("|......m.| |.......|");
        rows.add("|..i.....|#+..^.p..|");
        // Here the corridor meets - rather than a door. The room above has just two floor rows,
        // entered by the + one row up.
        rows.add("|.....i..|#-------+-");
        rows.add("|.....i..|#    #### ");
        rows.add("|......^.+#  --+----");
        rows.add("|m...mm..|   |...^.|");
        rows.add("|........| ##+.....|");
        rows.add("|........| # |.....|");
        rows.add("|........+## |.....|");
        rows.add("|m....m..|   -------");
        rows.add("----------          ");
        // Difficulty 18, the highest value any of these floors sets.
        difficulty = 18;
    }
}
