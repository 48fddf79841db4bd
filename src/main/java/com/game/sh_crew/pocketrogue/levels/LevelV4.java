package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a four by two plan, with one corridor crossing where a room is missing. A hidden
 * door opens another way.
 */
public class LevelV4 extends BaseLevel {
    /**
     * Twenty rows of 20 characters, added from north to south. The padding spaces keep each row
     * full width.
     */
    @Override
    public void buildLayout() {
        rows.add("                ----");
        rows.add("----            |..|");
        rows.add("|..+###   ----- |.m|");
        rows.add("|^.|  #   |m..|#+..|");
        rows.add("|..|  #   |...+#|..|");
        rows.add("|..|  # ##+...| |..|");
        rows.add("|.?|  # # |..m| |..|");
        rows.add("----  ### -+--- --+-");
        rows.add("       #   ##     # ");
        rows.add("       #    #     # ");
        // The '/' at column 18 is the hidden door into the south-east room.
        rows.add("----   #    #   --/-");
        rows.add("|%.+#  #    #  #+..|");
        rows.add("|..|#--+-  -+--#|..|");
        rows.add("|mi|#+..|  |..|#|..|");
        rows.add("|.^| |..|  |p.|#|i.|");
        rows.add("|..| |.^|  |..+#|..|");
        rows.add("---- |..|  |i.| |..|");
        rows.add("     |..|  |m&| |..|");
        rows.add("     |..|  ---- |..|");
        rows.add("     ----       ----");
        // Assigned after the rows. This ties LevelU4 for the highest value in this group.
        difficulty = 14;
    }
}
