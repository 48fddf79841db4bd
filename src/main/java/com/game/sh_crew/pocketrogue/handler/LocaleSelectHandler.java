package com.game.sh_crew.pocketrogue.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.activity.ActivitySetting;
import com.game.sh_crew.pocketrogue.core.EventId;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.SoundId;
import com.game.sh_crew.pocketrogue.core.SoundManager;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.loot.ActionFactory;

import java.util.Locale;

/**
 * 言語選択 (setting row 2)
 * The four languages are the ones PocketRogueDataDao.getLocale reads back, labelled as the row
 * shows them. The choice is stored, the application texts are rebuilt in it, and this screen is
 * relabelled.
 */
public class LocaleSelectHandler extends EventHandler {

    /**
     * LOCALES and LABELS are matched by index, so both arrays must keep the same order and length.
     */
    private static final Locale[] LOCALES = {
            Locale.JAPAN, Locale.ENGLISH, new Locale("ru", "RU"), Locale.KOREAN
    };

    private static final String[] LABELS = {
            "日本語", "English", "Русский язык", "한국"
    };

    @Override
    void handle(GameEvent gameEvent) throws Exception {
        if (!(gameEvent.getActivity() instanceof ActivitySetting)) {
            return;
        }
        final ActivitySetting activity = (ActivitySetting) gameEvent.getActivity();

        new AlertDialog.Builder(activity)
                .setTitle("Select Language")
                .setItems(LABELS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Locale locale = LOCALES[which];
                        // Locale.toString gives the stored codes: "ja_JP", "en", "ru_RU" and "ko".
                        PocketRogueDataDao.setLocale(locale.toString());
                        GameState.instance().setLocale(locale);

                        // setLocale changes the application's resources; this screen's own
                        // resources are switched here, as GameState.getActivity does for the quest.
                        Configuration config = activity.getResources().getConfiguration();
                        // The configuration returned by getConfiguration is changed in place.
                        // Passing null as the display metrics keeps the current ones.
                        config.setLocale(locale);
                        activity.getResources().updateConfiguration(config, null);
                        ((TextView) activity.findViewById(R.id.setting_title)).setText(R.string.setting_title);
                        ((TextView) activity.findViewById(R.id.setting_explain)).setText(R.string.setting_explain);

                        // The rows are filled again as when the screen is shown.
                        GameEvent displayEvent = new GameEvent(EventId.DISPLAY_SETTING, activity);
                        // The display action is created and run at once on this (UI) thread, so
                        // the rows are already in the new language before the sound plays.
                        ActionFactory.getInstance().createAction(displayEvent).doProcess(displayEvent);
                        SoundManager.instance().startOnce(SoundId.Hint, activity);
                    }
                })
                .show();
    }
}
