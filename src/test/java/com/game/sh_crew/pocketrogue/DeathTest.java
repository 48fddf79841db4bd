/*
 * Runs the game through GameHost from launch and kills the player on a chosen floor, then checks
 * the continue offer, the saved run and ranking, the share intent and the online ranking list.
 * Both tests rely on dieOnFloor, which rebuilds the player's surroundings before each death so
 * earlier moves do not matter.
 */
package com.game.sh_crew.pocketrogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.game.sh_crew.pocketrogue.activity.ActivityMain;
import com.game.sh_crew.pocketrogue.core.AdManager;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.FloorMonster;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.QuestDao;
import com.game.sh_crew.pocketrogue.data.RankingDao;
import com.game.sh_crew.pocketrogue.data.RankingDto;
import com.game.sh_crew.pocketrogue.data.TileType;
import com.game.sh_crew.pocketrogue.loot.MonsterFactory;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Death: the continue after a rewarded ad, game over, the score screen, share, the rankings. */
@RunWith(RobolectricTestRunner.class)
public class DeathTest {

	private final GameHost host = new GameHost();

	private int status() {
		return GameState.instance().getGameDisplayStatus();
	}

	/** On the given floor, with 1 HP, the player strikes while a monster stands below. */
	private void dieOnFloor(int floor) {
		// The floor number decides whether a continue is offered: floor 4 gets none, while floors
		// 5 and 11 do.
		GameState.instance().setFloorCount(floor);
		Adventurer player = GameState.instance().getPlayer();
		// Clearing the monsters and redrawing the character map leaves only the player and the
		// monster placed below on it.
		GameState.instance().getQuestMap().getMonsterMap().clear();
		GameState.instance().getQuestMap().initcharactorMap();
		GameState.instance().getQuestMap().getCharactorMap()[player.getX()][player.getY()] = TileType.Player.getSymbol();
		FloorMonster monster = MonsterFactory.instance().createMonsterNamed("E");
		monster.setX(player.getX());
		monster.setY(player.getY() + 1);
		GameState.instance().getQuestMap().getMonsterMap().put(0, monster);
		// The monster also goes into the character map, because the monster map alone does not put
		// it on the grid.
		GameState.instance().getQuestMap().getCharactorMap()[monster.getX()][monster.getY()] = monster.getTip().getSymbol();
		player.setHp(1);
		host.step("imageButton15");
		// Each press shows the next queued hit or message.
		for (int i = 0; i < 20 && GameState.instance().isAction(); i++) {
			host.step("imageButton14");
		}
	}

	@Test
	public void continueOnceThenScoreShareAndRankings() {
		host.launch();
		host.step("mainItem2");
		GameState.instance().getScore().setMonsterScore(9000);

		dieOnFloor(11);
		// Status 9 is the continue offer.
		assertEquals(9, status());
		// Accepting watches the ad: play resumes at status 0 with full HP, and the ad is counted
		// in the run and in the saved data.
		host.step("imageButton14");
		Adventurer player = GameState.instance().getPlayer();
		assertEquals(0, status());
		assertEquals(player.getHpMax(), player.getHp());
		assertTrue(GameState.instance().isAdContinued());
		assertEquals(1, GameState.instance().getAdCountTotal());
		assertEquals(1, PocketRogueDataDao.loadData(host.top()).adWatchCount);

		// With the continue used, the next death ends the run even with an ad ready.
		AdManager.getInstance().load(host.top());
		host.settle();
		assertTrue(AdManager.getInstance().isPreparedAd());
		// isAdContinued is still set, so this death goes straight to status 5 even though an ad is
		// prepared.
		dieOnFloor(11);
		assertEquals(5, status());
		int score = GameState.instance().getScore().getScore();
		String title = GameState.instance().getScore().getScoreTitle(host.top());
		// The saved quest holds hp -1, and the run is stored as the only local ranking entry with
		// its score, floor and ad count.
		assertEquals(-1, QuestDao.loadQuest(host.top()).hp);
		List<RankingDto> local = RankingDao.findAllRankings(host.top());
		assertEquals(1, local.size());
		assertEquals(score, (int) local.get(0).score);
		assertEquals(11, (int) local.get(0).floor);
		assertEquals(1, local.get(0).adCount);

		// The share button keeps the screen at status 5 and sends a chooser wrapping a share
		// intent, which GameHost records as an outside intent.
		host.step("imageButton11");
		assertEquals(5, status());
		Intent chooser = host.outsideIntents().get(host.outsideIntents().size() - 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(title, share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("FLOOR:11"));

		// Leaving the score screen returns to ActivityMain, where mainItem1 is hidden now that the
		// run has ended.
		host.step("imageButton14");
		assertTrue(host.top() instanceof ActivityMain);
		assertEquals(View.INVISIBLE, host.view("mainItem1").getVisibility());

		// The online ranking, read back on the ranking screen.
		host.step("mainItem3");
		host.step("ranking_update");
		ListView list = (ListView) host.view("ranking_list");
		boolean listed = false;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			String entry = list.getAdapter().getItem(i).toString();
			// The |= makes the flag stay true once any entry has both the score line and the floor
			// line in this exact format.
			listed |= entry.contains(String.format("SCORE    : %d\n", score)) && entry.contains("FLOOR    : 11\n");
		}
		assertTrue(listed);
	}

	@Test
	public void continueIsOfferedFromFloorFiveAndCanBeDeclined() {
		host.launch();
		host.step("mainItem2");
		// On floor 4 death goes straight to status 5 with no offer.
		dieOnFloor(4);
		assertEquals(5, status());

		host.step("imageButton14");
		host.step("mainItem2");
		dieOnFloor(5);
		assertEquals(9, status());
		// "ng" declines.
		host.step("imageButton11");
		assertEquals(5, status());

		host.step("imageButton14");
		host.step("mainItem2");
		dieOnFloor(5);
		assertEquals(9, status());
		// "no" and "ok" decline too.
		host.step("imageButton6");
		// The cursor moves to entry 1, so the following press declines instead of watching.
		assertEquals(1, GameState.instance().getContinueAdsCursor());
		host.step("imageButton14");
		assertEquals(5, status());
		// A declined offer counts no ad.
		assertEquals(0, GameState.instance().getAdCountTotal());
	}
}
