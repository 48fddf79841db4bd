package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a four by two plan, with one corridor crossing where a room is missing. A nymph
 * waits near the stairs.
 */
public class LevelFoxtrot extends BaseLevel {
    /**
     * Rows go in top to bottom, twenty of them, each twenty characters. Every row must end in the
     * same last column, so changes must keep that width.
     */
    @Override
    public void buildLayout() {
        rows.add("           ---- ----");
        rows.add("          #+..| |..|");
        rows.add("          #|..| |..|");
        rows.add("      ----#|..| |..|");
        rows.add("      |^.+#|..| |&^|");
        rows.add(" #####+.^| |..| |..|");
        rows.add(" #    |m%| |m.| |p.|");
        rows.add(" #    |N.| |..| |..|");
        rows.add(" ##   -+-- -+-- -+--");
        rows.add("  #    #    #    ## ");
        rows.add("--+-   #    #     # ");
        rows.add("|..|   #   -+-- --+-");
        rows.add("|.i|   ##  |..| |..|");
        rows.add("|..|  --+- |..| |.m|");
        rows.add("|..+##|..| |i.| |..|");
        rows.add("|?.| #|i.| |..| |..|");
        rows.add("|m.| #|m.+#+..+#+..|");
        rows.add("|..| #|..| |..| |..|");
        rows.add("|..| #+..| ---- |..|");
        rows.add("----  ----      ----");
        // Assigned after the layout. This method does not read it.
        difficulty = 14;
    }
}
