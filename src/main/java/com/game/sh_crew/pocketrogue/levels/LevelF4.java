package com.game.sh_crew.pocketrogue.levels;

/**
 * Four rooms on a two by three plan, with one corridor crossing where a room is missing. One of
 * them is a long hall across two places of the plan.
 */
public class LevelF4 extends BaseLevel {
    /**
     * Each string is one map row, added top to bottom. All twenty rows are twenty characters wide,
     * so edit by replacing characters, never by inserting them.
     */
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|...............m..|");
        rows.add("|.......^m......i.%|");
        rows.add("|...............i..|");
        rows.add("--------------+-----");
        rows.add("              #     ");
        rows.add("--------      ###   ");
        rows.add("|..^.^.+#########   ");
        rows.add("|......|        #   ");
        rows.add("-----+--        #   ");
        rows.add("   ###          ##  ");
        rows.add("   #             #  ");
        rows.add("   #             #  ");
        rows.add("---+----     ----+--");
        rows.add("|!.....+#####|.....|");
        rows.add("|i&p...|    #|.....|");
        rows.add("|......|    #|.m...|");
        rows.add("|......|    #+..mm.|");
        rows.add("--------     |.....|");
        rows.add("             -------");
        // Set last, after the grid. Nothing in this method reads it.
        difficulty = 10;
    }
}
