package com.game.sh_crew.pocketrogue.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.data.ItemKind;
import com.game.sh_crew.pocketrogue.data.TileType;
import com.game.sh_crew.pocketrogue.loot.ItemSpawner;
import com.game.sh_crew.pocketrogue.loot.MonsterFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of carrying and throwing: the bag's limit on the map, and where a thrown item ends up
 * and what it does there.
 */
@RunWith(RobolectricTestRunner.class)
public class CarryAndThrowTest {

	private GameHost host;
	private GameState game;
	private Adventurer player;

	@Before
	public void newGameInAnEmptyRoom() {
		host = new GameHost();
		host.launch();
		host.step("mainItem2");
		game = GameState.instance();
		ItemMenuTest.emptyRoom();
		player = game.getPlayer();
		player.setHpMax(100);
		player.setHp(100);
	}

	private InventoryItem carry(ItemKind kind) {
		InventoryItem item = ItemSpawner.getInstance().createItem(kind);
		game.getInventory().addItem(item);
		return item;
	}

	/** A sleeping monster three tiles ahead, the only one on the floor. */
	private FloorMonster monsterAhead(String symbol) {
		DungeonMap map = game.getQuestMap();
		// Clearing the monster map leaves this monster the only target.
		map.getMonsterMap().clear();
		map.getCharactorMap()[10][7] = symbol;
		FloorMonster monster = MonsterFactory.instance().createMonsterNamed(symbol);
		monster.setX(10);
		monster.setY(7);
		// Asleep, it neither moves nor attacks while the test steps.
		monster.setSleep();
		map.getMonsterMap().put(0, monster);
		return monster;
	}

	/** MENU, OK on the only item, THROW (the second command), then every message. */
	private void throwTheItem() {
		// Item 0, command 1.
		ItemMenuTest.use(host, 0, 1);
		ItemMenuTest.showAll(host);
		assertTrue(game.getInventory().getItemList().isEmpty());
	}

	@Test
	public void thrownItemsHitByKindChangeMonstersOrAreLost() {
		// Holy water hurts a demon hard (75 and more); a beast only by the base roll.
		FloorMonster demon = monsterAhead("Z");
		carry(ItemKind.drug_holywater);
		throwTheItem();
		// A Z starts at 300 HP; the throw takes at least 10 plus 75.
		assertTrue(demon.getHp() <= 300 - 10 - 75);
		FloorMonster beast = monsterAhead("T");
		carry(ItemKind.drug_holywater);
		throwTheItem();
		// A T starts at 150 HP and loses between 1 and 33 (10 + 19 + 4).
		assertTrue(beast.getHp() >= 150 - 10 - 19 - 4);
		assertTrue(beast.getHp() < 150);

		// Meat turns the monster it hits into the meat's monster, in the same place.
		monsterAhead("T");
		carry(ItemKind.meet_zombie);
		throwTheItem();
		// The changed monster keeps key 0 in the monster map.
		FloorMonster changed = game.getQuestMap().getMonsterMap().get(0);
		assertEquals(TileType.Z, changed.getTip());
		assertEquals("Z", game.getQuestMap().getCharactorMap()[changed.getX()][changed.getY()]);
		// The changed monster is removed so later throws fly clear.
		game.getQuestMap().getMonsterMap().clear();
		game.getQuestMap().getCharactorMap()[changed.getX()][changed.getY()] = " ";

		// An equipped sword thrown at a wall is lost, and its bonus with it.
		int atkShort = player.getAtkShort();
		game.getQuest().setEquip(carry(ItemKind.srw_longsword));
		// Clears the equip messages before the throw.
		ItemMenuTest.showAll(host);
		// A wall right in front of the player.
		game.getQuestMap().getMap()[10][9] = "-";
		throwTheItem();
		assertNull(player.getEquipShortRange());
		assertEquals(atkShort, player.getAtkShort());
		game.getQuestMap().getMap()[10][9] = ".";

		// An equipped ring landing on the floor is taken off as it lands.
		int def = player.getDef();
		game.getQuest().setEquip(carry(ItemKind.ring_guardring));
		ItemMenuTest.showAll(host);
		throwTheItem();
		assertNull(player.getEquipAccessory());
		assertEquals(def, player.getDef());
		// With nothing in the way it lands five tiles ahead, at (10, 5).
		assertEquals("ring_guardring", game.getQuestMap().getItemMap()[10][5]);

		// Where it would land on the stairs (or on another item), it is lost.
		game.getQuestMap().getCharactorMap()[10][10] = " ";
		game.getQuestMap().getCharactorMap()[11][10] = "@";
		player.setX(11);
		game.getQuestMap().getMap()[11][5] = "%";
		carry(ItemKind.drug_potion);
		throwTheItem();
		assertNull(game.getQuestMap().getItemMap()[11][5]);
		assertEquals("%", game.getQuestMap().getMap()[11][5]);
		// Losing the item there raises no error.
		assertEquals("", game.getErrorMessage().toString());
	}

	@Test
	public void aFullBagLeavesTheItemOnTheFloorAndASwapKeepsItFull() {
		// One free slot is left in the bag.
		for (int i = 0; i < Inventory.ITEM_MAX - 1; i++) {
			carry(ItemKind.food);
		}
		DungeonMap map = game.getQuestMap();
		// The sword lies one tile ahead, the shield two.
		map.getMap()[10][9] = ")";
		map.getItemMap()[10][9] = "srw_longsword";
		map.getMap()[10][8] = "[";
		map.getItemMap()[10][8] = "shiled_smallshield";

		// The first step picks up the sword and fills the bag.
		host.step("imageButton4");
		ItemMenuTest.showAll(host);
		assertTrue(game.getInventory().isFullItems());

		host.step("imageButton4");
		// The player still steps onto the shield's tile.
		assertEquals(8, player.getY());
		assertEquals("Your bag is full. You left the Small Shield.",
				((TextView) host.view("msg")).getText().toString());
		ItemMenuTest.showAll(host);
		assertEquals("shiled_smallshield", map.getItemMap()[10][8]);
		assertEquals(Inventory.ITEM_MAX, game.getInventory().getItemList().size());

		// On the shield the third command swaps: the bag stays full.
		ItemMenuTest.use(host, 0, 2);
		ItemMenuTest.showAll(host);
		assertEquals("food", map.getItemMap()[10][8]);
		assertEquals(Inventory.ITEM_MAX, game.getInventory().getItemList().size());
		assertEquals(ItemKind.shiled_smallshield,
				game.getInventory().getItemList().get(Inventory.ITEM_MAX - 1).getMstItem().getKey());
		assertFalse(game.isAction());
		assertEquals("", game.getErrorMessage().toString());
	}
}
