package com.game.sh_crew.pocketrogue.levels;

/**
 * The stairs lie in a central vault with four doors, and a sleeping snake stands sentinel inside
 * each one. Rooms in the corners lead to it.
 */
public class SentinelLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("------        ------");
        rows.add("|p...|        |..i.|");
        // Each corner room's '+' feeds a '#' path that turns down column 8 or 11 (from 0) to the
        // vault door in that same column.
        rows.add("|....+###  ###+....|");
        rows.add("|..i.|  #  #  |.m..|");
        rows.add("------  #  #  ------");
        rows.add("        #  #        ");
        rows.add("    ----+--+----    ");
        // Each 'S' sits one cell diagonally inside the nearest vault door, at columns 7 and 12
        // against doors at 8 and 11. None stands in a doorway itself.
        rows.add("    |..S....S..|    ");
        rows.add("    |..........|    ");
        rows.add("    |....%&....|    ");
        rows.add("    |..........|    ");
        rows.add("    |..S....S..|    ");
        rows.add("    ----+--+----    ");
        rows.add("        #  #        ");
        rows.add("------  #  #  ------");
        rows.add("|.m..|  #  #  |....|");
        rows.add("|....+###  ###+..i.|");
        rows.add("|..i.|        |.m..|");
        rows.add("------        ------");
        rows.add("                    ");
        difficulty = 5;
    }
}
