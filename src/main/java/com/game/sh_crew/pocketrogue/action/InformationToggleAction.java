/*
 * Switches the information display type between 0 and 1 on the settings screen, stores it through
 * the DAO and in GameState, then refreshes the shown label and plays a hint sound; other
 * activities return early.
 */
package com.game.sh_crew.pocketrogue.action;

import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.core.SoundId;
import com.game.sh_crew.pocketrogue.core.SoundManager;
import com.game.sh_crew.pocketrogue.activity.ActivitySetting;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;

/**
 * 情報切り替えアクション
 */
public class InformationToggleAction extends BaseAction {

    @Override
    void execute(GameEvent gameEvent) throws Exception {
        GameLog.start();
        if (! (gameEvent.getActivity() instanceof ActivitySetting)) {
            GameLog.end();
            return;
        }
        ActivitySetting activity = (ActivitySetting)gameEvent.getActivity();

        int informationType = GameState.instance().getInformationType();
        informationType = informationType + 1;
        // 0 becomes 1, and 1 becomes 2, which exceeds 1 and wraps to 0; any other stored value
        // above 1 also lands on 0.
        if (informationType > 1) {
            informationType = 0;
        }
        PocketRogueDataDao.setInfoType(informationType);
        // Both the saved setting and the in-memory GameState copy get the new value before the
        // label refresh.
        GameState.instance().setInformationType(informationType);
        VibrationHelper.updateInfoTypeText(activity);
        SoundManager.instance().startOnce(SoundId.Hint, activity);
        GameLog.end();
    }

    /**
     * prepare only logs the call.
     */
    @Override
    void prepare(GameEvent gameEvent) throws Exception {
        GameLog.called();
    }

}
