/*
 * Supplies one fixed floor map: buildLayout appends twenty rows of 20 characters each to the
 * inherited rows list, the first one all spaces, then sets difficulty to 10.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Four rooms on a two by two plan. A hidden door opens another way. A snake waits near the stairs.
 */
public class LevelAmber extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("                    ");
        rows.add("           ---------");
        rows.add("           |.....^&|");
        rows.add(" --------  |.......|");
        rows.add(" |......|  |..^....|");
        rows.add(" |..ip..+# |.....i.|");
        rows.add(" |......|##+...i...|");
        rows.add(" |......|  |.......|");
        rows.add(" |m.....|  |......m|");
        rows.add(" ----+---  -----+---");
        rows.add("     #       ####   ");
        rows.add("     #    ---+----  ");
        rows.add("    ##    |......|  ");
        // The '/' at index 4 of this top wall is where the corridor from the top left room's
        // bottom door at index 5 ends.
        rows.add("----/-    |...i.m|  ");
        rows.add("|%...|    |......|  ");
        rows.add("|....+##  |......|  ");
        rows.add("|.^..| #  |....m.|  ");
        rows.add("|..S.| #  |.m....|  ");
        rows.add("------ ###+......|  ");
        rows.add("          --------  ");
        difficulty = 10;
    }
}
