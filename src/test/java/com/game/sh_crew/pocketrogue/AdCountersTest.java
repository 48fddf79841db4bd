package com.game.sh_crew.pocketrogue;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.game.sh_crew.pocketrogue.core.AdManager;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.data.PocketRogueQuestDtoDetail;
import com.game.sh_crew.pocketrogue.data.QuestDao;
import com.game.sh_crew.pocketrogue.data.TileType;

import jp.tjkapp.adfurikunsdk.moviereward.MovieRewardData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad counters: what counts as a watched ad, and how the floor's count starts again. */
@RunWith(RobolectricTestRunner.class)
public class AdCountersTest {

	private final GameHost host = new GameHost();

	private int status() {
		return GameState.instance().getGameDisplayStatus();
	}

	/** No monster walks in, and the given tile lies right of the player. */
	private void putRightOfPlayer(TileType tile) {
		Adventurer player = GameState.instance().getPlayer();
		GameState.instance().getQuestMap().getMonsterMap().clear();
		GameState.instance().getQuestMap().initcharactorMap();
		// After initcharactorMap the player's symbol is written back at the player's position.
		GameState.instance().getQuestMap().getCharactorMap()[player.getX()][player.getY()] = TileType.Player.getSymbol();
		GameState.instance().getQuestMap().setTipToMap(tile, player.getX() + 1, player.getY());
	}

	@Test
	public void aBrokenOffAdCountsNothingAndEachFloorCountsAgain() throws Exception {
		host.launch();
		host.step("mainItem2");
		// The item count before the ad, to show later that no reward item was added.
		int items = GameState.instance().getInventory().getItemList().size();
		putRightOfPlayer(TileType.Shop);
		host.step("imageButton8");
		// Walking onto the shop tile leaves status 6.
		assertEquals(6, status());

		// The ad service reports a playback broken off, then the ad's close: no reward, no count.
		MovieRewardData played = new MovieRewardData("", "");
		AdManager.RewardListener service = new AdManager.RewardListener();
		service.onStartPlaying(played);
		service.onFailedPlaying(played);
		service.onAdClose(played);
		host.settle();
		// After the close the status moves to 7 while both counters stay at 0.
		assertEquals(7, status());
		assertEquals(0, GameState.instance().getAdCount());
		assertEquals(0, GameState.instance().getAdCountTotal());
		assertEquals(items, GameState.instance().getInventory().getItemList().size());
		host.step("imageButton14");

		// A floor at its limit: the next floor's shop opens again, and the run's total is saved.
		GameState.instance().setAdCount(GameState.AD_LIMIT_COUNT);
		GameState.instance().setAdCountTotal(GameState.AD_LIMIT_COUNT);
		putRightOfPlayer(TileType.Stairs);
		host.step("imageButton8");
		assertEquals(3, status());
		host.step("imageButton14");
		// Going down the stairs starts floor 2 with the floor's count back at 0 while the total
		// stays.
		assertEquals(2, GameState.instance().getFloorCount());
		assertEquals(0, GameState.instance().getAdCount());
		// The saved quest's detail JSON is read back with Jackson to check that both counters were
		// stored.
		PocketRogueQuestDtoDetail saved = new ObjectMapper().readValue(QuestDao.loadQuest(host.top()).detailJson,
				PocketRogueQuestDtoDetail.class);
		assertEquals(0, saved.getAdCount());
		assertEquals(GameState.AD_LIMIT_COUNT, saved.getAdCountTotal());

		putRightOfPlayer(TileType.Shop);
		host.step("imageButton8");
		assertEquals(6, status());
	}
}
