package com.game.sh_crew.pocketrogue.levels;

/**
 * Seven rooms on a four by two plan, with one corridor crossing where a room is missing. A hidden
 * door opens another way.
 */
public class LevelV1 extends BaseLevel {
    /**
     * No difficulty is set here, so the value from BaseLevel stands.
     */
    @Override
    public void buildLayout() {
        rows.add("     ----      -----");
        rows.add("     |^.|      |...|");
        // The corridor dips a row at columns 10 to 12 between the doors at columns 8 and 15,
        // crossing the empty top-middle place.
        rows.add("     |m.+## ###+..i|");
        rows.add("---- |..| ###  |.^.|");
        rows.add("|.&|#+..|      |).%|");
        rows.add("|..|#|..|      |...|");
        rows.add("|..+#-+--      |...|");
        rows.add("-+--  #        -----");
        rows.add(" #    #             ");
        // The '/' at column 6 is the hidden door.
        rows.add("-+-- -/--           ");
        rows.add("|..| |..|      ---- ");
        rows.add("|..| |..+#---- |..| ");
        rows.add("|..+#|..|#|..| |..| ");
        rows.add("|..|#|..|#|..+#|..| ");
        rows.add("|.m|#+..|#|..|#|..| ");
        rows.add("|..| |..|#+..|#+..| ");
        rows.add("|..| |m.| |.i| |..| ");
        rows.add("|p.| ---- |..| |..| ");
        rows.add("|..|      ---- |..| ");
        rows.add("----           ---- ");
    }
}
