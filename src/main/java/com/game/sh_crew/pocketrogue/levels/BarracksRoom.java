/*
 * Fixed twenty-row map, top row first: a wide top room, a middle room and a small bottom room,
 * laid out inside one long '#' loop.
 */
package com.game.sh_crew.pocketrogue.levels;

public class BarracksRoom extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|.m..i.........&..p|");
        rows.add("|....m..........i..|");
        rows.add("--+-----------------");
        rows.add("  #                 ");
        rows.add("  #      ########## ");
        rows.add("  #      #        # ");
        rows.add("  #      #        # ");
        rows.add("  #  ----+----    # ");
        rows.add("  #  |.m...m.|    # ");
        rows.add("  #  |.......|    # ");
        rows.add("  #  |.m...m.|    # ");
        rows.add("  #  ----+----    # ");
        rows.add("  #      #        # ");
        rows.add("  #      #        # ");
        rows.add("  #  ----+----    # ");
        rows.add("  #  |ii....%|    # ");
        rows.add("  #  ---------    # ");
        // Joins the column-2 corridor from the top room's door to the column-18 corridor, which
        // climbs to row 5 and runs west to the middle room's door.
        rows.add("  ################# ");
        rows.add("                    ");
    }
}
