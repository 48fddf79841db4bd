package com.game.sh_crew.pocketrogue.levels;

/**
 * Eight rooms on a three by three plan, with one corridor crossing where a room is missing. Traps
 * are strewn about. A leprechaun waits near the stairs.
 */
public class LevelE5 extends BaseLevel {
    /**
     * Twenty rows of twenty characters. Keep every row this width so the doors stay in line with
     * their corridors.
     */
    @Override
    public void buildLayout() {
        rows.add("-----  ------ ----- ");
        rows.add("|p..+##+.m..| |...| ");
        rows.add("|!..|  |...^| |..^| ");
        rows.add("|...|  -+---- |...| ");
        rows.add("-+---   #     |...| ");
        rows.add(" ##     #     -+--- ");
        rows.add("  #     ####   #    ");
        rows.add("--+-     --+-  ###  ");
        rows.add("|..|  ###+.^|  --+--");
        rows.add("|i.+###  |.m|  |...|");
        // The middle room has four doors, one in each wall, so corridors from four sides meet in
        // it.
        rows.add("|.i|     |mi+##+m..|");
        rows.add("--+-     -+--  ---+-");
        rows.add("  #       #     ### ");
        rows.add("  ##      ##  --+---");
        rows.add("---+--     ###|...^|");
        rows.add("|....|       #|.iL&|");
        rows.add("|....|       #+.m..|");
        rows.add("|....|        |....|");
        rows.add("------        |%..m|");
        rows.add("              ------");
        // Difficulty 17, just under the 18 that LevelD5 sets.
        difficulty = 17;
    }
}
