package com.game.sh_crew.pocketrogue.levels;

/**
 * Four rooms on a two by three plan, with one corridor crossing where a room is missing. One of
 * them is a long hall across two places of the plan. A hidden door opens another way.
 */
public class LevelF0 extends BaseLevel {
    /**
     * Twenty rows of twenty characters. No difficulty is assigned, so the value from BaseLevel
     * stands.
     */
    @Override
    public void buildLayout() {
        rows.add("--------            ");
        rows.add("|...i..|  ######### ");
        rows.add("|......|  #       # ");
        rows.add("|....%.|  #       # ");
        rows.add("|......+###       # ");
        rows.add("--------          # ");
        rows.add("                  # ");
        rows.add(" ------- ---------+-");
        rows.add(" |.....| |.........|");
        rows.add(" |.....+#|.........|");
        rows.add(" -+-----#|.........|");
        rows.add(" ##     #|.........|");
        rows.add(" #      #+...i.....|");
        rows.add("-+------ |.....^...|");
        rows.add("|......+#|.......m.|");
        rows.add("|.p....|#|.....m.i.|");
        // The long hall opens west through the + four rows up and the / here, and north through
        // the door in its top wall.
        rows.add("|......|#/.........|");
        rows.add("|......| |.m.......|");
        rows.add("|......| |.........|");
        rows.add("-------- -----------");
    }
}
