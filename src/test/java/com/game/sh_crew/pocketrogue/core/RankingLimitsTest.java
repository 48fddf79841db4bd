/*
 * Drives RankingManager on a quest activity and a fresh player held by the GameState singleton. A
 * run counts as ranked only if the local RankingDao list grows after write. The first test moves
 * floor, score and each stat across its limits one at a time, with the other values kept in range.
 * The second writes three runs and reads back the shown entries for "ALL" and "YOURSELF". The
 * third switches the read region twice, then checks that a database write for the first region
 * leaves the shown list unchanged.
 */
package com.game.sh_crew.pocketrogue.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.activity.ActivityRanking;
import com.game.sh_crew.pocketrogue.data.RankingDao;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** RankingManager.write: which runs are ranked at all, and which go online. */
@RunWith(RobolectricTestRunner.class)
public class RankingLimitsTest {

	/**
	 * The player that GameState created; its stats are what the stat limits read, and its name
	 * marks this test's entries.
	 */
	private Adventurer player;

	@Before
	public void setUp() {
		// ranked() reaches RankingDao through the activity set here.
		GameState.instance().setActivity(Robolectric.buildActivity(ActivityQuest.class).get());
		GameState.instance().createPlayerAndInventory();
		player = GameState.instance().getPlayer();
		// onlyAPersonalBestGoesOnline matches entries on the exact line "NAME     : LimitsTest\n".
		player.setName("LimitsTest");
	}

	/** Whether a run ending on this floor with this score got a local ranking entry. */
	private boolean ranked(int floor, int score) throws Exception {
		// An entry counts as stored if the list grows by any amount across write, so this relies
		// on write storing locally before it returns.
		int before = RankingDao.findAllRankings(GameState.instance().getActivity()).size();
		GameState.instance().setFloorCount(floor);
		RankingManager.instance().write(score);
		return RankingDao.findAllRankings(GameState.instance().getActivity()).size() > before;
	}

	@Test
	public void onlyRunsWithinTheFloorScoreAndStatLimitsAreRanked() throws Exception {
		// With the score held at 20000, floors 11 and 50 pass and 10 and 51 fail, so the floor
		// range is 11 to 50 inclusive.
		assertFalse(ranked(10, 20000));
		assertTrue(ranked(11, 20000));
		assertTrue(ranked(50, 20000));
		assertFalse(ranked(51, 20000));

		// At floor 20, the score range is 10000 to 150000 inclusive.
		assertFalse(ranked(20, 9999));
		assertTrue(ranked(20, 10000));
		assertTrue(ranked(20, 150000));
		assertFalse(ranked(20, 150001));

		// Each stat passes at 999 and fails at 1000. Only one stat is raised at a time and the
		// others go back to 999, so each failure comes from that stat alone.
		player.setAtkShort(999);
		player.setAtkLong(999);
		player.setDef(999);
		assertTrue(ranked(20, 20000));
		player.setAtkShort(1000);
		assertFalse(ranked(20, 20000));
		player.setAtkShort(999);
		player.setAtkLong(1000);
		assertFalse(ranked(20, 20000));
		player.setAtkLong(999);
		player.setDef(1000);
		assertFalse(ranked(20, 20000));
	}

	@Test
	public void onlyAPersonalBestGoesOnline() throws Exception {
		// Two runs score 30000, on floors 20 and 40, and one scores 20000. All three are stored
		// locally.
		assertTrue(ranked(20, 30000));
		assertTrue(ranked(40, 30000));
		assertTrue(ranked(30, 20000));

		ActivityRanking screen = Robolectric.buildActivity(ActivityRanking.class).get();
		// read fills the list that getRanking returns for the screen. Each entry is text made of
		// padded "LABEL    : value" lines.
		RankingManager.instance().read("ALL");
		List<String> mine = new ArrayList<>();
		for (String entry : RankingManager.instance().getRanking(screen)) {
			if (entry.contains("NAME     : LimitsTest\n")) {
				mine.add(entry);
			}
		}
		// One entry per player: the best score, last reached on floor 40; the lower one stays local.
		assertEquals(1, mine.size());
		assertTrue(mine.get(0).contains("SCORE    : 30000\n"));
		assertTrue(mine.get(0).contains("FLOOR    : 40\n"));

		// "YOURSELF" lists the local entries, which are the three runs written above.
		RankingManager.instance().read("YOURSELF");
		assertEquals(3, RankingManager.instance().getRanking(screen).size());
	}

	@Test
	public void aCountryLeftBehindLeavesTheShownRankingAlone() throws Exception {
		ActivityRanking screen = Robolectric.buildActivity(ActivityRanking.class).get();
		// The list is taken after the second read, so it belongs to "United States".
		RankingManager.instance().read("Japan");
		RankingManager.instance().read("United States");
		List<String> shown = RankingManager.instance().getRanking(screen);
		// Another player is ranked in Japan.
		FirebaseDatabase.getInstance().getReference("JP").child("LimitsTestRival").setValue(40000);
		// The value written under "JP" is for the region left behind, so the shown list must stay
		// equal to the one taken before the write.
		assertEquals(shown, RankingManager.instance().getRanking(screen));
	}
}
