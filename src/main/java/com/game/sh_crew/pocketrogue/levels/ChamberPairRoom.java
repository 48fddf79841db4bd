/*
 * Fixed twenty-row map indented one column: a top room, three small chambers side by side and a
 * bottom room, linked by '#' corridors and '+' or '/' openings.
 */
package com.game.sh_crew.pocketrogue.levels;

public class ChamberPairRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add(" -------------------");
        rows.add(" |.......^....&..m.|");
        rows.add(" |.m......p......i.|");
        rows.add(" |.m...............|");
        rows.add(" ---------+---------");
        rows.add("   #      #         ");
        rows.add("   #      #         ");
        rows.add(" --+--  --/--  -----");
        rows.add(" |...|  |...|  |...|");
        // The left and middle chambers open onto each other through '+##+' in this row, while the
        // right chamber has no opening in its left wall.
        rows.add(" |p..+##+mi.|  |.%.|");
        rows.add(" |...|  |...|  |...|");
        rows.add(" --+--  -----  --+--");
        rows.add("   #             #  ");
        rows.add("   #             #  ");
        rows.add(" --+-------------/--");
        rows.add(" |.m...............|");
        rows.add(" |.^...............|");
        rows.add(" |.m...............|");
        rows.add(" |.......p.........|");
        rows.add(" -------------------");
    }
}
