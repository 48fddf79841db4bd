package com.game.sh_crew.pocketrogue.levels;

/**
 * Six rooms on a three by three plan, with two corridor crossings where a room is missing. One of
 * them is a long hall across two places of the plan. A hidden door opens another way. It is LevelE2
 * mirrored from east to west, with its own finds.
 */
public class LevelE2Alt extends BaseLevel {
    /**
     * Each row is the matching LevelE2 row reversed. Walls, doors and corridors line up, only the
     * marks inside the rooms differ, and no difficulty is assigned, unlike LevelE2's 3.
     */
    @Override
    public void buildLayout() {
        rows.add("-------             ");
        rows.add("|.^%..+###     -----");
        rows.add("|.....|  #     |.p.|");
        rows.add("-------  #     |...|");
        rows.add("         #     --+--");
        rows.add("         #       #  ");
        rows.add("  ----   ####    #  ");
        rows.add("  |..|######## --+--");
        rows.add("  |../#     ## |...|");
        rows.add("  -+--      ###+...|");
        rows.add("   #        #  ---+-");
        rows.add("   ##     ###    ## ");
        rows.add("----+-----+---   #  ");
        rows.add("|......i.....| --+- ");
        rows.add("|............| |..| ");
        // This / mirrors the one in LevelE2's long hall, so here it sits in the hall's east wall.
        rows.add("|............/#|..| ");
        rows.add("|..&.........|#+.[| ");
        rows.add("|..m.........| |..| ");
        rows.add("|.........i..| |.m| ");
        rows.add("-------------- ---- ");
    }
}
