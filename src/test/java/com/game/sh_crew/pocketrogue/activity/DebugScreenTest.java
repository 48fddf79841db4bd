/*
 * Checks that the back key on the library screen opens a debug menu only when BuildMode.MODE is 0.
 * Each menu entry opens ActivityDebug with the entry's index in its "Debug" extra. Entry 0 dumps
 * the map, the map name and the player's position, and entry 7 moves the quest to floor 4. The
 * static MODE is changed during the test and put back afterwards.
 */
package com.game.sh_crew.pocketrogue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.core.BuildMode;
import com.game.sh_crew.pocketrogue.core.DungeonMap;
import com.game.sh_crew.pocketrogue.core.GameState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DebugScreenTest {

	/**
	 * Captures the build mode when the test instance is created, so releaseBuild can restore it
	 * and later tests see the release value.
	 */
	private final int mode = BuildMode.MODE;

	@After
	public void releaseBuild() {
		BuildMode.MODE = mode;
	}

	@Test
	public void backKeyDebugMenuOpensTheDebugScreen() {
		GameHost host = new GameHost();
		host.launch();
		host.step("mainItem2");
		host.step("imageButton14");
		host.step("imageButton15");
		ActivityTutorial library = (ActivityTutorial) host.top();

		// A release build ignores the back key.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// If the latest dialog is the same before and after the key, no new dialog appeared.
		host.step("key:BACK");
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
		assertSame(library, host.top());

		BuildMode.MODE = 0;
		host.step("key:BACK");
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(menu.isShowing());
		assertEquals("デバッグメニュー", shadowOf(menu).getTitle().toString());
		assertEquals(21, shadowOf(menu).getItems().length);
		assertSame(library, host.top());

		// 00: the map, the map name and the player's place.
		host.step("item:0");
		ActivityDebug debug = (ActivityDebug) host.top();
		assertEquals(0, debug.getIntent().getIntExtra("Debug", -1));
		DungeonMap map = GameState.instance().getQuestMap();
		// The first line of the dump is row y = 0, read across x, because getMap is indexed
		// [x][y].
		StringBuilder firstRow = new StringBuilder();
		for (int x = 0; x < map.getMapX(); x++) {
			firstRow.append(map.getMap()[x][0]);
		}
		String text = ((TextView) host.view("debug_view")).getText().toString();
		assertTrue(text, text.startsWith(firstRow + "\n"));
		assertTrue(text.contains("MapName = " + map.getMapName() + "\n"));
		assertTrue(text.contains("Player x = " + GameState.instance().getPlayer().getX() + "\n"));

		// The debug screen's own back menu only closes it.
		host.step("key:BACK");
		// The debug screen's own back menu has a single entry, and choosing it returns to the
		// library.
		assertEquals(1, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
		host.step("item:0");
		assertSame(library, host.top());

		// 07: floor 4.
		host.step("key:BACK");
		// Entry 7 opens ActivityDebug again and leaves the quest on floor 4.
		host.step("item:7");
		assertTrue(host.top() instanceof ActivityDebug);
		assertEquals(4, GameState.instance().getFloorCount());
	}
}
