/*
 * Checks that drinking and eating change the player's HP, satiety and status and take the item out
 * of the inventory. Each test starts from a fresh player at 5 of 50 HP with 1000 satiety, who
 * carries only the item being used.
 */
package com.game.sh_crew.pocketrogue.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.data.ItemKind;
import com.game.sh_crew.pocketrogue.loot.ItemSpawner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrinkEatTest {

	private Adventurer player;

	@Before
	public void setUp() {
		GameState.instance().setActivity(Robolectric.buildActivity(ActivityQuest.class).get());
		GameState.instance().createPlayerAndInventory();
		player = GameState.instance().getPlayer();
		player.setHpMax(50);
		player.setHp(5);
		player.setSatiety(1000);
	}

	/** The item is the only one carried, so the inventory cursor points at it. */
	private InventoryItem carry(ItemKind kind) {
		InventoryItem item = ItemSpawner.getInstance().createItem(kind);
		GameState.instance().getInventory().addItem(item);
		return item;
	}

	@Test
	public void potionsHealByTheirUseEffectAndAreUsedUp() {
		player.drink(carry(ItemKind.drug_potion));
		// A potion heals a fifth of max HP: 5 + 50 / 5 = 15.
		assertEquals(5 + 50 / 5, player.getHp());
		assertTrue(GameState.instance().getInventory().getItemList().isEmpty());

		player.drink(carry(ItemKind.drug_highpotion));
		// From 15, the high potion ends at the full 50.
		assertEquals(50, player.getHp());
		// Each drink also adds 500 satiety.
		assertEquals(2000, player.getSatiety());
	}

	@Test
	public void foodFillsByItsSize() {
		player.eat(carry(ItemKind.food));
		// Plain food adds 3000, so 1000 becomes 4000; the large food then stops at SATIETY_MAX.
		assertEquals(4000, player.getSatiety());
		player.eat(carry(ItemKind.food_large));
		assertEquals(Adventurer.SATIETY_MAX, player.getSatiety());
		assertTrue(GameState.instance().getInventory().getItemList().isEmpty());
	}

	@Test
	public void dragonMeatTurnsThePlayerIntoADragon() {
		player.eat(carry(ItemKind.meet_dragon));
		assertEquals(StatusEffect.dragon, player.getStatus());
		// The meat also adds 2000 satiety, from 1000 to 3000.
		assertEquals(3000, player.getSatiety());
	}
}
