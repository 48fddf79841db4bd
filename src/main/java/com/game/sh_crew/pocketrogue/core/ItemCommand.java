/*
 * Lists the actions offered for an inventory item and turns each into display text. getName looks
 * up a string resource through the activity held by GameState, whose getter first applies the
 * application locale, so the label follows the chosen language.
 */
package com.game.sh_crew.pocketrogue.core;

import android.content.Context;

import com.game.sh_crew.pocketrogue.R;

public enum ItemCommand {

    EQUIP,		//装備する
    NO_EQUIP,	//装備はずす

    USE,		//使う
    DRINK,		//飲む
    READ,		//読む

    THROW,		//投げる
    DUMP,		//捨てる

    SHAKE,		//振る
    EAT,		//食べる
    CHANGE,		//交換する

    ;

    public String getName() {

        String message = "";

        // Requires GameState to hold a non-null activity, so this works only while a quest screen
        // is set.
        Context activity = GameState.instance().getActivity();

        // Each of the ten constants has a case, so the empty initial message is never returned for
        // a declared command.
        switch (this) {
            case EQUIP:
                message = activity.getString(R.string.ItemCommand_EQUIP);
                break;
            case NO_EQUIP:
                message = activity.getString(R.string.ItemCommand_NO_EQUIP);
                break;
            case USE:
                message = activity.getString(R.string.ItemCommand_USE);
                break;
            case DRINK:
                message = activity.getString(R.string.ItemCommand_DRINK);
                break;
            case READ:
                message = activity.getString(R.string.ItemCommand_READ);
                break;
            case THROW:
                message = activity.getString(R.string.ItemCommand_THROW);
                break;
            case DUMP:
                message = activity.getString(R.string.ItemCommand_DUMP);
                break;
            case SHAKE:
                message = activity.getString(R.string.ItemCommand_SHAKE);
                break;
            case EAT:
                message = activity.getString(R.string.ItemCommand_EAT);
                break;
            case CHANGE:
                message = activity.getString(R.string.ItemCommand_CHANGE);
                break;
        }

        return message;
    }
}
