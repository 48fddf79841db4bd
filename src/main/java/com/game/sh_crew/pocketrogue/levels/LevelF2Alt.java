package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a three by two plan, with one corridor crossing where a room is missing. It is
 * LevelF2 mirrored from east to west, with its own finds.
 */
public class LevelF2Alt extends BaseLevel {
    /**
     * Each row is the matching LevelF2 row reversed. Walls, doors and corridors line up, only the
     * marks inside the rooms differ, and no difficulty is assigned, unlike LevelF2's 3.
     */
    @Override
    public void buildLayout() {
        rows.add(" -------  ----      ");
        rows.add(" |.....|  |.m|      ");
        rows.add(" |.....|##+..|      ");
        rows.add(" |.....|# |..|      ");
        rows.add(" |..!..+# |!.+#     ");
        rows.add(" |.....|  |..|####  ");
        rows.add(" |%....|  |.^|   #  ");
        rows.add(" |.....|  |.m|   #  ");
        rows.add(" |.....|  |.[|   #  ");
        rows.add(" ----+--  ----   #  ");
        rows.add("     #           #  ");
        rows.add("  ####    ----  -+--");
        rows.add("  #       |..+# |..|");
        rows.add("--+----   |..|# |..|");
        rows.add("|.....+###|..|##+..|");
        rows.add("|.....|  #|..|  |..|");
        rows.add("|.....|  #|..|  |.&|");
        rows.add("|.....|  #+..|  |..|");
        rows.add("|.....|   ----  |p.|");
        rows.add("-------         ----");
    }
}
