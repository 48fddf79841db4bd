package com.game.sh_crew.pocketrogue.levels;

/**
 * A barracks hall of bunks and their sleepers, with an annex of supplies and the stairs through a
 * door in its floor wall.
 */
public class BarracksAnnexHall extends BaseLevel {
    @Override
    public void buildLayout() {
        // The blank first row and the last four rows pad the layout to twenty rows. The shorter
        // walls are padded with spaces to twenty columns.
        rows.add("                    ");
        rows.add("-----------------   ");
        rows.add("|.p.............|   ");
        rows.add("|...............|   ");
        rows.add("|.--.--.--.--...|   ");
        rows.add("|..m.....m......|   ");
        rows.add("|.--.--.--.--...|   ");
        rows.add("|.....m.....m...|   ");
        rows.add("|.--.--.--.--...|   ");
        rows.add("|...............|   ");
        // The door at column 10 of this shared wall is the only way into the annex.
        rows.add("----------+-------  ");
        rows.add("  |..............|  ");
        rows.add("  |..:..!....i...|  ");
        rows.add("  |..............|  ");
        rows.add("  |....&....%....|  ");
        rows.add("  ----------------  ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        rows.add("                    ");
        // Difficulty 5 keeps this layout off floors 1 to 4.
        difficulty = 5;
    }
}
