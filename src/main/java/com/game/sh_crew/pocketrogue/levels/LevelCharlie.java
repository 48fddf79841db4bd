/*
 * Supplies one fixed floor map: buildLayout appends twenty rows of 20 characters each to the
 * inherited rows list, top row first, and assigns no difficulty.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Four rooms on a two by two plan.
 */
public class LevelCharlie extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("          ----------");
        rows.add("          |......m.|");
        rows.add(" -------  |........|");
        rows.add(" |.....+##+........|");
        rows.add(" |.....|  |......).|");
        rows.add(" |p....|  |........|");
        rows.add(" ----+--  ------+---");
        rows.add("     #        ###   ");
        // The corridor shifts from the door at index 5 above to the door at index 2 below.
        rows.add("  ####        #     ");
        rows.add("--+----    ---+-----");
        rows.add("|.....|    |.......|");
        rows.add("|.....|    |..^....|");
        // A four-character corridor, indices 7 to 10, joins the two bottom rooms through their
        // doors at indices 6 and 11 of this row.
        rows.add("|.....+####+.......|");
        rows.add("|.....|    |.......|");
        rows.add("|.....|    |.......|");
        rows.add("|.....|    |..^....|");
        rows.add("|i....|    |.......|");
        rows.add("|.....|    |..!....|");
        rows.add("|.....|    |mm..%..|");
        rows.add("-------    ---------");
    }
}
