/*
 * Fills the twenty-row grid for a floor of six chambers. It sets no difficulty, so the inherited
 * default of 1 lets it be picked from the first floor on.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Two rows of three chambers. Short corridors join each row side by side, and the east chambers
 * join the rows.
 */
public class ChamberRowLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("------ ------ ------");
        rows.add("|p...| |....| |.m..|");
        rows.add("|....| |..i.| |....|");
        rows.add("|....+#+....| |....|");
        rows.add("|..i.| |.m..+#+....|");
        rows.add("|....| |....| |..i.|");
        rows.add("|.m..| |....| |....|");
        rows.add("|....| |....| |....|");
        // The door at column 17 in this wall and the two corridor cells below it are the only link
        // between the top and bottom rows of chambers; every other cell of these two walls is
        // solid.
        rows.add("------ ------ ---+--");
        rows.add("                 #  ");
        rows.add("                 #  ");
        rows.add("------ ------ ---+--");
        rows.add("|....| |.m..| |....|");
        rows.add("|.&..| |....| |.m..|");
        rows.add("|....+#+..^.| |....|");
        rows.add("|....| |....+#+....|");
        rows.add("|.%..| |.i..| |....|");
        rows.add("|....| |....| |.i..|");
        rows.add("|....| |....| |....|");
        rows.add("------ ------ ------");
    }
}
