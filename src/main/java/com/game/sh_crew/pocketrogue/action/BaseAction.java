package com.game.sh_crew.pocketrogue.action;

import android.app.Activity;

import com.game.sh_crew.pocketrogue.core.BugReportDialog;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.core.ProcessCallback;

/**
 * アクション基底クラス
 * ActionFactory creates the subclasses by reflection, so each needs a public no-argument
 * constructor. The two steps are package-private: the subclasses here override them without a
 * modifier.
 */
public abstract class BaseAction implements ProcessCallback {

    /**
     * Runs prepare and then execute. A failure is logged through GameLog.error, which also keeps
     * it in the error text that the bug report dialog offers to send.
     */
    @Override
    public void doProcess(GameEvent gameEvent) {
        // If prepare throws, execute is not run.
        try {
            prepare(gameEvent);
            execute(gameEvent);
        } catch (Exception e) {
            GameLog.error("アクション処理失敗. action=" + getClass().getSimpleName(), e);
            // Without an activity, the failure is only logged and no dialog appears.
            final Activity activity = gameEvent.getActivity();
            if (activity != null) {
                // The dialog has to be shown on the UI thread, and doProcess may be called from
                // another thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BugReportDialog.display(activity);
                    }
                });
            }
        }
    }

    abstract void prepare(GameEvent gameEvent) throws Exception;

    abstract void execute(GameEvent gameEvent) throws Exception;
}
