/*
 * Lists the special abilities an attack or item can carry and turns each one into a display label.
 * getName gets the application singleton, reapplies its locale, then maps the constant to a string
 * resource. The label therefore follows the current language rather than the Japanese text given
 * to the constructor.
 */
package com.game.sh_crew.pocketrogue.core;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.R;

/**
 * 特殊能力。
 */
public enum Ability {
    /**
     * 能力無し
     */
    none("なし"),
    poison("猛毒"),
    sleep("睡眠"),
    freeze("凍結"),
    weakness("虚弱"),
    confuse("混乱"),
    slow("鈍足"),
    heal("回復"),
    random("ランダムダメージ"),
    death("即死"),
    /**
     * ドラゴンに対して特効
     */
    dragonkiller("ドラゴン特効"),
    /**
     * ジャバウォックに対して特効
     */
    jabberwockkiller("ジャバウォック特効"),
    /**
     * 悪魔に対して特効
     */
    deamonkiller("悪魔特効"),
    /**
     * 精霊系に対して特効
     */
    soulkiller("精霊特効"),
    /**
     * 爬虫類に対して特効
     */
    reptilekiller("爬虫類特効"),
    /**
     * 獣に対して特効
     */
    beastkiller("獣特効"),
    /**
     * breakItem through hungry each map to their own tutorial_ability string in getName, the same
     * way the status abilities above do.
     */
    breakItem("アイテム破壊"),
    unequip("装備はずし"),
    breath("ブレス"),
    statusdown("能力低下"),
    knockback("ノックバック"),
    bladewhite("純白"),
    bladeblack("漆黒"),
    hungry("腹減り"),
    /**
     * sacrifice has no case in getName, so it falls through to default and shows the same label as
     * none.
     */
    sacrifice("生贄");

    /**
     * Japanese label fixed at construction; getName builds its text from string resources instead
     * of returning this.
     */
    private String name;

    private Ability(String name) {
        this.name = name;
    }

    /**
     * Returns the localized label. It depends on the application singleton from getInstance, and
     * it calls applyLocale first so that getString reads resources in the chosen language.
     */
    public String getName() {
        PocketRogueApplication app = PocketRogueApplication.getInstance();
        // Runs on every call, so a language switch made since the last lookup shows up in the
        // returned label.
        app.applyLocale();
        String name;
        switch (this) {
            case poison:
                name = app.getString(R.string.tutorial_ability_poison);
                break;
            case sleep:
                name = app.getString(R.string.tutorial_ability_sleep);
                break;
            case freeze:
                name = app.getString(R.string.tutorial_ability_freeze);
                break;
            case weakness:
                name = app.getString(R.string.tutorial_ability_weakness);
                break;
            case confuse:
                name = app.getString(R.string.tutorial_ability_confuse);
                break;
            case slow:
                name = app.getString(R.string.tutorial_ability_slow);
                break;
            case heal:
                name = app.getString(R.string.tutorial_ability_heal);
                break;
            case random:
                name = app.getString(R.string.tutorial_ability_random);
                break;
            case death:
                name = app.getString(R.string.tutorial_ability_death);
                break;
            case dragonkiller:
                name = app.getString(R.string.tutorial_ability_dragonkiller);
                break;
            case jabberwockkiller:
                name = app.getString(R.string.tutorial_ability_jabberwockkiller);
                break;
            case deamonkiller:
                name = app.getString(R.string.tutorial_ability_deamonkiller);
                break;
            case soulkiller:
                name = app.getString(R.string.tutorial_ability_soulkiller);
                break;
            case reptilekiller:
                name = app.getString(R.string.tutorial_ability_reptilekiller);
                break;
            case beastkiller:
                name = app.getString(R.string.tutorial_ability_beastkiller);
                break;
            case breakItem:
                name = app.getString(R.string.tutorial_ability_breakItem);
                break;
            case unequip:
                name = app.getString(R.string.tutorial_ability_unequip);
                break;
            case breath:
                name = app.getString(R.string.tutorial_ability_breath);
                break;
            case statusdown:
                name = app.getString(R.string.tutorial_ability_statusdown);
                break;
            case knockback:
                name = app.getString(R.string.tutorial_ability_knockback);
                break;
            case bladewhite:
                name = app.getString(R.string.tutorial_ability_bladewhite);
                break;
            case bladeblack:
                name = app.getString(R.string.tutorial_ability_bladeblack);
                break;
            case hungry:
                name = app.getString(R.string.tutorial_ability_hungry);
                break;
            // Reached only by none and sacrifice, the two constants without their own case; both
            // get the tutorial_ability_none text.
            default:
                name = app.getString(R.string.tutorial_ability_none);
        }
        return name;
    }
}
