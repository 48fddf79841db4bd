package com.game.sh_crew.pocketrogue.levels;

/**
 * Six rooms on a three by three plan, with two corridor crossings where a room is missing. One of
 * them is a long hall across two places of the plan. A hidden door opens another way.
 */
public class LevelE2 extends BaseLevel {
    /**
     * Twenty rows of twenty characters. LevelE2Alt holds each row reversed, so a change to walls
     * or corridors here needs the mirrored change there.
     */
    @Override
    public void buildLayout() {
        rows.add("             -------");
        rows.add("-----     ###+..^m.|");
        rows.add("|.%^|     #  |.m...|");
        rows.add("|...|     #  -------");
        rows.add("--+--     #         ");
        rows.add("  #       #         ");
        rows.add("  #    ####   ----  ");
        rows.add("--+-- ########|..|  ");
        rows.add("|..i| ##     #/..|  ");
        rows.add("|...+###      --+-  ");
        rows.add("-+---  #        #   ");
        rows.add(" ##    ###     ##   ");
        rows.add("  #   ---+-----+----");
        rows.add(" -+-- |............|");
        rows.add(" |..| |.m..........|");
        // The / in the long hall's west wall is its way in besides the two doors in its top wall.
        rows.add(" |..|#/......i.p...|");
        rows.add(" |..+#|.....:.....m|");
        rows.add(" |..| |............|");
        rows.add(" |.i| |............|");
        rows.add(" ---- --------------");
        // Difficulty 3. LevelE2Alt assigns none.
        difficulty = 3;
    }
}
