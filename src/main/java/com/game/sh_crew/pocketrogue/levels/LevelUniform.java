/*
 * Builds a fixed level map from twenty strings of twenty characters, appended in order to the
 * inherited rows list, then sets difficulty to 10.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Four rooms on a two by two plan. Pillars stand in one room. A hidden door opens another way.
 */
public class LevelUniform extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("-------             ");
        rows.add("|.....|             ");
        rows.add("|.....|             ");
        rows.add("|.....+#   ---------");
        rows.add("|..i..|#   |.m.^...|");
        rows.add("|....)|#   |m..i...|");
        rows.add("|.....|#   |..|.p..|");
        rows.add("|...p.|####+.^.....|");
        rows.add("|.....|    |.......|");
        rows.add("-----+-    -------+-");
        rows.add("   ###         #### ");
        rows.add("   #           #    ");
        // The / in this string is the map's only one.
        rows.add("---+----    ---/--- ");
        // This ( and the one five strings further down are the map's only two.
        rows.add("|......+#   |%...(| ");
        rows.add("|......|#   |.m...| ");
        rows.add("|.^....|####+.....| ");
        rows.add("|......|    |...mm| ");
        rows.add("--------    |.....| ");
        rows.add("            |....(| ");
        rows.add("            ------- ");
        // 10 matches LevelT4's value.
        difficulty = 10;
    }
}
