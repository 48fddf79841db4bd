/*
 * Fixed twenty-row map: two top rooms open down into a one-row hall, which leads through a bending
 * corridor to a bottom room with a '#' stub running east from its right door.
 */
package com.game.sh_crew.pocketrogue.levels;

public class StorageRoomPair extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("----------  --------");
        rows.add("|%...m...|  |.&....|");
        rows.add("|.....m..|  |......|");
        rows.add("|.i......|  |....m.|");
        rows.add("|......^.|  |.i....|");
        rows.add("|........|  |......|");

        rows.add("-----+----  ---+----");
        rows.add("     #         #    ");
        // The hall's top wall marks both entrances with '/' at columns 5 and 15.
        rows.add("-----/---------/----");

        rows.add("|...........m......|");
        rows.add("------+-------------");
        rows.add("      #             ");
        rows.add("  #####             ");
        rows.add("  #                 ");

        rows.add("--/-------          ");
        rows.add("|m.......|          ");
        rows.add("|...p....+###       ");
        rows.add("|......i.|          ");
        rows.add("|.p......|          ");
        rows.add("----------          ");
        difficulty = 5;
    }
}
