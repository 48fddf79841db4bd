package com.game.sh_crew.pocketrogue.handler;

import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.GameConstants;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.QuestActionManager;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;

/**
 * 広告終了
 * Sent when a rewarded ad closes (AdManager) or when the continue is granted without one
 * (QuestActionManager.executeContinueWithAds). In the shop the reward for the chosen entry is
 * given; at the continue prompt the player is revived, or dies when the ad was not watched to the
 * end. The ad SDK may call from its own thread, so the work is done on the UI thread.
 */
public class RewardContinueHandler extends EventHandler {

    @Override
    void handle(GameEvent gameEvent) throws Exception {
        if (!(gameEvent.getActivity() instanceof ActivityQuest)) {
            // Only the quest screen reacts; other activities are ignored.
            return;
        }
        final ActivityQuest activity = (ActivityQuest) gameEvent.getActivity();
        runOnUiThread(activity, new Step() {
            @Override
            public void run() throws Exception {
                // The quest and the display status are read when the step runs on the UI thread,
                // not when the ad closed.
                QuestActionManager quest = GameState.instance().getQuest();
                switch (GameState.instance().getGameDisplayStatus()) {
                    case GameConstants.GAME_DISPLAY_SHOP:
                        quest.reward();
                        // The shop is done: the reward text stays until "ok" closes it.
                        GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_AFTER_ADS);
                        GameState.instance().getQuestViewController().drawYesNoButton();
                        VibrationHelper.updateHpText();
                        break;
                    case GameConstants.GAME_DISPLAY_CONTINUE_ADS_MENU:
                        // Without the reward flag the continue is refused and the player dies.
                        if (GameState.instance().isRewardOk()) {
                            Adventurer player = GameState.instance().getPlayer();
                            // HP and status are restored before the menu closes and the status
                            // returns to idle.
                            player.cure(999);
                            player.cureStatus();
                            quest.closeMenu();
                            GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_IDLE);
                            VibrationHelper.updateHpText();
                        } else {
                            quest.diePlayer();
                        }
                        break;
                    default:
                        break;
                }
                // Reached in every branch, including the default one and after diePlayer. If a
                // step above throws, the failure is reported instead and the button stays as it
                // was.
                activity.getStatusButton().setClickable(true);
            }
        });
    }
}
