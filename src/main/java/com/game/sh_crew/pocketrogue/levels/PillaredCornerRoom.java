package com.game.sh_crew.pocketrogue.levels;

/**
 * A large room with a square pillar standing near each of its corners, and a small room with the
 * stairs below.
 */
public class PillaredCornerRoom extends BaseLevel {
    /**
     * difficulty is never assigned here, so it keeps whatever value BaseLevel holds.
     */
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|..................|");
        rows.add("|.p................|");
        // Each pillar is two columns wide and three rows tall, at columns 3-4 and 14-15 (from 0).
        // The top pair mirrors the bottom pair.
        rows.add("|..--.........--...|");
        rows.add("|..||.........||...|");
        rows.add("|..--....i....--...|");
        rows.add("|..................|");
        rows.add("|......m...........|");
        rows.add("|..................|");
        rows.add("|............m.....|");
        rows.add("|..--.........--...|");
        rows.add("|..||....&....||...|");
        rows.add("|..--.........--...|");
        rows.add("|..................|");
        rows.add("|.....i............|");
        rows.add("----------+---------");
        rows.add("          #         ");
        rows.add("      ----+----     ");
        rows.add("      |..%..m.|     ");
        rows.add("      ---------     ");
    }
}
