/*
 * Moves the message speed setting on the settings screen to the next numeric value, falling back
 * to normal when no such value exists, then saves it, stores it in GameState, refreshes the label
 * and plays a hint sound.
 */
package com.game.sh_crew.pocketrogue.action;

import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.core.MessageSpeed;
import com.game.sh_crew.pocketrogue.core.SoundId;
import com.game.sh_crew.pocketrogue.core.SoundManager;
import com.game.sh_crew.pocketrogue.activity.ActivitySetting;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;

/**
 * メッセージスピードアクション
 */
public class MessageSpeedAction extends BaseAction {

    @Override
    void execute(GameEvent gameEvent) throws Exception {
        GameLog.start();
        if (! (gameEvent.getActivity() instanceof ActivitySetting)) {
            GameLog.end();
            return;
        }
        ActivitySetting activity = (ActivitySetting)gameEvent.getActivity();

        int currentMsgSpeed = GameState.instance().getMsgSpeed().getValue();
        // The next speed is chosen by numeric value, not by enum order: the current value plus one
        // is looked up with toEnum.
        int nextMsgSpeed = currentMsgSpeed + 1;
        MessageSpeed msgSpeed = MessageSpeed.toEnum(nextMsgSpeed);
        // A null from toEnum ends the cycle; for example, if the current value is 2 and 3 maps to
        // no constant, the speed becomes normal.
        if (msgSpeed == null) {
            msgSpeed = MessageSpeed.normal;
        }
        PocketRogueDataDao.setMsgSpeed(msgSpeed);
        GameState.instance().setMsgSpeed(msgSpeed);
        VibrationHelper.updateMsgSpeedText(activity);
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
