package com.game.sh_crew.pocketrogue.levels;

import java.util.ArrayList;
import java.util.List;

/**
 * A floor layout: twenty rows of twenty characters that DungeonMap.loadMap reads, one character
 * per cell. Difficulty is the lowest floor the layout may be picked for.
 */
public abstract class BaseLevel {
    /**
     * buildLayout appends to this list, so it must run only once per instance, or the rows double.
     */
    protected List<String> rows = new ArrayList<String>();

    /**
     * Layouts that do not set difficulty may appear from floor 1.
     */
    protected int difficulty = 1;

    public abstract void buildLayout();

    public List<String> getRows() {
        return rows;
    }

    public int getDifficulty() {
        return difficulty;
    }
}
