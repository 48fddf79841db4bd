/*
 * Launches the title screen at chosen play counts by writing play_count directly, then checks
 * which dialog, if any, the launch shows. At play 20 the first prompt appears, and it comes back
 * at the next launch until OK sets isReview and sends a view intent to the app's store page. After
 * that, play counts that are multiples of 10 show the translation note, except when the stored and
 * current locales are Japanese. The JVM default locale is restored in finally.
 */
package com.game.sh_crew.pocketrogue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TitleDialogsTest {

	private final GameHost host = new GameHost();

	/** Starts the title with this play count; returns the dialog it shows, or null. */
	private AlertDialog start(int playCount) {
		// Writing the count just before each launch makes the title's check see exactly this
		// value.
		ContentValues values = new ContentValues();
		values.put("play_count", playCount);
		PocketRogueDataDao.updateValues(values);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		host.launch();
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		// If the latest dialog is still the one from before the launch, nothing was shown and null
		// is returned.
		return shown == before ? null : shown;
	}

	private void quit() {
		host.step("mainItem5");
	}

	@Test
	public void reviewAndTranslationAtTheirPlayCounts() {
		Locale locale = Locale.getDefault();
		try {
			// At 19 the launch shows no dialog.
			assertSame(null, start(19));
			quit();

			// Play 20, not reviewed: the review prompt; "Not now" asks again next time.
			AlertDialog review = start(20);
			Activity title = host.top();
			assertEquals(title.getString(R.string.Review_title), shadowOf(review).getTitle().toString());
			assertEquals(title.getString(R.string.Review_message), shadowOf(review).getMessage().toString());
			host.step("cancel");
			assertEquals(0, PocketRogueDataDao.loadData(title).isReview);
			quit();
			start(20);
			host.step("ok");
			assertEquals(1, PocketRogueDataDao.loadData(title).isReview);
			Intent store = host.outsideIntents().get(0);
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertTrue(store.getData().toString().startsWith("https://play.google.com/store/apps/details?id="));
			quit();

			// Reviewed, not Japanese, a multiple of 10: the translation note.
			AlertDialog translation = start(30);
			assertEquals(title.getString(R.string.trans_title), shadowOf(translation).getTitle().toString());
			host.step("ok");
			quit();
			// 35 is not a multiple of 10, so no note appears.
			assertSame(null, start(35));
			quit();

			// In Japanese there is no translation note.
			PocketRogueDataDao.setLocale(Locale.JAPAN.toString());
			// Both the stored locale and the GameState locale are set to Japan before the next
			// launch.
			GameState.instance().setLocale(Locale.JAPAN);
			assertSame(null, start(40));
		} finally {
			// Restores the default locale captured at the start, whatever the test changed.
			Locale.setDefault(locale);
		}
	}
}
