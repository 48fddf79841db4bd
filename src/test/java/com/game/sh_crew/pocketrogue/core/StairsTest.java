package com.game.sh_crew.pocketrogue.core;

import static org.junit.Assert.assertEquals;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.data.ItemKind;
import com.game.sh_crew.pocketrogue.data.QuestDao;
import com.game.sh_crew.pocketrogue.data.WarehouseDao;
import com.game.sh_crew.pocketrogue.loot.ItemSpawner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stairs prompt, the next floor with its music and the save, and the town's warehouse,
 * whose slots are kept from one run to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class StairsTest {

	private final GameHost host = new GameHost();
	private GameState game;

	/** A new game from the title, in an empty room, with the stairs one step up. */
	private void newGameOnFloor(int floor) {
		host.step("mainItem2");
		game = GameState.instance();
		ItemMenuTest.emptyRoom();
		game.setFloorCount(floor);
		// "%" is the stairs, one step up from the player.
		game.getQuestMap().getMap()[10][9] = "%";
	}

	/** Puts the player at x, y facing the given way (the town's layout is fixed). */
	private void standAt(int x, int y, int direction) {
		Adventurer player = game.getPlayer();
		game.getQuestMap().getCharactorMap()[player.getX()][player.getY()] = " ";
		player.setX(x);
		player.setY(y);
		player.setDirection(direction);
		game.getQuestMap().getCharactorMap()[x][y] = "@";
	}

	/** OK on "Yes" or "No": the handler waits on a thread of its own, then enables OK again. */
	private void confirmStairs() {
		host.step("imageButton14");
		for (int i = 0; i < 100 && !host.view("imageButton14").isClickable(); i++) {
			host.settle();
		}
		assertEquals(0, game.getGameDisplayStatus());
	}

	@Test
	public void stairsPromptNextFloorAndTownWarehouse() {
		host.launch();
		newGameOnFloor(4);

		host.step("imageButton4");
		assertEquals(3, game.getGameDisplayStatus());
		assertEquals(0, game.getStairsCursor());
		// On the prompt, down and up move the cursor between 0 and 1.
		host.step("imageButton6");
		assertEquals(1, game.getStairsCursor());
		host.step("imageButton4");
		assertEquals(0, game.getStairsCursor());
		// Cancel closes the prompt and stays on the floor.
		host.step("imageButton11");
		assertEquals(0, game.getGameDisplayStatus());
		assertEquals(4, game.getFloorCount());

		// The step down and back up onto the stairs opens the prompt again.
		host.step("imageButton6");
		host.step("imageButton4");
		assertEquals(3, game.getGameDisplayStatus());
		host.step("imageButton6");
		assertEquals(1, game.getStairsCursor());
		// Cursor 1 is "No": the floor stays 4.
		confirmStairs();
		assertEquals(4, game.getFloorCount());

		host.step("imageButton6");
		host.step("imageButton4");
		// The prompt may open with the cursor left where it was, so it is moved back to 0 if
		// needed.
		if (game.getStairsCursor() != 0) {
			host.step("imageButton4");
		}
		confirmStairs();
		assertEquals(5, game.getFloorCount());
		assertEquals("TwinRoomVault", game.getQuestMap().getMapName());
		assertEquals("bgm_maoudamashii_healing04", SoundManager.instance().bgmName);
		// Going down also saves the new floor.
		assertEquals(5, QuestDao.loadQuest(host.top()).floor);

		// Food dropped on the warehouse slot at x 3, y 2 is stored when the town is left.
		game.getInventory().addItem(ItemSpawner.getInstance().createItem(ItemKind.food));
		// Floors 5 and 15 are both the town here.
		standAt(3, 3, 0);
		int satiety = game.getPlayer().getSatiety();
		host.step("imageButton4");
		assertEquals(2, game.getPlayer().getY());
		// Nobody goes hungry in the town.
		assertEquals(satiety, game.getPlayer().getSatiety());
		ItemMenuTest.use(host, 0, 2);
		ItemMenuTest.showAll(host);
		assertEquals("food", game.getQuestMap().getItemMap()[3][2]);
		standAt(11, 16, 4);
		// From (11,16) a step down reaches the town's stairs.
		host.step("imageButton6");
		assertEquals(3, game.getGameDisplayStatus());
		confirmStairs();
		assertEquals(6, game.getFloorCount());
		assertEquals(SoundId.getQuestMusicId(6).getFilename(), SoundManager.instance().bgmName);
		// The warehouse slot at (3,2) is entry 7 of the saved list.
		assertEquals("food", WarehouseDao.loadWarehouse(host.top()).get(7).itemId);

		// The run ends as the score screen's OK ends it; the next run's town holds the food.
		game.restart();
		host.settle();
		newGameOnFloor(14);
		host.step("imageButton4");
		confirmStairs();
		assertEquals(15, game.getFloorCount());
		assertEquals("food", game.getQuestMap().getItemMap()[3][2]);
		// A stored item is shown on its slot as ":".
		assertEquals(":", game.getQuestMap().getMap()[3][2]);
		assertEquals("", game.getErrorMessage().toString());
	}
}
