package com.game.sh_crew.pocketrogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.DungeonMap;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.Monster;
import com.game.sh_crew.pocketrogue.core.FloorMonster;
import com.game.sh_crew.pocketrogue.data.LibraryDao;
import com.game.sh_crew.pocketrogue.data.TileType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The map-state checks of AttackShortRangeHandler, AttackLongRangeHandler and
 * ActionOnceHandler: a melee kill and a shot kill, with growth, drops and the monster library.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestAttackTest {

	private final GameHost host = new GameHost();

	@Test
	public void meleeAndShotKillsGrowDropAndEnterTheLibrary() throws Exception {
		host.launch();
		host.step("mainItem2");
		ActivityQuest quest = (ActivityQuest) host.top();
		QuestMoveTest.openRoom();
		Adventurer player = GameState.instance().getPlayer();
		DungeonMap map = GameState.instance().getQuestMap();

		// Melee on the monster in front: its defence leaves the floor-1 least hit of 1.
		FloorMonster target = QuestMoveTest.putMonster(Monster.Y2, 10, 9);
		target.setHp(1);
		int stats = stats(player);
		host.step("imageButton15");
		assertEquals(0, target.getHp());
		assertEquals(quest.getString(R.string.quest_msg_0001, player.getName(), target.getName(), 1), message(quest));
		// While the turn's actions are queued, a press shows the next one.
		int queued = GameState.instance().getQuest().getActionList().size();
		host.step("imageButton15");
		assertEquals(quest.getString(R.string.quest_msg_0002, target.getName()), message(quest));
		assertEquals(queued - 1, GameState.instance().getQuest().getActionList().size());
		drain();
		assertFalse(map.getMonsterMap().containsValue(target));
		assertEquals(" ", map.getCharactorMap()[10][9]);
		// Growth is the monster's status-up point plus 0 to 2.
		int grown = stats(player) - stats;
		assertTrue(grown >= 7 && grown <= 9);
		assertEquals(1, (int) LibraryDao.findById(quest, "Y2").type);

		// This monster drops an item nine times in ten, where it fell.
		boolean dropped = TileType.fromSymbol(map.getMap()[10][9]).isItem();
		for (int kill = 0; kill < 10 && !dropped; kill++) {
			QuestMoveTest.putMonster(Monster.Y2, 10, 9).setHp(1);
			host.step("imageButton15");
			drain();
			dropped = TileType.fromSymbol(map.getMap()[10][9]).isItem();
		}
		assertTrue(dropped);
		assertTrue(map.getItemMap()[10][9] != null);

		// A shot reaches a monster four tiles off; a frozen one waits out the misses.
		FloorMonster far = QuestMoveTest.putMonster(Monster.B, 10, 14);
		far.setHp(1);
		far.setFleeze();
		player.setDirection(4);
		for (int shot = 0; shot < 15 && far.getHp() > 0; shot++) {
			host.step("imageButton12");
			drain();
		}
		assertTrue(far.getHp() <= 0);
		assertFalse(map.getMonsterMap().containsValue(far));
		assertEquals(" ", map.getCharactorMap()[10][14]);
		assertEquals(1, (int) LibraryDao.findById(quest, "B").type);
		assertEquals(10, player.getY());
	}

	private static int stats(Adventurer player) {
		return player.getAtkShort() + player.getAtkLong() + player.getDef() + player.getHpMax();
	}

	private static String message(ActivityQuest quest) {
		return quest.getMessageView().getText().toString();
	}

	/** Presses a button until the turn's queued messages are all shown. */
	private void drain() {
		for (int press = 0; press < 20 && GameState.instance().isAction(); press++) {
			host.step("imageButton14");
		}
		assertFalse(GameState.instance().isAction());
	}
}
