package com.game.sh_crew.pocketrogue.handler;

import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.core.AdManager;
import com.game.sh_crew.pocketrogue.core.GameConstants;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.QuestActionManager;
import com.game.sh_crew.pocketrogue.core.SoundId;
import com.game.sh_crew.pocketrogue.core.SoundManager;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;

/**
 * 状態ボタン
 * The menu button on the map and the "ok" button everywhere else. ActivityQuest.Status makes the
 * button unclickable before this runs; the renderer makes it clickable again when it has drawn the
 * item list or the command list, and this handler does so in every other case.
 */
public class ConfirmActionHandler extends EventHandler {

    @Override
    void handle(GameEvent gameEvent) throws Exception {
        if (!(gameEvent.getActivity() instanceof ActivityQuest)) {
            return;
        }
        final ActivityQuest activity = (ActivityQuest) gameEvent.getActivity();
        final QuestActionManager quest = GameState.instance().getQuest();

        switch (GameState.instance().getGameDisplayStatus()) {
            // Presses from other activities are ignored by the check above.
            case GameConstants.GAME_DISPLAY_IDLE:
                // The list opens on its first item: items used, thrown or broken since the last
                // opening may have left the old cursor past the end of the list. The renderer sets
                // status 1 once the list is drawn.
                GameState.instance().getInventory().clearCursor();
                quest.openMenu();
                break;
            case GameConstants.GAME_DISPLAY_MENU:
                // An empty list only says so: there is no item to choose.
                if (GameState.instance().getInventory().getItemList().isEmpty()) {
                    // The button is re-enabled here because no command list will be drawn to do
                    // it.
                    activity.getStatusButton().setClickable(true);
                    break;
                }
                // The renderer sets status 2 once the command list is drawn.
                quest.openItemActionMenu();
                break;
            case GameConstants.GAME_DISPLAY_ITEM_MENU:
                // The chosen command takes a turn on the map, so the menu is closed first and the
                // turn may open another screen (the score screen, for one).
                quest.closeMenu();
                // IDLE is set before executeItem, not after, so a status set during the turn, such
                // as the score screen's, is not overwritten.
                GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_IDLE);
                quest.executeItem();
                VibrationHelper.updateHpText();
                activity.getStatusButton().setClickable(true);
                break;
            case GameConstants.GAME_DISPLAY_STAIRS_MENU:
                // Captured before the stairs run, so the music id of the old floor can be compared
                // with the new one. If both floors share an id, the current track keeps playing.
                final int floor = GameState.instance().getFloorCount();
                // The button is re-enabled inside the step, so it stays unclickable until the step
                // has run, on both outcomes.
                runWhenIdle(activity, new Step() {
                    @Override
                    public void run() throws Exception {
                        // false: floor 50 was reached and the ending is shown as the score screen.
                        if (quest.executeStairs()) {
                            quest.closeMenu();
                            GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_IDLE);
                            VibrationHelper.updateHpText();
                            int nextFloor = GameState.instance().getFloorCount();
                            if (SoundId.getQuestMusicId(nextFloor) != SoundId.getQuestMusicId(floor)) {
                                SoundManager.instance().startBgm(activity, SoundId.getQuestMusicId(nextFloor));
                            }
                        }
                        activity.getStatusButton().setClickable(true);
                    }
                });
                break;
            case GameConstants.GAME_DISPLAY_HINT:
            case GameConstants.GAME_DISPLAY_AFTER_ADS:
            case GameConstants.GAME_DISPLAY_PERSON:
                quest.closeMenu();
                GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_IDLE);
                activity.getStatusButton().setClickable(true);
                break;
            case GameConstants.GAME_DISPLAY_SCORE:
                // Ends the quest screen and goes back to the title.
                GameState.instance().restart();
                break;
            case GameConstants.GAME_DISPLAY_SHOP:
                // 0:回復, 1:food, 2:武器, 3:レベルアップ薬, 4:もどる
                if (GameState.instance().getShopCursor() == 4) {
                    quest.closeMenu();
                    GameState.instance().setGameDisplayStatus(GameConstants.GAME_DISPLAY_IDLE);
                } else if (AdManager.getInstance().isPreparedAd()) {
                    // The reward is given when the ad closes (RewardContinueHandler), and only if
                    // the ad reports that it was watched to the end.
                    GameState.instance().setRewardOk(false);
                    AdManager.getInstance().showMovieReward();
                } else {
                    quest.outputMessageDisableAd(activity);
                }
                activity.getStatusButton().setClickable(true);
                break;
            case GameConstants.GAME_DISPLAY_CONTINUE_ADS_MENU:
                // Only cursor 0 shows an ad, so the flag is cleared only then, and before the step
                // is queued.
                if (GameState.instance().getContinueAdsCursor() == 0) {
                    GameState.instance().setRewardOk(false);
                }
                runWhenIdle(activity, new Step() {
                    @Override
                    public void run() throws Exception {
                        // Cursor 0 shows the ad (the revival follows in RewardContinueHandler);
                        // cursor 1 ends the run.
                        quest.executeContinueWithAds();
                        activity.getStatusButton().setClickable(true);
                    }
                });
                break;
            default:
                // Any other status just gives the button back.
                activity.getStatusButton().setClickable(true);
                break;
        }
    }
}
