package com.game.sh_crew.pocketrogue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.core.ControllerLayout;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.MessageSpeed;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.PocketRogueDto;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

	private GameHost host;

	/** From the title screen: Others, then Settings. */
	private ActivitySetting openSettings() {
		host.step("mainItem4");
		host.step("mainItem2");
		return (ActivitySetting) host.top();
	}

	/**
	 * Text of the settings row setting_colN.
	 */
	private String row(int n) {
		return ((TextView) host.view("setting_col" + n)).getText().toString();
	}

	private PocketRogueDto stored() {
		return PocketRogueDataDao.loadData(host.top());
	}

	@Test
	public void settingRowsChangeAndStoreTheSettings() {
		host = new GameHost();
		host.launch();
		ActivitySetting setting = openSettings();
		// With nothing stored yet the name row shows "Adventurer".
		assertEquals(setting.getString(R.string.setting_col1, "Adventurer"), row(1));

		// Name: too long is refused with its message and the dialog stays; a short one is kept.
		host.step("setting_col1");
		// Eleven characters is over the name limit.
		host.step("type:Adventurers");
		host.step("ok");
		// The name field is the first child of the dialog's custom view.
		EditText field = (EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(setting.getString(R.string.setting_col1_validate_errmsg_max), String.valueOf(field.getError()));
		// A refused name stores nothing.
		assertNull(stored().playerName);
		host.step("type:Hero");
		host.step("ok");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Hero", stored().playerName);
		assertEquals(setting.getString(R.string.setting_col1, "Hero"), row(1));

		// Language: Japanese is stored and the application's texts are rebuilt in it.
		host.step("setting_col2");
		// Japanese is the first row of the language list.
		host.step("item:0");
		assertEquals("ja_JP", stored().locale);
		assertEquals(Locale.JAPAN, GameState.instance().getLocale());
		assertEquals(Locale.JAPAN, PocketRogueApplication.getInstance().getResources().getConfiguration().getLocales().get(0));
		assertEquals(setting.getString(R.string.setting_col2, "日本語"), row(2));

		// Country: the list leaves out ALL and YOURSELF; the code is stored and the name shown.
		host.step("setting_col3");
		host.step("item:0");
		assertEquals("AD", stored().country);
		assertEquals(setting.getString(R.string.setting_col3, "Andorra"), row(3));

		// Sound: four states, each stored and applied to music and effects.
		String[] labels = {"BGM:OFF SE:ON", "BGM:ON  SE:OFF", "BGM:OFF SE:OFF", "BGM:ON  SE:ON"};
		for (int i = 0; i < 4; i++) {
			host.step("setting_col4");
			// The stored value cycles 1, 2, 3, 0: 0 is both on, 1 music off, 2 effects off, 3 both
			// off. Four taps bring it back to 0.
			int status = (i + 1) % 4;
			assertEquals(labels[i], row(4));
			assertEquals(status, stored().bgmStatus);
			assertEquals(status == 0 || status == 2, GameState.instance().isEnableBgm());
			assertEquals(status == 0 || status == 1, GameState.instance().isEnableSoundEffect());
		}

		// Message speed: normal, high, super high, normal.
		for (MessageSpeed speed : new MessageSpeed[] {MessageSpeed.high, MessageSpeed.superhigh, MessageSpeed.normal}) {
			host.step("setting_col6");
			assertEquals(speed.getName(), row(6));
			assertEquals(speed, stored().msgSpeed);
			assertEquals(speed, GameState.instance().getMsgSpeed());
		}

		// Privacy policy: nothing leaves the app until the dialog is confirmed.
		host.step("setting_col7");
		// outsideIntents holds the intents sent out of the app; none goes out before OK.
		assertTrue(host.outsideIntents().isEmpty());
		host.step("ok");
		assertEquals(1, host.outsideIntents().size());
		Intent browser = host.outsideIntents().get(0);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http", browser.getData().getScheme());

		// The screen shows the stored settings when it is opened again.
		setting.back(null);
		host.settle();
		setting = openSettings();
		assertEquals(setting.getString(R.string.setting_col1, "Hero"), row(1));
		assertEquals(setting.getString(R.string.setting_col3, "Andorra"), row(3));
		// The four sound taps left both on.
		assertEquals("BGM:ON  SE:ON", row(4));
	}

	/**
	 * Horizontal position of the view on screen, used to compare the two layouts.
	 */
	private int left(String idName) {
		int[] at = new int[2];
		host.view(idName).getLocationOnScreen(at);
		return at[0];
	}

	/** From the title screen's second page: back to the first, then New Game. */
	private void newGame() {
		host.step("mainItem5");
		host.step("mainItem2");
	}

	@Test
	public void layoutAndInformationTypeShapeTheQuestScreen() {
		host = new GameHost();
		host.launch();
		ActivitySetting setting = openSettings();
		host.step("setting_col5");
		// One tap from the start gives the left-hand layout.
		assertEquals(ControllerLayout.lefthand.getValue(), row(5));
		assertEquals(ControllerLayout.lefthand, stored().layoutType);
		host.step("setting_col8");
		assertEquals("Information display type : By Back-Key", row(8));
		// infoType 1 is By Back-Key: BACK on the quest screen opens the library.
		assertEquals(1, stored().infoType);
		setting.back(null);
		host.settle();

		// The left-hand layout puts the direction pad left of the menu button; BACK opens the
		// library, whose quit button ends the game; it is started again.
		newGame();
		assertTrue(host.top() instanceof ActivityQuest);
		// imageButton4 is a direction button and imageButton14 the menu button.
		assertTrue(left("imageButton4") < left("imageButton14"));
		host.step("key:BACK");
		assertTrue(host.top() instanceof ActivityTutorial);
		host.step("tutorial_quitgame");
		host.step("ok");
		// The task has ended, so launching again brings up a new title screen.
		assertTrue(host.launch() instanceof ActivityMain);

		// By button: BACK on the quest screen does nothing; the right-hand layout is back too.
		setting = openSettings();
		// A second tap switches to By Button.
		host.step("setting_col8");
		assertEquals("Information display type : By Button", row(8));
		host.step("setting_col5");
		// From the left-hand layout two taps reach the right-hand one again.
		host.step("setting_col5");
		assertEquals(ControllerLayout.righthand.getValue(), row(5));
		setting.back(null);
		host.settle();
		newGame();
		assertTrue(left("imageButton4") > left("imageButton14"));
		host.step("key:BACK");
		assertTrue(host.top() instanceof ActivityQuest);
	}
}
