package com.game.sh_crew.pocketrogue.levels;

/**
 * The first floor of a new player. The signs 0 to f stand in order along the way: moving, doors,
 * rooms, items, equipment, food, potions, fighting, bows, traps, hidden doors, hints, the shop and
 * the stairs.
 */
public class ItemShopVault extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("---------  ---------");
        rows.add("|p.0....|  |.4).5[.|");
        rows.add("|....1.2+##+3......|");
        rows.add("|.......|  |6:..7!.|");
        rows.add("---------  |.......|");
        rows.add("           ----+----");
        rows.add("--------       #    ");
        rows.add("|......|       #    ");
        rows.add("|.i....| ------+----");
        rows.add("|......| |.m..8.9(.|");
        rows.add("|..i...+#+...^a....|");
        rows.add("|....:.| |.........|");
        rows.add("-------- ---+-------");
        rows.add("            #       ");
        rows.add("            #       ");
        rows.add("------------+- -----");
        rows.add("|%.e..$d.&c..| |.?.|");
        rows.add("|f..........b+#/.=.|");
        rows.add("|............| |.*.|");
        rows.add("-------------- -----");
    }
}
