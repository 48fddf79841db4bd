package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a three by three plan, with two corridor crossings where a room is missing. A
 * hidden door opens another way. A bat waits near the stairs.
 */
public class DungeonRoomN extends BaseLevel {
    /**
     * Adds twenty rows of twenty characters, top row first, then sets the difficulty.
     */
    @Override
    public void buildLayout() {
        rows.add("      ------        ");
        rows.add("----- |i..^|   ---- ");
        rows.add("|...| |....|   |..| ");
        rows.add("|.^.| |....|   |..| ");
        rows.add("|p..+#|.&..|###+..| ");
        rows.add("|...|#+....+#  |..| ");
        rows.add("-+--- --+---   ---- ");
        rows.add(" ##     #           ");
        rows.add("--+--   #           ");
        rows.add("|...+#####          ");
        rows.add("|p..|    #####      ");
        rows.add("|...|    #   ###    ");
        rows.add("-----    #     #### ");
        rows.add("         #        # ");
        // The '/' at column 9 closes the '#' run coming straight down column 9 from the room
        // above.
        rows.add("      ---/---  ---+-");
        rows.add("      |.....|  |...|");
        rows.add("----- |.....|  |..i|");
        rows.add("|.m.+#|..!..|  |.m.|");
        rows.add("|B%.|#+.....+##+..?|");
        rows.add("----- -------  -----");
        difficulty = 8;
    }
}
