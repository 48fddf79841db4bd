package com.game.sh_crew.pocketrogue.levels;

/**
 * Six rooms on a two by four plan, with one corridor crossing where a room is missing. One of them
 * is a long hall across two places of the plan.
 */
public class LevelKilo extends BaseLevel {
    /**
     * Rows are added top to bottom, and all twenty are twenty characters wide.
     */
    @Override
    public void buildLayout() {
        rows.add(" -------  --------- ");
        rows.add(" |..i^.+##+......p| ");
        rows.add(" |.....|  |.......| ");
        rows.add(" --+----  --------- ");
        rows.add("   ##               ");
        rows.add("----+--             ");
        rows.add("|p....|  ########   ");
        rows.add("|...i.+###      #   ");
        rows.add("-+-----         #   ");
        rows.add(" #####          #   ");
        rows.add(" ----+-   ------+-- ");
        rows.add(" |....|   |i......| ");
        rows.add(" |.&.^|   |.......| ");
        rows.add(" ------   ------+-- ");
        rows.add("   ##############   ");
        // From here down, the bottom room fills all twenty columns, so these rows have no padding
        // to spare.
        rows.add("---+----------------");
        rows.add("|..........%......m|");
        rows.add("|..................|");
        rows.add("|.m.......m..m....i|");
        rows.add("--------------------");
        // Assigned last. Nothing here reads it.
        difficulty = 3;
    }
}
