/*
 * Drives two New Game starts through GameHost and checks the quest screen each time. The first
 * press opens floor 1 with no prompt. After GameState.restart brings back the title and an ending
 * is saved, the same button first raises a hard-core dialog, whose ok turns hard-core mode on
 * before floor 1 opens. assertQuestDrawnOnFloorOne compares the status line with the player's
 * stats and cuts the drawn surface into tiles to check the player and the revealed floor. A weak
 * reference then shows that the first quest screen can be collected.
 */
package com.game.sh_crew.pocketrogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;

import com.game.sh_crew.pocketrogue.activity.ActivityMain;
import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.DungeonMap;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.ImageCache;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.TileType;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** New Game opens floor 1 drawn; after an ending it asks for hard-core mode first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewGameTest {

	private final GameHost host = new GameHost();

	@Test
	public void newGameDrawsFloorOneAndOffersHardCoreAfterAnEnding() throws Exception {
		host.launch();
		host.step("mainItem2");
		// With no ending recorded yet, the quest opens directly.
		assertNull(ShadowDialog.getLatestDialog());
		assertQuestDrawnOnFloorOne();
		assertFalse(GameState.instance().isHardCoreMode());

		// The score screen's OK returns to the title this way; then an ending is recorded.
		WeakReference<ActivityQuest> ended = new WeakReference<>((ActivityQuest) host.top());
		GameState.instance().restart();
		// markEnded takes the top screen as its context, so it waits until settling has brought
		// the title back.
		host.settle();
		assertTrue(host.top() instanceof ActivityMain);
		PocketRogueDataDao.markEnded(host.top());

		host.step("mainItem2");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(host.top().getString(R.string.HardMode_title), shadowOf(dialog).getTitle().toString());
		assertTrue(host.top() instanceof ActivityMain);
		host.step("ok");
		assertTrue(GameState.instance().isHardCoreMode());
		assertQuestDrawnOnFloorOne();

		// The ended game's screen is no longer held.
		for (int gc = 0; gc < 20 && ended.get() != null; gc++) {
			// One System.gc call need not collect, so the loop retries up to 20 times, about one
			// second in all.
			System.gc();
			Thread.sleep(50);
		}
		assertNull(ended.get());
	}

	private void assertQuestDrawnOnFloorOne() throws Exception {
		ActivityQuest quest = (ActivityQuest) host.top();
		Adventurer player = GameState.instance().getPlayer();
		DungeonMap map = GameState.instance().getQuestMap();
		assertEquals(1, GameState.instance().getFloorCount());
		assertEquals(0, GameState.instance().getGameDisplayStatus());
		assertEquals(player.getStatusText(), quest.getStatusView().getText().toString());
		assertTrue(quest.getStatusView().getText().toString().startsWith(
				"HP:" + player.getHp() + "/" + player.getHpMax() + " "));

		// The host's surface holder draws into this bitmap, so its pixels are what the screen
		// shows.
		Bitmap surface = ((GameHost.HostSurface) quest.getBattleSurface().getHolder()).bitmap;
		assertTrue(tile(surface, player.getX(), player.getY())
				.sameAs(ImageCache.instance().getImageContainer(TileType.Player).normal()));
		int floors = 0;
		int[][] shown = map.getDisplayMap();
		for (int x = 0; x < map.getMapX(); x++) {
			for (int y = 0; y < map.getMapY(); y++) {
				// Only revealed floor tiles with no character on them are checked, since a
				// character would draw over the floor image.
				if (shown[x][y] != 0 && TileType.Floor.getSymbol().equals(map.getMap()[x][y])
						&& TileType.None.getSymbol().equals(map.getCharactorMap()[x][y])) {
					assertTrue(tile(surface, x, y).sameAs(ImageCache.instance().floor()));
					floors++;
				}
			}
		}
		// More than three matches keeps the check from passing on a nearly unrevealed map.
		assertTrue(floors > 3);
	}

	private static Bitmap tile(Bitmap surface, int x, int y) {
		// Tiles are squares with sides of this many pixels; with size 32, tile (3,2) starts at
		// pixel (96,64).
		int size = GameState.instance().getQuestViewController().getCharactorReductionRatioX();
		return Bitmap.createBitmap(surface, x * size, y * size, size, size);
	}
}
