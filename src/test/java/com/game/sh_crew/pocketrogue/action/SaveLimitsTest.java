package com.game.sh_crew.pocketrogue.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.data.QuestDao;
import com.game.sh_crew.pocketrogue.data.QuestDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** QuestLoadAction: a saved quest beyond the stat limits is dropped when it is continued. */
@RunWith(RobolectricTestRunner.class)
public class SaveLimitsTest {

	private final GameHost host = new GameHost();

	/** Saves the quest with these stats on floor 7, goes back to the title and continues. */
	private void continueWith(QuestDto saved, int hp, int atkShort, int atkLong, int def) {
		saved.hp = hp;
		saved.atkShort = atkShort;
		saved.atkLong = atkLong;
		saved.def = def;
		saved.floor = 7;
		QuestDao.saveQuest(host.top(), saved);
		GameState.instance().restart();
		host.settle();
		host.step("mainItem1");
	}

	@Test
	public void savesUpToHp1000AndStats500AreKept() {
		host.launch();
		host.step("mainItem2");
		QuestDto saved = new QuestDto(GameState.instance().getPlayer());

		continueWith(saved, 1000, 200, 200, 100);
		assertEquals(7, GameState.instance().getFloorCount());
		assertEquals(1000, GameState.instance().getPlayer().getHpMax());
		assertEquals(100, GameState.instance().getPlayer().getDef());

		// Beyond a limit: a new quest on floor 1, and the save is gone.
		continueWith(saved, 1001, 10, 10, 10);
		assertEquals(1, GameState.instance().getFloorCount());
		assertNotEquals(1001, GameState.instance().getPlayer().getHpMax());
		assertEquals(-1, QuestDao.loadQuest(host.top()).hp);

		continueWith(saved, 100, 200, 200, 101);
		assertEquals(1, GameState.instance().getFloorCount());
		assertNotEquals(101, GameState.instance().getPlayer().getDef());
		assertEquals(-1, QuestDao.loadQuest(host.top()).hp);
	}
}
