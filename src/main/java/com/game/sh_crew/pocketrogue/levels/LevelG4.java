package com.game.sh_crew.pocketrogue.levels;

/**
 * Four rooms on a two by two plan. Pillars stand in two rooms. A hidden door opens another way. A
 * great falcon waits near the stairs.
 */
public class LevelG4 extends BaseLevel {
    /**
     * Each row is twenty characters and there are twenty, added top to bottom. Spaces at the ends
     * pad rows where no wall reaches the right edge.
     */
    @Override
    public void buildLayout() {
        rows.add("           ---------");
        rows.add("---------- |......m|");
        rows.add("|.[....m.| |...&...|");
        rows.add("|...^....|#/..|....|");
        rows.add("|........|#|..^....|");
        rows.add("|i.......+#|.......|");
        rows.add("|..%.....| --+------");
        rows.add("|K.......|   #      ");
        rows.add("-------+--   ###    ");
        rows.add("       #       #    ");
        rows.add("       #       #    ");
        rows.add("-------+-- ----+--  ");
        rows.add("|...m....| |.....|  ");
        rows.add("|........|#+.....|  ");
        rows.add("|.i|..|..|#|...p.|  ");
        rows.add("|.m......|#|.....|  ");
        rows.add("|.....^..|#|.....|  ");
        rows.add("|........|#|....m|  ");
        rows.add("|i.......+#|.....|  ");
        rows.add("---------- -------  ");
        // Assigned last. This method does not read it.
        difficulty = 14;
    }
}
