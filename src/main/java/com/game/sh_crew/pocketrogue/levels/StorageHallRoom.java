/*
 * Fixed twenty-row map of four rooms: the top room's single door leads down column 5 to the west
 * room, and the west room's lower door and the east room's door both reach the bottom room.
 */
package com.game.sh_crew.pocketrogue.levels;

public class StorageHallRoom extends BaseLevel{
    @Override
    public void buildLayout() {
        rows.add("--------------------");
        rows.add("|..&........m......|");
        rows.add("|..................|");
        rows.add("|.........p........|");
        rows.add("|..................|");
        rows.add("-----+--------------");
        rows.add("     #              ");
        rows.add("     #      ------- ");
        rows.add("     #      |....%| ");
        rows.add("-----+----  |.....| ");
        rows.add("|........|  |.....| ");
        rows.add("|....^...|  ---+--- ");
        rows.add("|p.......|     #    ");
        rows.add("-----+----     #    ");
        rows.add("     #         #    ");
        // Both openings in this wall are '+', at columns 5 and 15.
        rows.add("-----+---------+----");
        rows.add("|..................|");
        rows.add("|.......m....i.....|");
        rows.add("|..................|");
        rows.add("--------------------");
    }
}
