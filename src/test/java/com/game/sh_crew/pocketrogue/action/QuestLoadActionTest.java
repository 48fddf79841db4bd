package com.game.sh_crew.pocketrogue.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.data.QuestDao;
import com.game.sh_crew.pocketrogue.data.QuestDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The quest screen's start (QuestLoadAction): new game, continue and restart. */
@RunWith(RobolectricTestRunner.class)
public class QuestLoadActionTest {

	private final GameHost host = new GameHost();

	/** A save of the running quest with these base stats. */
	private static QuestDto save(int hp, int atkShort, int atkLong, int def) {
		Adventurer player = GameState.instance().getPlayer();
		player.setHpMax(hp);
		player.setHp(hp);
		player.setAtkShort(atkShort);
		player.setAtkLong(atkLong);
		player.setDef(def);
		return new QuestDto(player);
	}

	/** Continues the save from the title; returns the quest screen. */
	private ActivityQuest continueWith(QuestDto save) {
		QuestDao.saveQuest(host.top(), save);
		host.step("mainItem1");
		return (ActivityQuest) host.top();
	}

	private void endQuest() {
		GameState.instance().restart();
		host.settle();
	}

	@Test
	public void continueKeepsSavesWithinTheLimitsOnly() {
		Activity title = host.launch();
		host.step("mainItem2");
		GameState state = GameState.instance();
		state.setFloorCount(9);
		state.setHardCoreMode(true);
		state.setAdCount(3);
		state.setContinueCount(2);
		state.setAdContinued(true);
		String mapName = state.getQuestMap().getMapName();
		QuestDto atTheLimits = save(1000, 200, 200, 100);
		QuestDto tooMuchHp = save(1001, 10, 10, 10);
		QuestDto tooStrong = save(100, 200, 200, 101);
		QuestDto unreadableMap = save(80, 10, 10, 10);
		unreadableMap.detailJson = "{";
		save(80, 10, 10, 10);
		state.getPlayer().setHp(0);
		QuestDto dead = new QuestDto(state.getPlayer());
		endQuest();

		// 1000 HP and 500 in attack and defence are allowed: everything comes back, one more continue.
		continueWith(atTheLimits);
		assertEquals(9, state.getFloorCount());
		assertEquals(1000, state.getPlayer().getHpMax());
		assertEquals(mapName, state.getQuestMap().getMapName());
		assertTrue(state.isHardCoreMode());
		assertEquals(3, state.getAdCount());
		assertEquals(3, state.getContinueCount());
		assertTrue(state.isAdContinued());
		endQuest();

		// Beyond either limit the save is dropped and a new quest starts on floor 1.
		for (QuestDto beyond : new QuestDto[] {tooMuchHp, tooStrong}) {
			continueWith(beyond);
			assertEquals(-1, QuestDao.loadQuest(title).hp);
			assertEquals(1, state.getFloorCount());
			assertNotEquals(beyond.hp, state.getPlayer().getHpMax());
			assertEquals(0, state.getContinueCount());
			assertFalse(state.isAdContinued());
			assertFalse(state.getQuestMap().getMapName().isEmpty());
			endQuest();
		}

		// A save whose map cannot be read keeps the stats and floor on a new map.
		continueWith(unreadableMap);
		assertEquals(9, state.getFloorCount());
		assertEquals(80, state.getPlayer().getHpMax());
		assertFalse(state.getQuestMap().getMapName().isEmpty());
		endQuest();

		// A save of a dead player is dropped: a new quest on floor 1.
		continueWith(dead);
		assertEquals(-1, QuestDao.loadQuest(title).hp);
		assertEquals(1, state.getFloorCount());
		assertTrue(state.getPlayer().getHp() > 0);
	}

	@Test
	public void newGameDropsTheSaveAndASecondQuestScreenEndsTheTask() {
		Activity title = host.launch();
		QuestDto old = new QuestDto();
		old.hp = 50;
		QuestDao.saveQuest(title, old);
		GameState state = GameState.instance();
		state.setAdCount(2);
		state.setContinueCount(1);
		host.step("mainItem2");
		assertEquals(-1, QuestDao.loadQuest(title).hp);
		assertEquals(0, state.getAdCount());
		assertEquals(0, state.getContinueCount());
		assertEquals(1, state.getFloorCount());
		assertFalse(state.getQuestMap().getMapName().isEmpty());

		// The quest screen made again while a quest is loaded (as after the system destroyed it)
		state.setFloorCount(6);
		// closes the task and clears the field. As on a device, a screen that finishes in onCreate
		// is destroyed without starting.
		ActivityController<ActivityQuest> again = Robolectric.buildActivity(ActivityQuest.class).create();
		assertTrue(again.get().isFinishing());
		again.destroy();
		host.settle();
		assertNull(host.top());
		assertTrue(state.getQuestMap().getMapName().isEmpty());
		assertEquals(1, state.getFloorCount());
		assertFalse(state.isGameStarted());
	}
}
