package com.game.sh_crew.pocketrogue.core;

import android.graphics.Color;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.R;

/**
 * Monster categories, each with a fixed display colour; getName looks up the category's localized
 * label from the application's string resources.
 */
public enum MonsterType {
    beast(Color.WHITE),
    deamon(Color.GRAY),
    /**
     * soul and reptale use opaque ARGB colours built from channel values, while beast and deamon
     * use Android's predefined constants.
     */
    soul(Color.argb(255, 149, 65, 28)),
    reptale(Color.argb(255, 88, 191, 63));

    private int color;

    MonsterType(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        String name = "";

        PocketRogueApplication application = PocketRogueApplication.getInstance();
        // applyLocale runs before every lookup, so the label is read after the application's
        // locale is applied. The switch covers all four constants, so the default branch is never
        // taken.
        application.applyLocale();

        switch (this) {
            case beast:
                name = application.getString(R.string.tutorial_monster_type_beast);
                break;
            case deamon:
                name = application.getString(R.string.tutorial_monster_type_demon);
                break;
            case soul:
                name = application.getString(R.string.tutorial_monster_type_soul);
                break;
            case reptale:
                name = application.getString(R.string.tutorial_monster_type_reptile);
                break;
            default:
        }
        return name;
    }
}
