/*
 * Fixed twenty-row map indented one column, with ChamberPairRoom's frame of a top room, three
 * chambers and a bottom room, but with different glyphs and a door at column 3 under the top room.
 */
package com.game.sh_crew.pocketrogue.levels;

public class SplitChamberRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add(" -------------------");
        rows.add(" |.......^.......m.|");
        // The '%' at column 9 has a '^' directly above, below, left and right of it.
        rows.add(" |.m....^%^......i.|");
        rows.add(" |.m.....^.........|");
        rows.add(" --+----------------");
        rows.add("   #                ");
        rows.add("   #                ");
        rows.add(" --+--  -----  -----");
        rows.add(" |...|  |...|  |iii|");
        rows.add(" |.p.+##+mi.|  |...|");
        rows.add(" |i..|  |...|  |...|");
        rows.add(" --+--  -----  --+--");
        rows.add("   #             #  ");
        rows.add("   #             #  ");
        rows.add(" --+-------------/--");
        rows.add(" |.m...............|");
        rows.add(" |.^...............|");
        rows.add(" |.m........&......|");
        rows.add(" |.......p.........|");
        rows.add(" -------------------");
    }
}
