package com.game.sh_crew.pocketrogue.levels;

/**
 * The generated floor: three rooms laid out anew by DungeonGenerator each time it is built.
 */
public class LevelGolf extends BaseLevel {
    @Override
    public void buildLayout() {
        // Appends to rows, and a new generator is made on every call.
        rows.addAll(new DungeonGenerator().generate());
    }
}
