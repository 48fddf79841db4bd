package com.game.sh_crew.pocketrogue.handler;

import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.core.GameConstants;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.PlayerAction;
import com.game.sh_crew.pocketrogue.core.QuestActionManager;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;

/**
 * 遠隔攻撃ボタン
 * On the map it shoots (a player in dragon form breathes fire instead). In the item menus the
 * renderer shows this button as "sort": the items are sorted and the item list is drawn again.
 */
public class AttackLongRangeHandler extends EventHandler {

    @Override
    void handle(GameEvent gameEvent) throws Exception {
        // Presses from other activities are ignored.
        if (!(gameEvent.getActivity() instanceof ActivityQuest)) {
            return;
        }
        QuestActionManager quest = GameState.instance().getQuest();

        switch (GameState.instance().getGameDisplayStatus()) {
            case GameConstants.GAME_DISPLAY_IDLE:
                quest.setPlayerAction(PlayerAction.attackLongRange);
                quest.action();
                // Updated after the turn so the HP text includes damage taken during it.
                VibrationHelper.updateHpText();
                break;
            case GameConstants.GAME_DISPLAY_MENU:
            case GameConstants.GAME_DISPLAY_ITEM_MENU:
                // The list must be sorted before openMenu, because openMenu draws it. The status
                // then returns to the item list once the renderer has drawn it.
                GameState.instance().getInventory().sort();
                // openMenu draws the sorted list and returns to the item list, where the next
                // command list opens on its first entry.
                GameState.instance().getInventory().clearCursorItem();
                quest.openMenu();
                break;
            default:
                // The other screens hide this button.
                break;
        }
    }
}
