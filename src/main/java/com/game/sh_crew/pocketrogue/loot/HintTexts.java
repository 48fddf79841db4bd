/*
 * Loads a fixed table of hint messages from Android string resources once, keyed by integer index,
 * and serves them by index, with a fallback text for keys that have no entry. The table is filled
 * in the constructor from a Context, so the strings reflect the resources in effect at that
 * moment. getInstance hands out the copy held by the application object rather than building a new
 * one.
 */
package com.game.sh_crew.pocketrogue.loot;

import android.content.Context;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.R;

import java.util.HashMap;
import java.util.Map;

public class HintTexts {

    /**
     * Holds entries for keys 0 through 50 only, 51 in all. Nothing adds or removes entries after
     * construction.
     */
    private Map<Integer, String> hints = new HashMap<>();

    /**
     * Resolves every hint string up front, so each later lookup is a plain map read with no
     * Context needed. A locale change after this point is not seen by getHint.
     */
    public HintTexts(Context context) {
        hints.put(0, context.getString(R.string.hint_msg_000));
        hints.put(1, context.getString(R.string.hint_msg_001));
        hints.put(2, context.getString(R.string.hint_msg_002));
        hints.put(3, context.getString(R.string.hint_msg_003));
        hints.put(4, context.getString(R.string.hint_msg_004));
        hints.put(5, context.getString(R.string.hint_msg_005));
        hints.put(6, context.getString(R.string.hint_msg_006));
        hints.put(7, context.getString(R.string.hint_msg_007));
        hints.put(8, context.getString(R.string.hint_msg_008));
        hints.put(9, context.getString(R.string.hint_msg_009));
        hints.put(10, context.getString(R.string.hint_msg_010));
        hints.put(11, context.getString(R.string.hint_msg_011));
        hints.put(12, context.getString(R.string.hint_msg_012));
        hints.put(13, context.getString(R.string.hint_msg_013));
        hints.put(14, context.getString(R.string.hint_msg_014));
        hints.put(15, context.getString(R.string.hint_msg_015));
        hints.put(16, context.getString(R.string.hint_msg_016));
        hints.put(17, context.getString(R.string.hint_msg_017));
        hints.put(18, context.getString(R.string.hint_msg_018));
        hints.put(19, context.getString(R.string.hint_msg_019));
        hints.put(20, context.getString(R.string.hint_msg_020));
        hints.put(21, context.getString(R.string.hint_msg_021));
        hints.put(22, context.getString(R.string.hint_msg_022));
        hints.put(23, context.getString(R.string.hint_msg_023));
        hints.put(24, context.getString(R.string.hint_msg_024));
        hints.put(25, context.getString(R.string.hint_msg_025));
        hints.put(26, context.getString(R.string.hint_msg_026));
        hints.put(27, context.getString(R.string.hint_msg_027));
        hints.put(28, context.getString(R.string.hint_msg_028));
        hints.put(29, context.getString(R.string.hint_msg_029));
        hints.put(30, context.getString(R.string.hint_msg_030));
        hints.put(31, context.getString(R.string.hint_msg_031));
        hints.put(32, context.getString(R.string.hint_msg_032));
        hints.put(33, context.getString(R.string.hint_msg_033));
        hints.put(34, context.getString(R.string.hint_msg_034));
        hints.put(35, context.getString(R.string.hint_msg_035));
        hints.put(36, context.getString(R.string.hint_msg_036));
        hints.put(37, context.getString(R.string.hint_msg_037));
        hints.put(38, context.getString(R.string.hint_msg_038));
        hints.put(39, context.getString(R.string.hint_msg_039));
        hints.put(40, context.getString(R.string.hint_msg_040));
        hints.put(41, context.getString(R.string.hint_msg_041));
        hints.put(42, context.getString(R.string.hint_msg_042));
        hints.put(43, context.getString(R.string.hint_msg_043));
        hints.put(44, context.getString(R.string.hint_msg_044));
        hints.put(45, context.getString(R.string.hint_msg_045));
        hints.put(46, context.getString(R.string.hint_msg_046));
        hints.put(47, context.getString(R.string.hint_msg_047));
        hints.put(48, context.getString(R.string.hint_msg_048));
        hints.put(49, context.getString(R.string.hint_msg_049));
        // Key 50 is the last one filled, so any higher index falls through to the fallback in
        // getHint.
        hints.put(50, context.getString(R.string.hint_msg_050));
    }

    /**
     * Returns the instance kept by PocketRogueApplication, so callers share that single table
     * instead of reloading resources.
     */
    public static HintTexts getInstance() {
        return PocketRogueApplication.getInstance().getHintTexts();
    }

    /**
     * Looks the index up in the map. A negative index or one above 50 finds no entry and gets the
     * fixed fallback string; for example, getHint(51) and getHint(-1) both return it.
     */
    public String getHint(int index) {
        if (hints.get(index) != null) return hints.get(index);
        else return "ヒントはありません";
    }

}
