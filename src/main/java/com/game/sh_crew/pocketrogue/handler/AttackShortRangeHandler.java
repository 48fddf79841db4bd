package com.game.sh_crew.pocketrogue.handler;

import android.content.Intent;

import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.activity.ActivityTutorial;
import com.game.sh_crew.pocketrogue.core.GameConstants;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.PlayerAction;
import com.game.sh_crew.pocketrogue.core.QuestActionManager;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;

/**
 * 近接攻撃ボタン
 * On the map it attacks the tile in front. In the item menus the renderer shows this button as
 * "info" (information display type "By Button"), which opens the library screen, as the back key
 * does with type "By Back-Key".
 */
public class AttackShortRangeHandler extends EventHandler {

    @Override
    void handle(GameEvent gameEvent) throws Exception {
        // Presses from other activities are ignored.
        if (!(gameEvent.getActivity() instanceof ActivityQuest)) {
            return;
        }
        ActivityQuest activity = (ActivityQuest) gameEvent.getActivity();
        QuestActionManager quest = GameState.instance().getQuest();

        switch (GameState.instance().getGameDisplayStatus()) {
            case GameConstants.GAME_DISPLAY_IDLE:
                quest.setPlayerAction(PlayerAction.attackShortRange);
                quest.action();
                VibrationHelper.updateHpText();
                break;
            case GameConstants.GAME_DISPLAY_MENU:
            case GameConstants.GAME_DISPLAY_ITEM_MENU:
                // Only information type 0 uses this button. With any other type the press does
                // nothing here.
                if (GameState.instance().getInformationType() == 0) {
                    // The display status is left unchanged, so the quest screen keeps the same
                    // menu state underneath.
                    activity.startActivity(new Intent(activity, ActivityTutorial.class));
                }
                break;
            default:
                // The other screens hide this button.
                break;
        }
    }
}
