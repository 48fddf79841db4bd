/*
 * Adds a fixed twenty by twenty character map to the inherited rows, top row first, then sets
 * difficulty to 7, as LevelG3 does.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Six rooms on a three by two plan. A flytrap waits near the stairs.
 */
public class LevelF3 extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("      -----         ");
        rows.add(" ---- |.^.|  ------ ");
        rows.add(" |..|#+...|  |:..m| ");
        // The 'F' here and the '%' one row down both lie between the walls at indexes 13 and 18.
        rows.add(" |..+#|...|  |.F.m| ");
        rows.add(" |..| |...|  |...%| ");
        rows.add(" --+- |..p|  |....| ");
        rows.add("   #  |...|  ----+- ");
        rows.add(" ###  --+--    ###  ");
        rows.add(" #      #      #    ");
        rows.add(" #      #      #    ");
        rows.add("-+---   #    --+--- ");
        rows.add("|...| --+--  |....| ");
        rows.add("|...| |...+##|....| ");
        rows.add("|...| |...| #|....| ");
        rows.add("|.i.|#+...| #|.m..| ");
        rows.add("|^m.+#|...| #|....| ");
        rows.add("|^..| |...| #|..i.| ");
        rows.add("|:&.| |...| #|....| ");
        // Column 12 of '#' joins this '+' at index 13 to the '+' at index 10 six rows up.
        rows.add("----- ----- #+....| ");
        rows.add("             ------ ");
        difficulty = 7;
    }
}
