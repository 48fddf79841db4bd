package com.game.sh_crew.pocketrogue.handler;

import android.app.Activity;

import com.game.sh_crew.pocketrogue.core.BugReportDialog;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.ProcessCallback;

/**
 * ハンドラ基底クラス
 * The handler classes of this package are created by ActionFactory through their public
 * no-argument constructors. A failure is handled as in action.BaseAction: GameLog.error keeps it
 * for the bug report, and the bug report dialog is offered.
 */
abstract class EventHandler implements ProcessCallback {

    /**
     * A step that may throw, run later on the UI thread.
     */
    interface Step {
        void run() throws Exception;
    }

    @Override
    public void doProcess(GameEvent gameEvent) {
        GameLog.start();
        // The exception is not rethrown, so GameLog.end still runs after a failure and the caller
        // sees a normal return.
        try {
            handle(gameEvent);
        } catch (Exception e) {
            reportError(gameEvent.getActivity(), e);
        }
        GameLog.end();
    }

    abstract void handle(GameEvent gameEvent) throws Exception;

    static void reportError(final Activity activity, Exception e) {
        GameLog.error("イベント処理失敗", e);
        // Without an activity the failure is only logged, and no dialog is shown.
        if (activity == null) {
            return;
        }
        // The dialog is posted to the UI thread because reportError is also reached from doProcess
        // on whatever thread sent the event.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BugReportDialog.display(activity);
            }
        });
    }

    /**
     * Runs the step on the UI thread: at once when called there, otherwise posted (the ad SDK
     * calls back from its own thread).
     */
    static void runOnUiThread(final Activity activity, final Step step) {
        // A Runnable cannot throw checked exceptions, so the step's failure is caught and reported
        // here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    step.run();
                } catch (Exception e) {
                    reportError(activity, e);
                }
            }
        });
    }

    /**
     * Runs the step on the UI thread once the action list is empty. executeStairs and
     * executeContinueWithAds wait for that in a sleep loop, which must not block the UI thread
     * that drains the list, so the waiting is done here on a thread of its own; the step itself
     * touches views and runs on the UI thread, where the list is checked again, so their own loop
     * finds it empty.
     */
    static void runWhenIdle(final Activity activity, final Step step) {
        // Each call starts a new thread. The wait has no limit, so if the action list never
        // empties, the step never runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (GameState.instance().isAction()) {
                    try {
                        // The list is polled every 100 ms. An interrupt does not end the wait; the
                        // loop keeps checking.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // 待機を続ける
                    }
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An action queued between the wait and this point sends the step back to
                        // waiting.
                        if (GameState.instance().isAction()) {
                            // Sending the step back starts another waiting thread, so the step
                            // still runs exactly once.
                            runWhenIdle(activity, step);
                            return;
                        }
                        try {
                            step.run();
                        } catch (Exception e) {
                            reportError(activity, e);
                        }
                    }
                });
            }
        }).start();
    }
}
