package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a three by three plan, with two corridor crossings where a room is missing. A
 * hidden door opens another way.
 */
public class LevelE1 extends BaseLevel {
    /**
     * The last two rows are blank and keep the count at twenty. No difficulty is assigned on this
     * floor.
     */
    @Override
    public void buildLayout() {
        rows.add("       ------  ---- ");
        rows.add(" ##### |^.i.|  |..| ");
        rows.add(" #   # |.m..| #+..| ");
        rows.add(" #   ##+....+##|..| ");
        rows.add(" #     ---+--  --+- ");
        rows.add(" ##       #      #  ");
        rows.add("--+--     #     ##  ");
        rows.add("|...|     #   --+---");
        rows.add("|...+######   |....|");
        // This east room has two ways in: the + in its top wall and the / in its west wall here.
        rows.add("|p..|     ####/.%.m|");
        rows.add("---+-      #  ------");
        rows.add("   ##      #        ");
        rows.add("    #      #        ");
        rows.add("----+-  ---+-       ");
        rows.add("|....|  |...| ----  ");
        rows.add("|....|  |i..| |..|  ");
        rows.add("|.(..|  |...+#+..|  ");
        rows.add("------  ----- ----  ");
        rows.add("                    ");
        rows.add("                    ");
    }
}
