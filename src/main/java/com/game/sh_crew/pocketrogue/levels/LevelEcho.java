package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a two by four plan, with one corridor crossing where a room is missing. A hidden
 * door opens another way. A hobgoblin waits near the stairs.
 */
public class LevelEcho extends BaseLevel {
    /**
     * Twenty rows of twenty characters. Keep every row this width so the doors stay in line with
     * their corridors.
     */
    @Override
    public void buildLayout() {
        rows.add("           -------  ");
        // The top east room has two openings: this / and the + in its bottom wall.
        rows.add("    #######/.m...|  ");
        rows.add("    #      |.....|  ");
        rows.add("    #      -----+-  ");
        rows.add("    #           ##  ");
        rows.add(" ---+----     ---+--");
        rows.add(" |m.....|     |....|");
        rows.add(" |.m.m..|     |p...|");
        rows.add(" ------+-     ---+--");
        rows.add("   #####        ##  ");
        rows.add("---+-----  -----+---");
        rows.add("|.......|  |..i....|");
        rows.add("|..i....+##+.i.....|");
        rows.add("-+-------  -----+---");
        rows.add(" #              #   ");
        rows.add(" #              ##  ");
        rows.add("-+-----     -----+--");
        rows.add("|..%^.+#####+......|");
        rows.add("|..H^.|     |..i^..|");
        rows.add("-------     --------");
        // Difficulty 6, the same value LevelD3 sets.
        difficulty = 6;
    }
}
