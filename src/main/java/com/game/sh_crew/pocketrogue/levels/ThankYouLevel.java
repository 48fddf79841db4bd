package com.game.sh_crew.pocketrogue.levels;

/**
 * A thank-you gift: a hall with a heart of items laid out on its floor, a hint, and a single
 * monster keeping watch over the stairs.
 */
public class ThankYouLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("                    ");
        rows.add("  ---------------   ");
        rows.add("  |.............|   ");
        // These six rows hold thirteen 'i', mirrored about column 9 (from 0), the centre of the
        // room's columns 2-16.
        rows.add("  |....i...i....|   ");
        rows.add("  |...i.i.i.i...|   ");
        rows.add("  |...i.....i...|   ");
        rows.add("  |....i...i....|   ");
        rows.add("  |.....i.i.....|   ");
        rows.add("  |......i......|   ");
        rows.add("  |.p.........&.|   ");
        rows.add("  -------+-------   ");
        rows.add("         #          ");
        rows.add("         ######     ");
        rows.add("              #     ");
        rows.add("     ---------+---  ");
        rows.add("     |...........|  ");
        rows.add("     |.......m...|  ");
        rows.add("     |..%........|  ");
        rows.add("     -------------  ");
        rows.add("                    ");
        difficulty = 10;
    }
}
