/*
 * Defines a fixed level map by appending twenty strings, each twenty characters wide, to the
 * inherited rows list; it assigns no difficulty, so BaseLevel's value stays in place.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * Four rooms on a two by two plan. Pillars stand in one room.
 */
public class LevelPapa extends BaseLevel {
    @Override
    public void buildLayout() {
        // This string is all spaces, so the top row of the map is blank; the calls append in
        // order, so reordering them reorders the rows of the map.
        rows.add("                    ");
        rows.add("           ---------");
        rows.add(" --------  |...m...|");
        rows.add(" |......|  |.......|");
        rows.add(" |..^...|  |.......|");
        rows.add(" |......| #+.......|");
        rows.add(" |..i...| #|.......|");
        rows.add(" |..m...+##--+------");
        rows.add(" -----+--    #      ");
        rows.add("    ###      #      ");
        rows.add("   -+---- ---+------");
        rows.add("   |..p.| |....&...|");
        rows.add("   |....| |........|");
        rows.add("   |....| |..|..|..|");
        rows.add("   |...i| |........|");
        rows.add("   |....| |..)...%.|");
        rows.add("   |m...| |........|");
        rows.add("   |....| ----------");
        rows.add("   |....|           ");
        rows.add("   ------           ");
    }
}
