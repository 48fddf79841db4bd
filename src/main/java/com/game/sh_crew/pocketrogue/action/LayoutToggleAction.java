/*
 * Rotates the controller layout on the settings screen from righthand to lefthand to righthand_old
 * and back to righthand, saves the choice, mirrors it into GameState, refreshes the label and
 * plays a hint sound; other activities return after logging.
 */
package com.game.sh_crew.pocketrogue.action;

import com.game.sh_crew.pocketrogue.core.ControllerLayout;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.core.SoundId;
import com.game.sh_crew.pocketrogue.core.SoundManager;
import com.game.sh_crew.pocketrogue.activity.ActivitySetting;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;

/**
 * レイアウトトグルアクション
 */
public class LayoutToggleAction extends BaseAction {

    @Override
    void execute(GameEvent gameEvent) throws Exception {
        GameLog.start();
        if (! (gameEvent.getActivity() instanceof ActivitySetting)) {
            GameLog.end();
            return;
        }
        ActivitySetting activity = (ActivitySetting)gameEvent.getActivity();

        // righthand is the default, so a current layout matching none of the three branches below
        // also moves to righthand; for example, righthand_old becomes righthand through the last
        // branch.
        ControllerLayout controllerLayout = ControllerLayout.righthand;
        if (GameState.instance().getLayoutType() == ControllerLayout.righthand) {
            controllerLayout = ControllerLayout.lefthand;
        }
        else if (GameState.instance().getLayoutType() == ControllerLayout.lefthand) {
            controllerLayout = ControllerLayout.righthand_old;
        }
        else if (GameState.instance().getLayoutType() == ControllerLayout.righthand_old) {
            controllerLayout = ControllerLayout.righthand;
        }
        // The persisted setting and GameState receive the same value before the label is
        // refreshed.
        PocketRogueDataDao.setLayoutType(controllerLayout);
        GameState.instance().setLayoutType(controllerLayout);
        VibrationHelper.updateLayoutText(activity);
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
