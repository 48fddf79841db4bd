/*
 * Builds a fixed level map from twenty strings of twenty characters, appended in order to the
 * inherited rows list, then sets difficulty to 9.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Six rooms on a three by two plan. A hidden door opens another way.
 */
public class LevelT3 extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("            --------");
        rows.add("----      ##+......|");
        rows.add("|..|  ----# |.m...i|");
        rows.add("|..+##+..|# |.i..p.|");
        rows.add("|&.|  |.^|# |.m..i.|");
        rows.add("|^.|  |..|# |......|");
        rows.add("|..|  |..+# ---+----");
        rows.add("--+-  -+--     #    ");
        rows.add("  ##   ##     ##    ");
        // The / in this string is the only one in the map, flanked by - characters.
        rows.add("---+-  -/-- --+-----");
        rows.add("|...|  |..+#|......|");
        rows.add("|...|  |..|#|......|");
        rows.add("|..^|  |..|#|...m..|");
        rows.add("|..%|  |..|#|......|");
        rows.add("|...|  |..|#+....i.|");
        rows.add("|...|  |..| |...p..|");
        rows.add("|...|  |..| |......|");
        rows.add("|..m|  |..| |......|");
        rows.add("|...|  ---- |......|");
        rows.add("-----       --------");
        // 9 matches LevelS3's value.
        difficulty = 9;
    }
}
