package com.game.sh_crew.pocketrogue.levels;

/**
 * The first floor of a new player. Each tutorial sign stands by what its text explains: walking
 * by the start, items and equipment in the first room, fighting, bows and traps in the monster
 * room, the hint and the stairs in the last room, scrolls and jewels behind a hidden door.
 */
public class ItemShopVault extends BaseLevel {
    /**
     * Twenty rows of twenty characters, so no blank padding rows are needed. Keep every row this
     * width so the columns stay lined up.
     */
    @Override
    public void buildLayout() {
        rows.add("---------  ---------");
        // Each of the marks 0 to 9 and a to f appears exactly once in this grid.
        rows.add("|p.0....|  |.4).6[.|");
        rows.add("|.......+##+5......|");
        rows.add("|.......|  |7:..8!.|");
        rows.add("---------  |.......|");
        rows.add("           ----+----");
        rows.add("--------       #    ");
        rows.add("|......|       #    ");
        rows.add("|.i....| ------+----");
        rows.add("|......| |.m1.3.2(.|");
        rows.add("|..i...+#+...^a..d.|");
        rows.add("|....:.| |.........|");
        rows.add("-------- ---+-------");
        rows.add("            #       ");
        rows.add("            #       ");
        rows.add("------------+- -----");
        rows.add("|%f...$..&c..| |9?.|");
        // The small room to the east has no opening but the / in its west wall, reached across the
        // corridor from the +.
        rows.add("|...........b+#/.=.|");
        rows.add("|............| |e*.|");
        rows.add("-------------- -----");
    }
}
