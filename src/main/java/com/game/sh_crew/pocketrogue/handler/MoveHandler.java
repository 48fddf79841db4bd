package com.game.sh_crew.pocketrogue.handler;

import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.GameConstants;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.PlayerAction;
import com.game.sh_crew.pocketrogue.core.QuestActionManager;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;

/**
 * 移動ボタン
 * On the map a direction button turns the player that way and walks one step (a blocked step
 * becomes a melee attack inside the turn). In the menus the same buttons move the cursor; only up
 * (0) and down (4) do anything there.
 */
public class MoveHandler extends EventHandler {

    @Override
    void handle(GameEvent gameEvent) throws Exception {
        // Movement only exists on the quest screen; other activities are ignored.
        if (!(gameEvent.getActivity() instanceof ActivityQuest)) {
            return;
        }
        ActivityQuest activity = (ActivityQuest) gameEvent.getActivity();
        int direction = activity.getDirection();
        QuestActionManager quest = GameState.instance().getQuest();

        // The display status alone decides whether the same button walks or moves a cursor.
        switch (GameState.instance().getGameDisplayStatus()) {
            case GameConstants.GAME_DISPLAY_IDLE:
                Adventurer player = GameState.instance().getPlayer();
                // The facing is set before quest.action runs the turn, which steps or attacks that
                // way.
                player.setDirection(direction);
                quest.setPlayerAction(PlayerAction.move);
                // Every step costs satiety (and heals now and then).
                player.hungry();
                quest.action();
                // The HP text is refreshed after the whole turn, since both the monsters' attacks
                // and the healing in hungry change it.
                VibrationHelper.updateHpText();
                break;
            case GameConstants.GAME_DISPLAY_MENU:
                quest.moveCursor(direction);
                break;
            case GameConstants.GAME_DISPLAY_ITEM_MENU:
                quest.moveCursorItem(direction);
                break;
            case GameConstants.GAME_DISPLAY_STAIRS_MENU:
                quest.moveCursorStairs(direction);
                break;
            case GameConstants.GAME_DISPLAY_SHOP:
                quest.moveCursorShop(direction);
                break;
            case GameConstants.GAME_DISPLAY_CONTINUE_ADS_MENU:
                quest.moveCursorContinueAds(direction);
                break;
            default:
                // The other screens hide the direction buttons.
                break;
        }
    }
}
