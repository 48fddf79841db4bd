package com.game.sh_crew.pocketrogue.handler;

import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.core.GameConstants;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.PlayerAction;
import com.game.sh_crew.pocketrogue.core.QuestActionManager;
import com.game.sh_crew.pocketrogue.core.ScoreKeeper;
import com.game.sh_crew.pocketrogue.core.ShareHelper;

/**
 * 方向変更ボタン
 * The renderer shows this button as the compass on the map, as "ng" in the menus and on the
 * stairs, shop and continue prompts, and as "share" on the score screen.
 */
public class CancelHandler extends EventHandler {

    @Override
    void handle(GameEvent gameEvent) throws Exception {
        if (!(gameEvent.getActivity() instanceof ActivityQuest)) {
            return;
        }
        ActivityQuest activity = (ActivityQuest) gameEvent.getActivity();
        QuestActionManager quest = GameState.instance().getQuest();

        switch (GameState.instance().getGameDisplayStatus()) {
            // Presses from other activities are ignored by the check above.
            case GameConstants.GAME_DISPLAY_IDLE:
                // Turns the player clockwise and redraws the compass; the monsters do not move.
                quest.setPlayerAction(PlayerAction.compas);
                quest.action();
                break;
            case GameConstants.GAME_DISPLAY_MENU:
            case GameConstants.GAME_DISPLAY_STAIRS_MENU:
            case GameConstants.GAME_DISPLAY_SHOP:
                // closeMenu redraws the map and its buttons but leaves the status to the caller.
                quest.closeMenu();
                // The status button is made clickable again so the map's menu button works once
                // the menu closes.
                GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_IDLE);
                activity.getStatusButton().setClickable(true);
                break;
            case GameConstants.GAME_DISPLAY_ITEM_MENU:
                // Back from the command list to the item list; the next command list opens on its
                // first entry, as after a command.
                GameState.instance().getInventory().clearCursorItem();
                quest.openMenu();
                break;
            case GameConstants.GAME_DISPLAY_CONTINUE_ADS_MENU:
                // Declining the continue ends the run as choosing "no" does.
                GameState.instance().setContinueAdsCursor(0);
                quest.diePlayer();
                activity.getStatusButton().setClickable(true);
                break;
            case GameConstants.GAME_DISPLAY_SCORE:
                ScoreKeeper score = GameState.instance().getScore();
                // The title and message are built from the current score.
                ShareHelper.run(activity, score.getScoreTitle(activity), score.getShareMessage(activity));
                break;
            default:
                // The hint, ad limit and villager screens hide this button.
                break;
        }
    }
}
