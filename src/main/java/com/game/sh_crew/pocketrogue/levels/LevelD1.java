/*
 * Supplies one fixed floor map: buildLayout appends twenty rows of 20 characters each to the
 * inherited rows list, top row first, and then sets difficulty to 3.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Six rooms on a two by three plan. A hidden door opens another way.
 */
public class LevelD1 extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("           ---------");
        rows.add("   ------- |.......|");
        rows.add("   |..^..|#+.......|");
        rows.add("   |..%i.+#|.......|");
        rows.add("   -+----- -------+-");
        rows.add("    #         ##### ");
        rows.add("    #         #     ");
        // The '/' at index 4 sits directly under the top left room's bottom door, also at index 4,
        // and the two-row corridor between them joins the two.
        rows.add(" ---/----  ---+---- ");
        rows.add(" |p...m.+# |......| ");
        rows.add(" |......|##+...m..| ");
        rows.add(" ----+---  -------- ");
        rows.add("     ###            ");
        rows.add("       #     ------ ");
        rows.add("-------+-    |i...| ");
        rows.add("|.......|    |....| ");
        rows.add("|.i.....|    |....| ");
        rows.add("|.......|    |....| ");
        rows.add("|.......|    |..^.| ");
        rows.add("|.......+####+....| ");
        rows.add("---------    ------ ");
        difficulty = 3;
    }
}
