package com.game.sh_crew.pocketrogue.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.QuestMoveTest;
import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.data.ItemKind;
import com.game.sh_crew.pocketrogue.loot.ItemSpawner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules under the moves and fights: hunger, ability effects on the player and the gear that
 * guards them, the weapon specials of melee and shots, and the monsters' own abilities in their
 * turn. The player stands in an open room at (10,10) facing up.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestRulesTest {

	private ActivityQuest activity;
	private Adventurer player;
	private QuestActionManager quest;
	private GameHost host;

	@Before
	public void setUp() {
		// The host gives MediaPlayer the sound files' media info; no screen is needed here.
		host = new GameHost();
		activity = Robolectric.buildActivity(ActivityQuest.class).setup().get();
		QuestMoveTest.openRoom();
		player = GameState.instance().getPlayer();
		quest = GameState.instance().getQuest();
	}

	/** The messages and sounds that the turns queued end with the test, not in the next one. */
	@After
	public void tearDown() {
		host.settle();
	}

	@Test
	public void hungerFollowsTheGear() {
		// Every tenth step heals max HP / 100 + 1; a step without gear costs 6.
		player.setHp(player.getHpMax() - 10);
		player.setSatiety(5000);
		// The first nine steps heal nothing; the tenth does. For example, a max of 150 heals 150 /
		// 100 + 1 = 2.
		for (int step = 1; step <= 9; step++) {
			player.hungry();
		}
		assertEquals(player.getHpMax() - 10, player.getHp());
		player.hungry();
		assertEquals(player.getHpMax() - 10 + player.getHpMax() / 100 + 1, player.getHp());
		assertEquals(5000 - 10 * 6, player.getSatiety());

		// Heavy gear costs 12 + 6 + 6; the satiety ring holds any step to 3.
		equip(ItemKind.srw_broadsword);
		equip(ItemKind.lrw_steel_arrow);
		equip(ItemKind.shiled_steelshield);
		player.hungry();
		assertEquals(5000 - 60 - 24, player.getSatiety());
		equip(ItemKind.ring_satietyring);
		player.hungry();
		assertEquals(5000 - 60 - 24 - 3, player.getSatiety());

		// The heal ring heals every third step.
		equip(ItemKind.ring_healring);
		int hp = player.getHp();
		player.hungry();
		assertEquals(hp + player.getHpMax() / 100 + 1, player.getHp());

		// Starving costs 1 HP a step but leaves 1.
		player.setSatiety(0);
		player.setHp(2);
		player.hungry();
		player.hungry();
		assertEquals(1, player.getHp());
		assertEquals(0, player.getSatiety());
	}

	@Test
	public void abilitiesReachThePlayerWhenShownUnlessGearGuards() throws Exception {
		// A status travels in the action and lands when the action is shown.
		Action poison = player.changeStatusByAbility(Ability.poison, "S");
		assertEquals(StatusEffect.ok, player.getStatus());
		show(poison);
		assertEquals(StatusEffect.poison, player.getStatus());
		assertEquals(StatusEffect.poison.getCureCount(), player.getCureCount());
		// Poison leaves 70% of the short attack: 20 becomes 14.
		assertEquals(player.getAtkShort() * 70 / 100, player.getAtkShortWithStatus());
		// While a status is held, a second one returns null and does not land.
		assertNull(player.changeStatusByAbility(Ability.sleep, "N"));
		player.cureStatus();

		// Stat drain lowers every stat by the shown amount, down to the floors.
		player.setAtkLong(2);
		int hpMax = player.getHpMax();
		int hp = player.getHp();
		int atkShort = player.getAtkShort();
		int def = player.getDef();
		Action down = player.changeStatusByAbility(Ability.statusdown, "P");
		assertTrue(down.num >= 1 && down.num <= 3);
		show(down);
		assertEquals(hpMax - down.num, player.getHpMax());
		assertEquals(hp - down.num, player.getHp());
		assertEquals(atkShort - down.num, player.getAtkShort());
		assertEquals(Math.max(1, 2 - down.num), player.getAtkLong());
		assertEquals(def - down.num, player.getDef());

		// Item breaking takes an unequipped item.
		InventoryItem spare = ItemSpawner.getInstance().createItem(ItemKind.food);
		GameState.instance().getInventory().addItem(spare);
		assertEquals(activity.getString(R.string.quest_msg_0107, spare.getMstItem().getName()),
				player.changeStatusByAbility(Ability.breakItem, "C").msg);
		assertTrue(GameState.instance().getInventory().getItemList().isEmpty());

		// Unequipping can take off a worn ring too.
		equip(ItemKind.ring_healring);
		// Which equipped item is taken off is random, so this retries up to 100 times.
		for (int tries = 0; tries < 100 && player.getEquipAccessory() != null; tries++) {
			player.changeStatusByAbility(Ability.unequip, "O");
		}
		assertNull(player.getEquipAccessory());

		// The courage ring guards every status and stat drain; hunger passes every guard.
		equip(ItemKind.ring_heartOfCourage);
		int stats = player.getHpMax() + player.getAtkShort() + player.getAtkLong() + player.getDef();
		for (Ability ability : new Ability[] {Ability.poison, Ability.freeze, Ability.sleep, Ability.weakness,
				Ability.confuse, Ability.slow, Ability.statusdown}) {
			Action guarded = player.changeStatusByAbility(ability, "M");
			assertEquals(activity.getString(R.string.quest_msg_0111), guarded.msg);
			show(guarded);
			assertEquals(StatusEffect.ok, player.getStatus());
		}
		assertEquals(stats, player.getHpMax() + player.getAtkShort() + player.getAtkLong() + player.getDef());
		int satiety = player.getSatiety();
		player.changeStatusByAbility(Ability.hungry, "E");
		assertEquals(satiety - 500, player.getSatiety());

		// A shield against freeze and sleep always holds; the defender sword guards the items.
		player.setEquipAccessory(null);
		equip(ItemKind.shiled_antimagicshield);
		assertEquals(activity.getString(R.string.quest_msg_0111), player.changeStatusByAbility(Ability.freeze, "I").msg);
		assertEquals(activity.getString(R.string.quest_msg_0111), player.changeStatusByAbility(Ability.sleep, "W").msg);
		equip(ItemKind.srw_defender);
		// The spare is carried again so that a successful break would remove it.
		GameState.instance().getInventory().addItem(spare);
		assertEquals(activity.getString(R.string.quest_msg_0109, "C"), player.changeStatusByAbility(Ability.breakItem, "C").msg);
		assertEquals(activity.getString(R.string.quest_msg_0110, "O"), player.changeStatusByAbility(Ability.unequip, "O").msg);
		assertTrue(GameState.instance().getInventory().getItemList().contains(spare));
	}

	@Test
	public void meleeSpecialsHitTheirKindHarder() throws Exception {
		// Columns: the item, a kind it hits harder, a kind it does not, and the bonus.
		Object[][] slayers = {
				{ItemKind.srw_dragonslayer, Monster.D, Monster.R2, 40},
				{ItemKind.srw_vorpalsword, Monster.J, Monster.R2, 40},
				{ItemKind.srw_deamonslayer, Monster.J, Monster.D, 20},
				{ItemKind.srw_spiritslayer, Monster.I, Monster.D, 20},
				{ItemKind.srw_bladeblock, Monster.X, Monster.I, 20},
				{ItemKind.srw_bladewhite, Monster.I, Monster.X, 20},
				{ItemKind.ring_powerring, Monster.X, Monster.I, 20},
		};
		for (Object[] slayer : slayers) {
			InventoryItem weapon = equip((ItemKind) slayer[0]);
			// The short attack is set to 60 again on every row, so the expected least hit stays
			// the same.
			player.setAtkShort(60);
			Monster kind = (Monster) slayer[1];
			int bonus = (Integer) slayer[3];
			int damage = meleeOn(kind);
			// For example, a defence of 20 and a bonus of 40 give a hit of 90 to 103.
			int least = 60 - kind.getDefence() / 2 + bonus;
			assertTrue(slayer[0] + " did " + damage, damage >= least && damage <= least + 13);
			// Against the second kind, the same weapon deals exactly 1.
			assertEquals(slayer[0] + " on another kind", 1, meleeOn((Monster) slayer[2]));
			player.removeEquip(weapon);
		}

		// The shockwaver ignores defence: 0 to half the player's max HP (a 0 becomes the least hit).
		equip(ItemKind.srw_shockwaver);
		player.setHpMax(200);
		int most = 0;
		for (int hit = 0; hit < 10; hit++) {
			int damage = meleeOn(Monster.R2);
			assertTrue(damage >= 1 && damage < 100);
			most = Math.max(most, damage);
		}
		assertTrue(most > 1);

		// The critical sword sometimes kills outright.
		equip(ItemKind.srw_criticalsword);
		boolean outright = false;
		for (int hit = 0; hit < 300 && !outright; hit++) {
			// A damage of exactly 999 marks an outright kill; 300 tries make a miss of it
			// unlikely.
			outright = meleeOn(Monster.R2) == 999;
		}
		assertTrue(outright);

		// The healing sword heals 1 + max HP / 20 on each hit; the wind dagger blows the monster back.
		equip(ItemKind.srw_healingsword);
		// The max HP is still 200 from above, so a hit heals 1 + 200 / 20 = 11. The unfrozen
		// monster hits back for 1 to 3 through a defence of 1000.
		player.setDef(1000);
		player.setHp(100);
		FloorMonster monster = QuestMoveTest.putMonster(Monster.X2, 10, 9);
		monster.setHp(100000);
		turn(PlayerAction.attackShortRange);
		assertTrue(player.getHp() >= 100 + 11 - 3 && player.getHp() <= 100 + 11 - 1);
		equip(ItemKind.srw_windsword);
		for (int hit = 0; hit < 10 && monster.getY() == 9; hit++) {
			// Freezing before every swing keeps the monster from acting until it is blown back.
			monster.setFleeze();
			turn(PlayerAction.attackShortRange);
		}
		// The push moves it one tile, from 9 to 8, on the character map as well.
		assertEquals(8, monster.getY());
		assertEquals(" ", GameState.instance().getQuestMap().getCharactorMap()[10][9]);
		assertEquals(monster.getTip().getSymbol(), GameState.instance().getQuestMap().getCharactorMap()[10][8]);
	}

	@Test
	public void shotsFollowTheBowShieldAndRange() throws Exception {
		player.setAtkLong(20);
		// Without a bow a shot flies five tiles: a monster six tiles off is not reached.
		FloorMonster far = QuestMoveTest.putMonster(Monster.T, 10, 4);
		far.setHp(100000);
		// All five shots must miss, so a single lucky hit would fail the test.
		for (int shot = 0; shot < 5; shot++) {
			far.setFleeze();
			turn(PlayerAction.attackLongRange);
		}
		assertEquals(100000, far.getHp());
		equip(ItemKind.lrw_magicmetal_arrow);
		int damage = shotAt(far);
		int atkLong = player.getAtkLongWithStatus();
		// With the magic-metal arrow, a hit is half the long attack plus 1 to 5.
		assertTrue(damage >= atkLong / 2 + 1 && damage <= atkLong / 2 + 5);
		remove(far);

		// A shield made for bows adds 20 to a hit.
		equip(ItemKind.shield_with_bow);
		FloorMonster near = QuestMoveTest.putMonster(Monster.T, 10, 7);
		near.setHp(100000);
		damage = shotAt(near);
		// The shield does not change atkLongWithStatus, so atkLong is not read again here.
		assertTrue(damage >= atkLong / 2 + 21 && damage <= atkLong / 2 + 25);

		// The beast killer passes a beast's defence.
		equip(ItemKind.lrw_beastkiller);
		atkLong = player.getAtkLongWithStatus();
		remove(near);
		FloorMonster beast = QuestMoveTest.putMonster(Monster.X, 10, 7);
		beast.setHp(100000);
		damage = shotAt(beast);
		assertTrue(damage >= atkLong / 2 + 21 && damage <= atkLong / 2 + 44);

		// In dragon form a shot is fire: 30 to 69 plus 30% of the monster's max HP, past any defence.
		player.setStatus(StatusEffect.dragon);
		damage = shotAt(beast);
		// The 60 in both bounds is 30% of this monster's max HP.
		assertTrue(damage >= 30 + 60 && damage <= 69 + 60);
		player.setStatus(StatusEffect.ok);

		// The sacrifice arrow, shot by a weak player, leaves 1 HP, no food and a 1-point hit.
		player.setEquipShield(null);
		equip(ItemKind.lrw_sacrifice_arrow);
		player.setHpMax(5);
		player.setAtkShort(2);
		player.setAtkLong(2);
		player.setDef(2);
		assertEquals(1, shotAt(beast));
		assertEquals(1, player.getHpMax());
		assertEquals(1, player.getHp());
		assertEquals(0, player.getSatiety());
	}

	@Test
	public void monsterAbilitiesAndStatusesInTheirTurn() throws Exception {
		player.setHpMax(100);
		player.setHp(100);
		player.setDef(1000);
		// A frozen monster next to the player lets eight turns pass before it hits.
		FloorMonster frozen = QuestMoveTest.putMonster(Monster.H, 11, 10);
		frozen.setHp(100000);
		frozen.setFleeze();
		int quiet = 0;
		while (quiet < 20 && player.getHp() == 100) {
			turn(PlayerAction.attackShortRange);
			quiet++;
		}
		// The count includes the turn of the hit: eight quiet turns, then the ninth hits.
		assertEquals(9, quiet);
		remove(frozen);
		player.setHp(100);

		// A breather three tiles off, facing the player, burns 10% of max HP plus 0 to 2.
		FloorMonster breather = QuestMoveTest.putMonster(Monster.R, 10, 7);
		breather.setDirection(4);
		turn(PlayerAction.attackShortRange);
		// 10% of 100 is 10; with 0 to 2 more, HP lands between 88 and 90.
		assertTrue(player.getHp() >= 88 && player.getHp() <= 90);
		// The fire ring blocks it.
		equip(ItemKind.ring_salamandraring);
		int hp = player.getHp();
		turn(PlayerAction.attackShortRange);
		assertEquals(hp, player.getHp());
		remove(breather);

		// A wandering monster steps in any of the eight directions, up-left too. Each turn it starts
		// again at 5,5, as one that wandered next to the player would attack instead of stepping.
		boolean upLeft = false;
		for (int step = 0; step < 200 && !upLeft; step++) {
			// A fresh monster each turn keeps it from ever standing next to the player.
			FloorMonster wanderer = QuestMoveTest.putMonster(Monster.B, 5, 5);
			turn(PlayerAction.attackShortRange);
			upLeft = wanderer.getX() == 4 && wanderer.getY() == 4;
			remove(wanderer);
		}
		assertTrue(upLeft);
	}

	/** Hits the monster in front, frozen so it does not hit back, and returns the damage. */
	private int meleeOn(Monster kind) throws Exception {
		FloorMonster monster = QuestMoveTest.putMonster(kind, 10, 9);
		// The huge HP keeps the monster alive, so the damage can be read off from it.
		monster.setHp(1000000);
		monster.setFleeze();
		turn(PlayerAction.attackShortRange);
		remove(monster);
		return 1000000 - monster.getHp();
	}

	/** Shoots until a shot lands (one in five misses) and returns the damage. */
	private int shotAt(FloorMonster monster) throws Exception {
		int hp = monster.getHp();
		// The cap of 20 shots makes it unlikely that every shot misses; if one does, the damage
		// returned is 0.
		for (int shot = 0; shot < 20 && monster.getHp() == hp; shot++) {
			monster.setFleeze();
			turn(PlayerAction.attackLongRange);
		}
		return hp - monster.getHp();
	}

	private static void remove(FloorMonster monster) {
		GameState.instance().getQuestMap().getMonsterMap().values().remove(monster);
		// The symbol is cleared at the monster's last position.
		GameState.instance().getQuestMap().getCharactorMap()[monster.getX()][monster.getY()] = " ";
	}

	private InventoryItem equip(ItemKind kind) {
		InventoryItem item = ItemSpawner.getInstance().createItem(kind);
		GameState.instance().getInventory().addItem(item);
		// The slot follows the item type; every other type goes to the accessory slot.
		switch (item.getMstItem().getType()) {
			case WeaponShort:
				player.setEquipShortRange(item);
				break;
			case WeaponLong:
				player.setEquipLongRange(item);
				break;
			case Shield:
				player.setEquipShield(item);
				break;
			default:
				player.setEquipAccessory(item);
		}
		return item;
	}

	/** Plays one turn and shows everything it queued, as the presses that follow it do. */
	private void turn(PlayerAction action) throws Exception {
		quest.setPlayerAction(action);
		quest.action();
		// The cap of 50 keeps a queue that refills forever from hanging the test.
		for (int shown = 0; shown < 50 && GameState.instance().isAction(); shown++) {
			quest.actionOnce();
		}
	}

	/** Shows one action as the turn's presses do. */
	private void show(Action action) throws Exception {
		// The action is queued first, so actionOnce shows it and applies what it carries.
		quest.getActionList().add(action);
		quest.actionOnce();
	}
}
