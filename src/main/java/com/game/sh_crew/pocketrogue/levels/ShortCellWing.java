/*
 * Links a start room at the top left to a room at the bottom right through one '#' corridor on row
 * 9, which each small cell opens onto through its own '+'. Difficulty is set to 3.
 */
package com.game.sh_crew.pocketrogue.levels;

/**
 * A wing of eight short cells on both sides of one corridor, between the start room and the stairs
 * room.
 */
public class ShortCellWing extends BaseLevel {
    @Override
    public void buildLayout() {
        rows.add("--------            ");
        rows.add("|......|            ");
        rows.add("|.p....|            ");
        rows.add("|......|            ");
        rows.add("|....i.| ---------- ");
        rows.add("|......| |..|.i|..| ");
        rows.add("---+---- |m.|..|..| ");
        rows.add("   #     |..|..|.m| ");
        rows.add("   #     -+---+-+-- ");
        // The '#' run spans columns 1 to 18. Column 3 rises to the start room's door on row 6, and
        // column 18 descends to the '+' on row 15. The eight cell doors on rows 8 and 10, three
        // above and five below, all border it.
        rows.add(" ################## ");
        rows.add("--+-+---+-+---+-  # ");
        rows.add("|..|.m|..|.m|..|  # ");
        rows.add("|i.|..|:.|..|.i|  # ");
        rows.add("----------------  # ");
        rows.add("                  # ");
        rows.add("            ------+-");
        rows.add("            |......|");
        rows.add("            |.%..&.|");
        rows.add("            |......|");
        rows.add("            --------");
        difficulty = 3;
    }
}
