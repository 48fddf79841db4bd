package com.game.sh_crew.pocketrogue.levels;

/**
 * Five rooms on a three by two plan, with one corridor crossing where a room is missing. A hidden
 * door opens another way.
 */
public class LevelVictor extends BaseLevel {
    /**
     * No difficulty is set here, so the value from BaseLevel stands.
     */
    @Override
    public void buildLayout() {
        // The first row is blank, so the top room's wall starts one row down.
        rows.add("                    ");
        rows.add("       ----         ");
        // The '/' at column 10 is the hidden door. Its corridor runs east and then south to the
        // east room.
        rows.add("       |i./######## ");
        rows.add("------ |..|     #   ");
        rows.add("|.m..|#+..|     #   ");
        rows.add("|.^..|#|..|     #   ");
        rows.add("|....|#|.m|     #   ");
        rows.add("|.%..+#|..|     #   ");
        rows.add("------ --+-     #   ");
        rows.add("         #      #   ");
        rows.add("         #   ---+---");
        rows.add("         # ##+.....|");
        rows.add("         # # |....i|");
        rows.add(" ----- --+-# |.....|");
        rows.add(" |...+#|..|# |.....|");
        rows.add(" |...|#|.p|# |.....|");
        rows.add(" |...|#|..|# -------");
        rows.add(" |i..|#+..+#        ");
        rows.add(" |...| |..|         ");
        rows.add(" ----- ----         ");
    }
}
