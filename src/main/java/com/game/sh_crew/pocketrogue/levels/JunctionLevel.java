package com.game.sh_crew.pocketrogue.levels;

/**
 * Two corridors run side by side down the middle, and every room of the floor opens onto them: the
 * four corner rooms at their ends and two small rooms at the crossing.
 */
public class JunctionLevel extends BaseLevel {
    /**
     * Twenty rows of twenty characters. The double # band down the middle must stay two columns
     * wide, since every room's door opens onto it.
     */
    @Override
    public void buildLayout() {
        rows.add("-------      -------");
        rows.add("|.....|      |...i.|");
        rows.add("|.p...|   ###+.....|");
        rows.add("|.....+####  |..m..|");
        rows.add("|.....|  ##  |.....|");
        rows.add("-------  ##  -------");
        rows.add("         ##         ");
        rows.add("-----    ##    -----");
        rows.add("|...|    ##    |...|");
        // These two rows make the crossing. The west room's door joins the band on one row and the
        // east room's door on the next.
        rows.add("|.i.+######    |.m.|");
        rows.add("|...|    ######+...|");
        rows.add("|...|    ##    |..i|");
        rows.add("-----    ##    -----");
        rows.add("         ##         ");
        rows.add("-------  ##  -------");
        rows.add("|.&...|  ##  |i....|");
        rows.add("|.....+####  |.....|");
        rows.add("|..m..|   ###+..%..|");
        rows.add("|.....|      |.....|");
        rows.add("-------      -------");
    }
}
