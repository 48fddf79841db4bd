package com.game.sh_crew.pocketrogue.levels;

/**
 * Six rooms on a two by four plan, with one corridor crossing where a room is missing. One of them
 * is a long hall across two places of the plan. A great falcon and a cassowary wait near the
 * stairs.
 */
public class LevelT4 extends BaseLevel {
    /**
     * The west room spans columns 0 to 8 over nine rows. That is the long hall filling two places
     * of the plan.
     */
    @Override
    public void buildLayout() {
        rows.add("--------- ----------");
        rows.add("|......m| |.......%|");
        // E and K share the north-east room with the '%' stairs at column 18. Moving either one
        // out makes the class comment false.
        rows.add("|i&.....| |...E...m|");
        rows.add("|m......+#+..K.....|");
        rows.add("|.......| ----------");
        rows.add("|....i(.|           ");
        rows.add("|.......+##         ");
        rows.add("|.......| #####     ");
        rows.add("-------+-     #     ");
        rows.add("  ######      #     ");
        rows.add("--+-----   ---+-----");
        rows.add("|......|   |....^..|");
        rows.add("|^.....+###+.m....p|");
        rows.add("----+---   ----+----");
        rows.add("    ##        ##    ");
        rows.add(" ----+---     #     ");
        rows.add(" |......| ----+-----");
        rows.add(" |..i...| |......^.|");
        rows.add(" |......| |....m...|");
        rows.add(" -------- ----------");
        // Assigned after the rows, like LevelT3's 9 and LevelTango's 12.
        difficulty = 10;
    }
}
