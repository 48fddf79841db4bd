/*
 * Drives the game through GameHost button presses and checks the item menu and the tiles the
 * player walks onto. The game display status tells the screens apart: 0 is the map, 1 the item
 * list, 2 the command list of the chosen item, 4 the hint screen and 8 the screen for villagers
 * and signs. Each test starts from a new game whose floor emptyRoom has reset, and each ends by
 * checking that the game's error message is empty. ItemEffectTest also calls emptyRoom.
 */
package com.game.sh_crew.pocketrogue.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.data.ItemKind;
import com.game.sh_crew.pocketrogue.data.LibraryDao;
import com.game.sh_crew.pocketrogue.loot.ItemSpawner;
import com.game.sh_crew.pocketrogue.loot.MonsterFactory;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The item menu (statuses 1 and 2) and what walking onto a tile of the map opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemMenuTest {

	private GameHost host;
	private GameState game;

	@Before
	public void newGameInAnEmptyRoom() {
		// emptyRoom runs after the launch and the mainItem2 press, so it rewrites the floor of the
		// game they opened.
		host = new GameHost();
		host.launch();
		host.step("mainItem2");
		game = GameState.instance();
		emptyRoom();
	}

	/** Makes the floor one walled room, the player in its middle facing up, nothing else on it. */
	static void emptyRoom() {
		DungeonMap map = GameState.instance().getQuestMap();
		// The monsters are cleared first. The loop then resets all four layers of each of the
		// first 20 by 20 tiles.
		map.getMonsterMap().clear();
		for (int x = 0; x < 20; x++) {
			for (int y = 0; y < 20; y++) {
				// Rows and columns 0 and 19 become walls and every other tile becomes floor, so
				// the inside of the room runs from 1 to 18 each way.
				map.getMap()[x][y] = x == 0 || y == 0 || x == 19 || y == 19 ? "|" : ".";
				map.getCharactorMap()[x][y] = " ";
				map.getItemMap()[x][y] = null;
				map.getTrapMap()[x][y] = 0;
			}
		}
		Adventurer player = GameState.instance().getPlayer();
		player.setX(10);
		player.setY(10);
		// Direction 0 faces up, so a step forward lowers y, as the walking test's move from y 10
		// to y 9 shows.
		player.setDirection(0);
		// The player's mark is written after the loop, which set every tile to a space.
		map.getCharactorMap()[10][10] = "@";
	}

	private InventoryItem carry(ItemKind kind) {
		InventoryItem item = ItemSpawner.getInstance().createItem(kind);
		game.getInventory().addItem(item);
		return item;
	}

	/** Presses OK until every queued message and animation has been shown. */
	static void showAll(GameHost host) {
		// The loop stops after at most 20 presses, so a queue that never empties ends in the
		// failing assert below rather than in an endless loop.
		for (int i = 0; i < 20 && GameState.instance().isAction(); i++) {
			host.step("imageButton14");
		}
		assertFalse(GameState.instance().isAction());
	}

	private String message() {
		// Gives the text that the msg view shows at the moment of the call.
		return ((TextView) host.view("msg")).getText().toString();
	}

	/** MENU, then the cursor down to the item, OK, the cursor down to the command, OK. */
	static void use(GameHost host, int item, int command) {
		// Each press of imageButton6 moves a cursor down one place. Both item and command count
		// from 0 at the top.
		host.step("imageButton14");
		for (int i = 0; i < item; i++) {
			host.step("imageButton6");
		}
		host.step("imageButton14");
		// The test fails here if the item press did not open the command list, status 2.
		assertEquals(2, GameState.instance().getGameDisplayStatus());
		for (int i = 0; i < command; i++) {
			host.step("imageButton6");
		}
		host.step("imageButton14");
		// After the command the menu must be closed. The tests read message() before they call
		// showAll.
		assertEquals(0, GameState.instance().getGameDisplayStatus());
	}

	@Test
	public void menuCursorSortAndItemCommands() {
		Inventory inventory = game.getInventory();
		Adventurer player = game.getPlayer();
		View ok = host.view("imageButton14");

		// With nothing carried the list says so, and OK has nothing to choose.
		host.step("imageButton14");
		assertEquals(1, game.getGameDisplayStatus());
		// With an empty list, OK opens status 1, and a second OK stays on status 1 because there
		// is no item to choose.
		host.step("imageButton14");
		assertEquals(1, game.getGameDisplayStatus());
		assertTrue(ok.isClickable());
		// imageButton11 backs out one level, here from the list to the map.
		host.step("imageButton11");
		assertEquals(0, game.getGameDisplayStatus());

		InventoryItem food = carry(ItemKind.food);
		InventoryItem scroll = carry(ItemKind.scroll_of_sleep);
		InventoryItem sword = carry(ItemKind.srw_longsword);
		InventoryItem potion = carry(ItemKind.drug_potion);
		InventoryItem shield = carry(ItemKind.shiled_smallshield);
		InventoryItem explosive = carry(ItemKind.drug_explosive);

		host.step("imageButton14");
		assertEquals(1, game.getGameDisplayStatus());
		assertTrue(ok.isClickable());
		// Pressing up at cursor 0 wraps to the last of the six items, index 5. Pressing down at 5
		// wraps back to 0.
		host.step("imageButton4");
		assertEquals(5, inventory.getCursor());
		host.step("imageButton6");
		assertEquals(0, inventory.getCursor());
		host.step("imageButton6");
		assertEquals(1, inventory.getCursor());
		// imageButton12 sorts the list in place into the order the assert shows: weapon, shield,
		// the two drugs, scroll, food. The list stays open.
		host.step("imageButton12");
		assertEquals(Arrays.asList(sword, shield, potion, explosive, scroll, food), inventory.getItemList());
		assertEquals(1, game.getGameDisplayStatus());

		host.step("imageButton14");
		assertEquals(2, game.getGameDisplayStatus());
		assertEquals(Arrays.asList(ItemCommand.EQUIP, ItemCommand.THROW, ItemCommand.DUMP), inventory.getItemCommandList());
		host.step("imageButton6");
		assertEquals(1, inventory.getCursorItem());
		// In the command list, imageButton12 goes back to the item list. Reopening the command
		// list starts its cursor at 0 again.
		host.step("imageButton12");
		assertEquals(1, game.getGameDisplayStatus());
		host.step("imageButton14");
		assertEquals(0, inventory.getCursorItem());
		host.step("imageButton6");
		// imageButton11 leaves one level at a time: from commands to the list, then from the list
		// to the map.
		host.step("imageButton11");
		assertEquals(1, game.getGameDisplayStatus());
		host.step("imageButton11");
		assertEquals(0, game.getGameDisplayStatus());
		assertTrue(ok.isClickable());

		int atkShort = player.getAtkShort();
		// use(0, 0) runs the first command on the first item, which is the longsword after the
		// sort. Running it a second time takes the sword off.
		use(host, 0, 0);
		assertEquals("You equipped the Longsword.", message());
		assertSame(sword, player.getEquipShortRange());
		assertEquals(atkShort + 15, player.getAtkShort());
		showAll(host);
		use(host, 0, 0);
		assertEquals("You took off the Longsword.", message());
		assertNull(player.getEquipShortRange());
		assertEquals(atkShort, player.getAtkShort());
		showAll(host);

		// At 1 HP, the potion at index 2 heals a fifth of max HP.
		player.setHp(1);
		use(host, 2, 0);
		assertEquals(1 + player.getHpMax() / 5, player.getHp());
		showAll(host);

		// A monster shut in a corner of the room sleeps through the scroll.
		FloorMonster monster = MonsterFactory.instance().createMonsterNamed("A");
		monster.setX(1);
		monster.setY(1);
		game.getQuestMap().getMonsterMap().put(0, monster);
		game.getQuestMap().getCharactorMap()[1][1] = "A";
		// The three tiles between (1,1) and the rest of the room, (2,1), (1,2) and (2,2), become
		// walls.
		game.getQuestMap().getMap()[2][1] = "|";
		game.getQuestMap().getMap()[1][2] = "-";
		game.getQuestMap().getMap()[2][2] = "-";
		// Once the potion is used up, the scroll sits at index 3.
		use(host, 3, 0);
		assertEquals(StatusEffect.sleep, monster.getStatus());
		showAll(host);

		player.setSatiety(1000);
		// Once the scroll is used up, the food moves into index 3 and adds 3000 to the 1000
		// satiety.
		use(host, 3, 0);
		assertEquals(4000, player.getSatiety());
		showAll(host);
		// The potion, the scroll and the food were each used up, which leaves three items.
		assertEquals(Arrays.asList(sword, shield, explosive), inventory.getItemList());

		// Thrown up the empty room, the explosive lands five tiles ahead.
		use(host, 2, 1);
		showAll(host);
		// From (10,10) facing up, five tiles ahead is (10,5). That tile shows ! and its item map
		// entry holds the kind key.
		assertEquals("drug_explosive", game.getQuestMap().getItemMap()[10][5]);
		assertEquals("!", game.getQuestMap().getMap()[10][5]);

		// use(1, 2) runs the third command, dump, on the shield, which lands on the player's own
		// tile (10,10).
		use(host, 1, 2);
		assertEquals("You dropped the Small Shield.", message());
		showAll(host);
		assertEquals("shiled_smallshield", game.getQuestMap().getItemMap()[10][10]);
		assertEquals(Arrays.asList(sword), inventory.getItemList());

		// On the shield the third command is the swap.
		use(host, 0, 2);
		showAll(host);
		// The swap leaves the sword where the shield lay and carries the shield, so there is still
		// one item in all.
		assertEquals("srw_longsword", game.getQuestMap().getItemMap()[10][10]);
		assertEquals(1, inventory.getItemList().size());
		assertEquals(ItemKind.shiled_smallshield, inventory.getItemList().get(0).getMstItem().getKey());
		// The game's error message stays empty across all these presses.
		assertEquals("", game.getErrorMessage().toString());
	}

	@Test
	public void walkingOntoItemsDoorsHintsVillagersSignsAndTraps() {
		DungeonMap map = game.getQuestMap();
		Adventurer player = game.getPlayer();
		String[][] tiles = map.getMap();
		// The column above the player, from y 9 up to y 4, is laid out in the order it is walked:
		// item, hidden door, hint, villager, sign, hidden trap.
		tiles[10][9] = ")";
		map.getItemMap()[10][9] = "srw_longsword";
		tiles[10][8] = "/";
		tiles[10][7] = "&";
		tiles[10][6] = "v";
		tiles[10][5] = "0";
		map.getTrapMap()[10][4] = 1;

		// On the map, imageButton4 steps up one tile. Walking onto an item picks it up and clears
		// both its tile and its item map entry.
		host.step("imageButton4");
		assertEquals(9, player.getY());
		assertEquals("You picked up the Longsword.", message());
		assertEquals(ItemKind.srw_longsword, game.getInventory().getItemList().get(0).getMstItem().getKey());
		assertEquals(".", tiles[10][9]);
		assertNull(map.getItemMap()[10][9]);
		// After the pickup, LibraryDao has an entry for the longsword's key.
		assertNotNull(LibraryDao.findById(host.top(), "srw_longsword"));
		showAll(host);

		// The wall ahead is a hidden door: a melee hit finds it.
		host.step("imageButton15");
		// The hit turns the / tile at (10,8) into the door +.
		assertEquals("You found a hidden door!", message());
		assertEquals("+", tiles[10][8]);
		showAll(host);

		// The first hint of a floor heals a tenth of the HP and feeds 500.
		host.step("imageButton4");
		// The step onto the door comes first. HP and satiety are set just before the step onto the
		// hint, so that the heal and the food can be seen.
		player.setHp(1);
		player.setSatiety(1000);
		host.step("imageButton4");
		assertEquals(4, game.getGameDisplayStatus());
		assertEquals(7, game.getQuestViewController().getActionLast().actionType);
		assertEquals(1 + player.getHpMax() / 10, player.getHp());
		// The step costs 6 satiety before the hint adds 500: 1000 - 6 + 500 = 1494.
		assertEquals(1000 - 6 + 500, player.getSatiety());
		// imageButton11 does not close screen 4; only OK returns to the map.
		host.step("imageButton11");
		assertEquals(4, game.getGameDisplayStatus());
		host.step("imageButton14");
		assertEquals(0, game.getGameDisplayStatus());

		host.step("imageButton4");
		assertEquals(8, game.getGameDisplayStatus());
		assertEquals(host.top().getString(R.string.person_msg_000), game.getQuestViewController().getActionLast().msg);
		// As with the hint, the back press leaves screen 8 open and OK closes it.
		host.step("imageButton11");
		assertEquals(8, game.getGameDisplayStatus());
		host.step("imageButton14");
		assertEquals(0, game.getGameDisplayStatus());

		host.step("imageButton4");
		assertEquals(8, game.getGameDisplayStatus());
		// The sign opens the same screen 8, this time with the tutorial_000 text.
		assertEquals(host.top().getString(R.string.tutorial_000), game.getQuestViewController().getActionLast().msg);
		host.step("imageButton14");
		assertEquals(0, game.getGameDisplayStatus());

		// A hidden trap fires on a player who is well, and shows itself.
		host.step("imageButton4");
		// The message is passed as the assert text, so a failure shows it. Only its start is
		// checked.
		assertTrue(message(), message().startsWith("You stepped on a"));
		assertEquals("^", tiles[10][4]);
		// When the trap fires, its trap map entry goes from 1 to 2.
		assertEquals(2, map.getTrapMap()[10][4]);
		showAll(host);
		assertEquals("", game.getErrorMessage().toString());
	}
}
