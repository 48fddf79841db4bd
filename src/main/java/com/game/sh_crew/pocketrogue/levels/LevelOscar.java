/*
 * Adds a fixed twenty by twenty character map to the inherited rows, top row first; difficulty is
 * left unassigned, so it keeps the value it already had.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Four rooms on a two by two plan. A hidden door opens another way.
 */
public class LevelOscar extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------            ");
        rows.add("|......+#           ");
        rows.add("|......|# --------  ");
        rows.add("|..%...|# |......|  ");
        rows.add("|......|# |..i...|  ");
        rows.add("|.....p|# |......|  ");
        // The only '/' sits at index 10; the '#' column at index 8 leads down to it from the '+'
        // at index 7 five rows up.
        rows.add("|......|##/...p..|  ");
        rows.add("|m.....|  |......|  ");
        rows.add("|......|  |......|  ");
        rows.add("-+------  ------+-  ");
        rows.add(" ##             #   ");
        rows.add(" -+------   ----+---");
        rows.add(" |......|   |......|");
        rows.add(" |......|   |...^i.|");
        rows.add(" |.m....|   |......|");
        rows.add(" |......|   |......|");
        rows.add(" |......+#  |......|");
        rows.add(" |......|###+......|");
        rows.add(" |......|   |....i.|");
        rows.add(" --------   --------");
    }
}
