/*
 * Adds a fixed twenty by twenty character map to the inherited rows, top row first, and leaves
 * difficulty unassigned, so it keeps the value it already had.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a three by three plan, with two corridor crossings where a room is missing.
 */
public class LevelIndia extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("        ----        ");
        rows.add("     #  |..| -----  ");
        rows.add("     ###+..| |.^.|  ");
        rows.add("     #  |..| |...|  ");
        rows.add("     #  |..| |...|  ");
        rows.add("     #  --+- ---+-  ");
        rows.add("     #    #     ##  ");
        rows.add("     #   ##  ----+--");
        rows.add("     #  -+-- |.....|");
        rows.add("   ###  |..+#|.....|");
        rows.add("   #####+m.|#+...pi|");
        rows.add("   #    --+- -------");
        rows.add("   #      #         ");
        rows.add("  -+--  --+- -----  ");
        rows.add("  |..|  |m.|#+.i.|  ");
        rows.add("  |%.+# |im|#|...|  ");
        // The '+' at index 11 opens onto the '#' at index 12, which runs up two rows to the '+' at
        // index 13.
        rows.add("  ----# |..+#-----  ");
        rows.add("      ##+..|        ");
        rows.add("        ----        ");
        // This all-space last row keeps the count at twenty, though the drawn rooms end one row
        // above.
        rows.add("                    ");
    }
}
