package com.game.sh_crew.pocketrogue.handler;

import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;

/**
 * メッセージ送り
 * A press while actions are queued shows the next queued animation or message; the status line
 * follows, since the damage of an attack is applied when its animation is shown.
 */
public class ActionOnceHandler extends EventHandler {

    @Override
    void handle(GameEvent gameEvent) throws Exception {
        // Presses from other activities are ignored.
        if (!(gameEvent.getActivity() instanceof ActivityQuest)) {
            return;
        }
        GameState.instance().getQuest().actionOnce();
        // Called after actionOnce so the HP text includes damage applied by the step just shown.
        VibrationHelper.updateHpText();
    }
}
