package com.game.sh_crew.pocketrogue.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.data.ItemKind;
import com.game.sh_crew.pocketrogue.loot.ItemSpawner;
import com.game.sh_crew.pocketrogue.loot.MonsterFactory;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules behind the item commands: what the damage scrolls take, what equipping adds and takes
 * back, and what each equipment trait changes (hunger, healing, guards, the map shown).
 */
@RunWith(RobolectricTestRunner.class)
public class ItemEffectTest {

	private GameState game;
	private Adventurer player;

	@Before
	public void setUp() {
		game = GameState.instance();
		game.setActivity(Robolectric.buildActivity(ActivityQuest.class).get());
		game.createPlayerAndInventory();
		ItemMenuTest.emptyRoom();
		player = game.getPlayer();
	}

	private InventoryItem carry(ItemKind kind) {
		InventoryItem item = ItemSpawner.getInstance().createItem(kind);
		game.getInventory().addItem(item);
		return item;
	}

	private FloorMonster monster(String symbol, int hp) {
		FloorMonster monster = MonsterFactory.instance().createMonsterNamed(symbol);
		monster.setHp(hp);
		// Keyed by the current size, so each new monster takes the next key.
		game.getQuestMap().getMonsterMap().put(game.getQuestMap().getMonsterMap().size(), monster);
		return monster;
	}

	@Test
	public void damageScrollsTakeAShareOfEveryMonstersHp() {
		QuestActionManager quest = game.getQuest();
		FloorMonster first = monster("T", 101);
		FloorMonster second = monster("Z", 1);
		player.setHp(50);

		// Holy light: half the current HP, rounded down; a monster at 1 HP takes nothing.
		quest.read(carry(ItemKind.scroll_of_holylight));
		// 101 / 2 = 50 taken, leaving 51; 1 / 2 = 0, so the second keeps 1.
		assertEquals(51, first.getHp());
		assertEquals(1, second.getHp());
		// Holy light spares the reader.
		assertEquals(50, player.getHp());

		// Sacred light: 70 %.
		quest.read(carry(ItemKind.scroll_of_sacredlight));
		// 51 * 7 / 10 = 35 in integer division, leaving 16.
		assertEquals(51 - 51 * 7 / 10, first.getHp());

		// Dark light: 90 %, the reader too.
		first.setHp(100);
		quest.read(carry(ItemKind.scroll_of_darklight));
		// 100 loses 90, leaving 10; the reader's 50 loses 45, leaving 5.
		assertEquals(10, first.getHp());
		assertEquals(5, player.getHp());

		// Each scroll is used up, and each hit is told.
		assertTrue(game.getInventory().getItemList().isEmpty());
		// Three messages for each of the first two scrolls; dark light has one more for the
		// reader.
		assertEquals(3 + 3 + 4, quest.getActionList().size());
	}

	@Test
	public void equippingAddsTheItemsValuesAndTakesThemBack() {
		QuestActionManager quest = game.getQuest();
		int atkShort = player.getAtkShort();
		int atkLong = player.getAtkLong();
		int def = player.getDef();

		InventoryItem defender = carry(ItemKind.srw_defender);
		InventoryItem longsword = carry(ItemKind.srw_longsword);
		InventoryItem ring = carry(ItemKind.ring_heartOfCourage);
		InventoryItem arrows = carry(ItemKind.lrw_magicmetal_arrow);
		quest.setEquip(defender);
		quest.setEquip(ring);
		quest.setEquip(arrows);
		// The defender gives +1 short attack and +5 defence, the ring +10 to both, the arrows +5
		// long attack.
		assertEquals(atkShort + 1 + 10, player.getAtkShort());
		assertEquals(def + 5 + 10, player.getDef());
		assertEquals(atkLong + 5, player.getAtkLong());

		// A second sword takes the first one's place.
		quest.setEquip(longsword);
		assertSame(longsword, player.getEquipShortRange());
		// The replaced sword is taken off and its values with it: the defender's +5 defence is
		// gone and the longsword adds +15.
		assertFalse(defender.isEquiped());
		assertEquals(atkShort + 15 + 10, player.getAtkShort());
		assertEquals(def + 10, player.getDef());

		quest.removeEquip(ring);
		quest.removeEquip(arrows);
		quest.removeEquip(longsword);
		assertNull(player.getEquipAccessory());
		assertFalse(ring.isEquiped());
		// With everything taken off, all three values are back where they started.
		assertEquals(Arrays.asList(atkShort, atkLong, def),
				Arrays.asList(player.getAtkShort(), player.getAtkLong(), player.getDef()));
	}

	@Test
	public void traitsChangeHungerBreakingAndTheMap() {
		QuestActionManager quest = game.getQuest();

		// Each step costs 6 bare-handed; heavy gear costs more, light gear less.
		player.setSatiety(5000);
		player.hungry();
		assertEquals(5000 - 6, player.getSatiety());
		quest.setEquip(carry(ItemKind.srw_broadsword));
		quest.setEquip(carry(ItemKind.lrw_steel_arrow));
		quest.setEquip(carry(ItemKind.shiled_smallshield));
		player.setSatiety(5000);
		player.hungry();
		// Together the three items raise the step cost from 6 to 19.
		assertEquals(5000 - 12 - 6 - 1, player.getSatiety());
		assertTrue(player.getStatusText().contains(StatusEffect.tiredness.getName()));

		// Unguarded, a monster breaks an item not equipped, though an equipped one is of its kind.
		InventoryItem spare = carry(ItemKind.srw_broadsword);
		// The C monster's breakItem ability.
		player.changeStatusByAbility(Ability.breakItem, "C");
		assertFalse(game.getInventory().getItemList().contains(spare));
		assertTrue(game.getInventory().getItemList().contains(player.getEquipShortRange()));

		// The clairvoyant ring shows every wall; the gambler's ring shows the hidden traps.
		DungeonMap map = game.getQuestMap();
		// A trap at (3, 3), hidden while its tile still shows as floor.
		map.getTrapMap()[3][3] = 1;
		quest.setEquip(carry(ItemKind.ring_clairvoyantRing));
		// The far corner cell of the display map is shown once the clairvoyant ring is on.
		assertEquals(1, map.getDisplayMap()[19][0]);
		assertEquals(".", map.getMap()[3][3]);
		quest.setEquip(carry(ItemKind.ring_gamblerRing));
		// The display map is rebuilt before the trap tile is checked.
		map.getDisplayMap();
		assertEquals("^", map.getMap()[3][3]);
	}
}
