/*
 * Cycles the BGM setting on the settings screen through 0, 1, 2, 3 and back to 0, saves it,
 * refreshes the shown text and plays a hint sound; events from any other activity only log and
 * return.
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
 * BGMトグルアクション
 */
public class BgmToggleAction extends BaseAction {

    @Override
    void execute(GameEvent gameEvent) throws Exception {
        GameLog.start();
        if (! (gameEvent.getActivity() instanceof ActivitySetting)) {
            GameLog.end();
            return;
        }
        ActivitySetting activity = (ActivitySetting)gameEvent.getActivity();

        int bgmStatus = GameState.instance().getBgmStatus();
        bgmStatus = bgmStatus + 1;
        // Wraparound example: a stored 3 becomes 4, which exceeds 3 and resets to 0, so the stored
        // value stays in the range 0 to 3.
        if (bgmStatus > 3) {
            bgmStatus = 0;
        }
        PocketRogueDataDao.setBgmStatus(bgmStatus);
        // The label refresh and the hint sound both come after the save.
        VibrationHelper.updateBgmText(activity);
        SoundManager.instance().startOnce(SoundId.Hint, activity);
        GameLog.end();
    }

    /**
     * prepare only logs the call; all work happens in execute.
     */
    @Override
    void prepare(GameEvent gameEvent) throws Exception {
        GameLog.called();
    }

}
