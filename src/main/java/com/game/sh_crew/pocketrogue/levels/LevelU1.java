/*
 * Builds a fixed level map from twenty strings of twenty characters, appended in order to the
 * inherited rows list; it assigns no difficulty, so BaseLevel's value stands.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Eight rooms on a two by four plan.
 */
public class LevelU1 extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("---------   ------- ");
        rows.add("|...p...|###+.....| ");
        rows.add("|...(...+#  |.....| ");
        rows.add("--+------   ------- ");
        rows.add("  #                 ");
        rows.add("--+------    -------");
        rows.add("|.....m.|   #+.&...|");
        rows.add("|.....^.+####|.....|");
        rows.add("---+-----    ---+---");
        rows.add("   ###          ##  ");
        rows.add("  ---+---  ------+- ");
        rows.add("  |.....|##+......| ");
        // This string holds the map's only [ cell; LevelV3 is the one other map here that has one.
        rows.add("  |...[.+# |.i....| ");
        rows.add("  --+----  ------+- ");
        rows.add("    #      #######  ");
        rows.add("   ##     -+------- ");
        rows.add("  -+----- |...^.m.| ");
        rows.add("  |.....| |.%.....| ");
        rows.add("  |..m..| --------- ");
        rows.add("  -------           ");
    }
}
