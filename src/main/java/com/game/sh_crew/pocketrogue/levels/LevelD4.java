package com.game.sh_crew.pocketrogue.levels;

/**
 * Four rooms on a two by two plan. Pillars stand in two rooms. A hidden door opens another way. A
 * leprechaun and a nymph wait near the stairs.
 */
public class LevelD4 extends BaseLevel {
    /**
     * Twenty rows of twenty characters, with a blank last row that counts toward the twenty.
     */
    @Override
    public void buildLayout() {
        rows.add("---------- ------   ");
        rows.add("|........| |....|   ");
        rows.add("|........|#+.m..|   ");
        rows.add("|.......m|#|....|   ");
        rows.add("|.m......|#|....|   ");
        rows.add("|........|#|..ip|   ");
        rows.add("|..m.....+#|....|   ");
        rows.add("-------+-- |....|   ");
        rows.add("       #   -+----   ");
        rows.add("       #    ####### ");
        rows.add("  ######          # ");
        rows.add("  #               # ");
        rows.add("--/------- -------+-");
        rows.add("|....m^..| |.......|");
        rows.add("|.L....i.+#|.......|");
        // The | marks on this row stand between floor cells inside the rooms, apart from their
        // walls.
        rows.add("|N.|..|..|#|..|..^.|");
        rows.add("|..%....i|#|.......|");
        rows.add("|........|#+...i^..|");
        rows.add("---------- ---------");
        rows.add("                    ");
        // Difficulty 12, the same value LevelE4 sets.
        difficulty = 12;
    }
}
