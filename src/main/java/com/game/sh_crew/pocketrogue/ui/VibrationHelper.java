/*
 * Static helpers for a short device vibration and for refreshing on-screen text from stored
 * settings and the shared GameState. The setting updaters read the persisted value, copy it into
 * GameState, then write a label into a column of the settings activity, so calling them also syncs
 * game state. The combined refresh runs each column updater in turn, and the header refresh sets
 * column 1 before delegating to it.
 */
package com.game.sh_crew.pocketrogue.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;

import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.Country;
import com.game.sh_crew.pocketrogue.activity.ActivitySetting;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;

import java.util.Locale;

public class VibrationHelper {

	/**
	 * 端末を短く振動させる
	 */
	public static void vibrate() {
		Vibrator vibrator = (Vibrator) GameState.instance().getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		// Duration is in milliseconds; the vibrator comes from the activity held by GameState.
		vibrator.vibrate(50);
	}

	public static void updateBgmText(ActivitySetting activity) {
		// Codes 0 to 3 pack two flags: bit 0 turns BGM off and bit 1 turns SE off, so 3 means both
		// off. Any other value is shown as both off.
		int bgmStatus = PocketRogueDataDao.getBgmStatus(activity);
		// Stored in GameState before display so playback follows the persisted choice.
		GameState.instance().setBgmStatus(bgmStatus);
		switch (bgmStatus) {
        	case 0 : 
        		activity.getCol4().setText("BGM:ON  SE:ON");
        		break;
        	case 1 :
        		activity.getCol4().setText("BGM:OFF SE:ON");
				break;
        	case 2 :
        		activity.getCol4().setText("BGM:ON  SE:OFF");
				break;
        	case 3 :
        		activity.getCol4().setText("BGM:OFF SE:OFF");
        		break;
        	default:
        		activity.getCol4().setText("BGM:OFF SE:OFF");
		}
	}

	public static void updateInfoTypeText(ActivitySetting activity) {
		int infoType = PocketRogueDataDao.getInfoType(activity);
		GameState.instance().setInformationType(infoType);
		// Only 0 selects the button mode; every other value is shown as back-key mode.
		if (infoType == 0) {
			activity.getCol8().setText("Information display type : By Button");
		} else {
			activity.getCol8().setText("Information display type : By Back-Key");
		}
	}

	public static void updateLayoutText(ActivitySetting activity) {
		activity.getCol5().setText(GameState.instance().getLayoutType().getValue());
	}

	public static void updateMsgSpeedText(ActivitySetting activity) {
		activity.getCol6().setText(GameState.instance().getMsgSpeed().getName());
	}

	public static void updateHpText() {
        Adventurer player = GameState.instance().getPlayer();

        GameState.instance().getActivity().getStatusView().setText(player.getStatusText());

        // Integer division truncates, so 69 of 100 HP gives 69 (orange) and 70 gives white. hpMax
        // must be above zero, or this throws ArithmeticException.
        int percent = player.getHp() * 100 / player.getHpMax();

        if (percent < 30)
            GameState.instance().getActivity().getStatusView().setTextColor(Color.YELLOW);
        else if (percent < 70)
            GameState.instance().getActivity().getStatusView().setTextColor(Color.argb(255, 255, 183, 76));
        else
            GameState.instance().getActivity().getStatusView().setTextColor(Color.WHITE);
	}
	
	public static void updateSettingTexts(ActivitySetting activity) {
	    String strLan = null;
	    // Locales are matched by their string form, for example "ja_JP" for Japan and "ko" for
	    // Korean. Any other locale leaves strLan null.
	    if (GameState.instance().getLocale().toString().equals(Locale.JAPAN.toString())) {
	        strLan = "日本語";
	    } else if (GameState.instance().getLocale().toString().equals(Locale.KOREAN.toString())) {
	        strLan = "한국";
	    } else if (GameState.instance().getLocale().toString().equals("ru_RU")) {
	        strLan = "Русский язык";
	    } else if (GameState.instance().getLocale().toString().equals(Locale.ENGLISH.toString())) {
	        strLan = "English";
	    }

	    // The saved country code is mapped to the enum, and an unmatched code falls back to
	    // "UNKNOWN".
	    Country country = Country.toEnum(PocketRogueDataDao.loadData(activity).country);
	    String strCountry = null;
	    if (country != null) {
	    	strCountry = country.getName();
	    } else {
	    	strCountry = "UNKNOWN";
	    }

	    activity.getCol2().setText(activity.getString(R.string.setting_col2, strLan));
	    activity.getCol3().setText(activity.getString(R.string.setting_col3, strCountry));

	    // These calls refresh columns 4 to 8. BGM and info type also reload their values from
	    // storage.
	    updateBgmText(activity);
	    updateLayoutText(activity);
	    updateMsgSpeedText(activity);
	    activity.getCol7().setText("Privacy Policy");
	    updateInfoTypeText(activity);
	}
	
	public static void updateHeaderText(ActivitySetting activity, String oldName) {
		// Column 1 shows the name passed in, and the other columns are refreshed from current
		// state.
		activity.getCol1().setText(activity.getString(R.string.setting_col1, oldName));
		updateSettingTexts(activity);
	}
}
