/*
 * Opens a country picker on the settings screen and saves the choice, and ignores events from any
 * other activity. The dialog rows and the countries list are built side by side. The listener maps
 * the tapped row back through that list, then stores the country, refreshes the setting texts and
 * plays the hint sound.
 */
package com.game.sh_crew.pocketrogue.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.game.sh_crew.pocketrogue.activity.ActivitySetting;
import com.game.sh_crew.pocketrogue.core.Country;
import com.game.sh_crew.pocketrogue.core.GameEvent;
import com.game.sh_crew.pocketrogue.core.SoundId;
import com.game.sh_crew.pocketrogue.core.SoundManager;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.ui.VibrationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 国選択 (setting row 3)
 * The player's country is stored as its code, the key the ranking is written under. ALL and
 * YOURSELF are ranking views, not countries, and are not offered.
 */
public class CountrySelectHandler extends EventHandler {

    @Override
    void handle(GameEvent gameEvent) throws Exception {
        if (!(gameEvent.getActivity() instanceof ActivitySetting)) {
            return;
        }
        final ActivitySetting activity = (ActivitySetting) gameEvent.getActivity();

        // Both lists are filled in the same loop, so the row index which names the same country
        // the row shows: with ALL and YOURSELF skipped, row 0 is AD, not ALL.
        final List<Country> countries = new ArrayList<Country>();
        List<String> names = new ArrayList<String>();
        for (Country country : Country.values()) {
            if (country == Country.ALL || country == Country.YOURSELF) {
                continue;
            }
            countries.add(country);
            names.add(country.getName());
        }

        new AlertDialog.Builder(activity)
                .setTitle("Select Country")
                .setItems(names.toArray(new String[names.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Country country = countries.get(which);
                        // The code from name() is stored, not the English display name, and
                        // Country.toEnum and toName can read either form back.
                        PocketRogueDataDao.setCountry(country.name());
                        VibrationHelper.updateSettingTexts(activity);
                        SoundManager.instance().startOnce(SoundId.Hint, activity);
                    }
                })
                .show();
    }
}
