/*
 * On the settings screen, asks the player in a dialog whether to open the privacy policy page; OK
 * opens it in an external viewer and pauses the background music, Cancel just closes the dialog.
 * execute returns right after showing the dialog, so the page is opened later, from the button
 * callback.
 */
package com.game.sh_crew.pocketrogue.action;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.core.SoundManager;
import com.game.sh_crew.pocketrogue.activity.ActivitySetting;

/**
 * プライバシーポリシーアクション
 */
public class PrivacyPolicyAction extends BaseAction {

    @Override
    void execute(GameEvent gameEvent) throws Exception {
        GameLog.start();
        if (! (gameEvent.getActivity() instanceof ActivitySetting)) {
            GameLog.end();
            return;
        }

        // The dialog is built on the event's activity because an AlertDialog needs an activity
        // context; the later startActivity uses the application context instead.
        new AlertDialog.Builder(gameEvent.getActivity())
                .setTitle("Privacy Policy")
                .setMessage("An external site is opened. Is it OK?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        String hpUrl = "http://developer.example/privacy.html";
                        Uri uri = Uri.parse(hpUrl);
                        // ACTION_VIEW with the parsed URI lets the system choose an app that can
                        // display the page.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on
                        // the application context rather than on an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        PocketRogueApplication.getInstance().startActivity(intent);
                        // The BGM is paused once the player leaves for the external page.
                        SoundManager.instance().pauseBgm();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
        // Logged as soon as the dialog is shown, before any button is pressed.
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
