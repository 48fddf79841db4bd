package com.game.sh_crew.pocketrogue.levels;

/**
 * Four rooms on a two by two plan. A hidden door opens another way. It is LevelD2 mirrored from
 * east to west, with its own finds.
 */
public class LevelD2Alt extends BaseLevel {
    /**
     * Each row is the matching LevelD2 row reversed. Walls, doors and corridors line up, and only
     * the marks inside the rooms differ.
     */
    @Override
    public void buildLayout() {
        rows.add("---------           ");
        rows.add("|.......|           ");
        rows.add("|.......|           ");
        rows.add("|.......|  -------  ");
        rows.add("|.....%.+# |....^|  ");
        rows.add("|.......|##+.....|  ");
        rows.add("--+------  |.....|  ");
        rows.add("  ###      |.....|  ");
        rows.add("    #      -+-----  ");
        rows.add("    #      ##       ");
        rows.add("    #     -+--------");
        rows.add("----/---  |........|");
        // No difficulty is assigned on this floor, unlike the 4 that LevelD2 sets.
        rows.add("|p.....| #+........|");
        rows.add("|....i.+##|........|");
        rows.add("|......|  |........|");
        rows.add("|......|  |p......i|");
        rows.add("|.&...i|  |........|");
        rows.add("|......|  |.....m..|");
        rows.add("--------  |m.......|");
        rows.add("          ----------");
    }
}
