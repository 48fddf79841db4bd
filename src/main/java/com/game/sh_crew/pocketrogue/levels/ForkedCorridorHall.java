package com.game.sh_crew.pocketrogue.levels;

/**
 * The corridor from the start room forks in two, a short branch and a long one past a side room,
 * and both reach the hall with the stairs.
 */
public class ForkedCorridorHall extends BaseLevel {
    /**
     * Adds twenty rows of twenty characters, top row first. No difficulty is assigned here.
     */
    @Override
    public void buildLayout() {
        rows.add("   ------           ");
        rows.add("   |.p..|           ");
        rows.add("   |..i.|           ");
        rows.add("   --+---           ");
        rows.add("     #              ");
        rows.add("     #####          ");
        rows.add("     #   #    ----- ");
        rows.add("     #   #####+.i.| ");
        rows.add("     #        |m..| ");
        rows.add("     #        --+-- ");
        rows.add("     #          #   ");
        rows.add("     #          #   ");
        rows.add("     #          #   ");
        // The '+' cells at columns 5 and 16 end the two branches. Column 5 runs straight from the
        // top room, and column 16 comes from the side room.
        rows.add("-----+----------+---");
        rows.add("|..................|");
        rows.add("|..m........m......|");
        rows.add("|..............&...|");
        rows.add("|......%...........|");
        rows.add("|..................|");
        rows.add("--------------------");
    }
}
