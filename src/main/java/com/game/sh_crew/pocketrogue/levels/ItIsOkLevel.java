package com.game.sh_crew.pocketrogue.levels;

/**
 * A quiet floor to get your breath back: a rest room with food, a potion and a hint, and only two
 * monsters on the way to the stairs.
 */
public class ItIsOkLevel extends BaseLevel {
    /**
     * Twenty rows of twenty characters each. The blank first and last rows count toward the twenty
     * without adding any floor.
     */
    @Override
    public void buildLayout() {
        rows.add("                    ");
        rows.add("  ---------         ");
        rows.add("  |p......|         ");
        rows.add("  |..:..&.|         ");
        rows.add("  |.!.....+######   ");
        rows.add("  |....:..|     #   ");
        rows.add("  ---------     #   ");
        rows.add("                #   ");
        // The + in this top wall sits in the same column as the corridor coming down from the room
        // above.
        rows.add("       ---------+-- ");
        rows.add("       |..........| ");
        rows.add("       |...m......| ");
        rows.add("       |..........| ");
        rows.add("       -----+------ ");
        rows.add("            #       ");
        rows.add("  ----------+---    ");
        rows.add("  |............|    ");
        rows.add("  |.i.......m..|    ");
        rows.add("  |.......%....|    ");
        rows.add("  --------------    ");
        rows.add("                    ");
    }
}
