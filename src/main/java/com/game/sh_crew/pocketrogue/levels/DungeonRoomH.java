package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a three by three plan, with two corridor crossings where a room is missing. A
 * hidden door opens another way.
 */
public class DungeonRoomH extends BaseLevel {
    /**
     * Adds twenty rows of twenty characters, top row first, then assigns the difficulty.
     */
    @Override
    public void buildLayout() {
        rows.add("       ----     ----");
        rows.add(" -----#+..|     |..|");
        rows.add(" |im.|#|..|     |.p|");
        rows.add(" |...+#|..|     |..|");
        rows.add(" -+--- -+--     -+--");
        rows.add(" ##     ##       #  ");
        rows.add(" #       #      ##  ");
        rows.add("-+---- --+--    #   ");
        rows.add("|....| |...+#####   ");
        rows.add("|..^i| |...|   ##   ");
        rows.add("-+---- --+--   #    ");
        rows.add(" #      ##     #    ");
        // The '/' at column 8 sits under the '##' at columns 8 and 9. Those cells lead up to the
        // '+' at column 9.
        rows.add(" #     -/---   #    ");
        rows.add(" #     |..^|   #    ");
        rows.add(" #     |.m.| --+-   ");
        rows.add(" #     |i..| |..|   ");
        rows.add(" #     |.%&| |i.|   ");
        rows.add(" ######+...| |..|   ");
        rows.add("       |...| |^m|   ");
        rows.add("       ----- ----   ");
        difficulty = 6;
    }
}
