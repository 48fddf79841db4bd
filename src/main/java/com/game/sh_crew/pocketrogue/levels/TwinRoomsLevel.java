package com.game.sh_crew.pocketrogue.levels;

/**
 * Twin rooms, the same room twice side by side and joined by a corridor, above a hall that holds
 * the stairs.
 */
public class TwinRoomsLevel extends BaseLevel {
    /**
     * difficulty is never assigned here, so it keeps whatever value BaseLevel holds.
     */
    @Override
    public void buildLayout() {
        rows.add("                    ");
        rows.add("--------    --------");
        rows.add("|......|    |......|");
        // The twin rooms mirror each other. 'p' sits at columns 2 and 17 (from 0), 'i' at 5 and
        // 14, and the doors at 7 and 12, and 3 and 16: each pair sums to 19.
        rows.add("|.p..i.|    |.i..p.|");
        rows.add("|......+####+......|");
        rows.add("|......|    |......|");
        rows.add("|......|    |......|");
        rows.add("---+----    ----+---");
        rows.add("   #            #   ");
        rows.add("   #            #   ");
        rows.add("   #            #   ");
        rows.add("---+------------+---");
        rows.add("|..................|");
        rows.add("|....^.......m.....|");
        rows.add("|.m................|");
        rows.add("|.&.....%.......i..|");
        rows.add("|..................|");
        rows.add("--------------------");
        rows.add("                    ");
        rows.add("                    ");
    }
}
