package com.game.sh_crew.pocketrogue.levels;

/**
 * One hall wound into a spiral: the way runs round the outer ring, through a door into the inner
 * ring and round again to the stairs in the middle room.
 */
public class SpiralHallLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        // The '|' at column 5 (from 0) cuts the outer ring. From 'p' the way runs east, down, west
        // and up to the '+' at column 3, then circles the inner ring to the '+' at column 6.
        rows.add("|i...|..p..........|");
        rows.add("|....|.............|");
        rows.add("|..--------------..|");
        rows.add("|..+......m.....|..|");
        rows.add("|..|i...........|..|");
        rows.add("|..|----------..|m.|");
        rows.add("|..|..|......|..|..|");
        rows.add("|..|..+...m..|..|..|");
        rows.add("|..|..|..%...|..|..|");
        rows.add("|..|..|......|..|..|");
        rows.add("|..|..|....&.|..|..|");
        rows.add("|.m|..|......|i.|..|");
        rows.add("|..|..--------..|..|");
        rows.add("|..|.^..........|^.|");
        rows.add("|..|............|..|");
        rows.add("|..--------------..|");
        rows.add("|...i.......m......|");
        rows.add("|..................|");
        rows.add("--------------------");
        difficulty = 10;
    }
}
