package com.game.sh_crew.pocketrogue.levels;

/**
 * A peaceful floor with no monsters at all: a garden hall of gifts, a hint and a quiet way to the
 * stairs.
 */
public class PeaceLevel extends BaseLevel {
    /**
     * Only rows are filled in. difficulty is never assigned here, so it keeps whatever value
     * BaseLevel holds.
     */
    @Override
    public void buildLayout() {
        // Blank first and last rows pad the grid to 20 by 20. No 'm' appears in it. The two rooms
        // join only through the '#' path from column 8 to column 16.
        rows.add("                    ");
        rows.add(" ----------------   ");
        rows.add(" |..............|   ");
        rows.add(" |.p..:.....i...|   ");
        rows.add(" |..............|   ");
        rows.add(" |....i....&....|   ");
        rows.add(" |..............|   ");
        rows.add(" |.!.........:..|   ");
        rows.add(" |..............|   ");
        rows.add(" -------+--------   ");
        rows.add("        #           ");
        rows.add("        #########   ");
        rows.add("                #   ");
        rows.add("        --------+-- ");
        rows.add("        |.........| ");
        rows.add("        |..?......| ");
        rows.add("        |......%..| ");
        rows.add("        |.........| ");
        rows.add("        ----------- ");
        rows.add("                    ");
    }
}
