/*
 * Builds a fixed level map from twenty strings of twenty characters, appended in order to the
 * inherited rows list, then sets difficulty to 4.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a three by two plan, with one corridor crossing where a room is missing.
 */
public class LevelRomeo extends BaseLevel {
    @Override
    public void buildLayout() {
        // This string has non-space characters at both index 0 and index 19, so the map spans the
        // full width with no blank margin column.
        rows.add("-----           ----");
        rows.add("|...|           |..|");
        rows.add("|...|   -----   |..|");
        rows.add("|...|  #+.m.|   |.p|");
        rows.add("|..p|  #|...|   |..|");
        rows.add("|&..|  #|...+#  |^.|");
        rows.add("|...|  #|^m.|#  |.:|");
        rows.add("|...+###|...|###+..|");
        rows.add("-+---   -----   --+-");
        rows.add(" #                # ");
        rows.add(" ##              ## ");
        rows.add("--+--    ####    #  ");
        rows.add("|...|    #  #  --+- ");
        rows.add("|...|    #  #  |..| ");
        rows.add("|%im|    #  #  |:.| ");
        rows.add("|.i.|    #  #  |..| ");
        rows.add("|...+#####  ###+..| ");
        rows.add("|...|          |..| ");
        rows.add("|...|          ---- ");
        rows.add("-----               ");
        // 4 sits above LevelQuebec's 2 and LevelU2's 3.
        difficulty = 4;
    }
}
