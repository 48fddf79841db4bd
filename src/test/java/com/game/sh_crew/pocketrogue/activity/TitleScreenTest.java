/*
 * Checks both pages of the title menu. Page one hides Continue until a quest is saved. Page two
 * holds Settings, Library, Credits and Back, and Credits opens a dialog that OK closes. Quit
 * leaves no activity on top. Both pages reuse the same five mainItem views, so labels are read by
 * position.
 */
package com.game.sh_crew.pocketrogue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.data.QuestDao;
import com.game.sh_crew.pocketrogue.data.QuestDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TitleScreenTest {

	private GameHost host;

	/**
	 * Compares each label with mainItem1 onward, in order; page two's blank first slot is expected
	 * as "".
	 */
	private void assertMenu(String... labels) {
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], ((TextView) host.view("mainItem" + (i + 1))).getText().toString());
		}
	}

	@Test
	public void menuPagesContinueCreditsAndQuit() {
		host = new GameHost();
		Activity title = host.launch();
		assertMenu("Continue", "NewGame", "Ranking", "Others", "Quit");
		// No saved quest: Continue is hidden.
		assertEquals(View.INVISIBLE, host.view("mainItem1").getVisibility());

		// mainItem4 is Others on page one and Credits on page two.
		host.step("mainItem4");
		assertMenu("", "Settings", "Library", "Credits", "Back");
		assertEquals(View.INVISIBLE, host.view("mainItem1").getVisibility());

		host.step("mainItem4");
		AlertDialog credits = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Credit", shadowOf(credits).getTitle().toString());
		assertEquals(title.getString(R.string.Credit), shadowOf(credits).getMessage().toString());
		host.step("ok");
		assertFalse(credits.isShowing());

		// With a saved quest, page 1 shows Continue again.
		QuestDto saved = new QuestDto();
		saved.hp = 30;
		// A saved quest with only hp set is enough to bring Continue back on page one.
		QuestDao.saveQuest(title, saved);
		host.step("mainItem5");
		assertMenu("Continue", "NewGame", "Ranking", "Others", "Quit");
		assertEquals(View.VISIBLE, host.view("mainItem1").getVisibility());

		host.step("mainItem5");
		// Quit leaves no activity on top.
		assertNull(host.top());
	}
}
