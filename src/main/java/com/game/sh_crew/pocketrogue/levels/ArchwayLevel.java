package com.game.sh_crew.pocketrogue.levels;

/**
 * Two long halls, each cut into four bays by walls with one archway door. The way runs east along
 * the top hall and back west along the bottom one to the stairs.
 */
public class ArchwayLevel extends BaseLevel {
    @Override
    public void buildLayout() {
        // All twenty rows are twenty characters. Difficulty stays at the default of 1, so this
        // layout may be picked from the first floor.
        rows.add("--------------------");
        rows.add("|p...|....|...|....|");
        rows.add("|....|..i.|...|..m.|");
        rows.add("|....+....|...+....|");
        rows.add("|....|....+...|....|");
        rows.add("|..m.|....|.^.|....|");
        rows.add("|....|....|...|..i.|");
        rows.add("|....|..m.|...|....|");
        // The halls meet only through the doors at column 16 of rows 8 and 11 and the two corridor
        // cells between them.
        rows.add("----------------+---");
        rows.add("                #   ");
        rows.add("                #   ");
        rows.add("----------------+---");
        rows.add("|...|.....|....|...|");
        rows.add("|.%.|.....|.m..|...|");
        rows.add("|...+..i..|....+...|");
        rows.add("|...|.....+....|.m.|");
        rows.add("|.&.|..m..|....|...|");
        rows.add("|...|.....|..i.|...|");
        rows.add("|...|.....|....|...|");
        rows.add("--------------------");
    }
}
