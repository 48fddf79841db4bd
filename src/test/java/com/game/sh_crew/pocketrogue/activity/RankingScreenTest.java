/*
 * Writes two scores for a named player through RankingManager at floor 12, then returns to the
 * title and opens the ranking screen. The default list shows only the higher score, with country
 * US. Choosing YOURSELF shows both scores kept on the device, ranked 1 and 2. US shows one entry
 * and JP none. Only entries that carry this test's player name are counted.
 */
package com.game.sh_crew.pocketrogue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.core.Country;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.RankingManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingScreenTest {

	private static final String NAME = "Ranker";

	private GameHost host;

	/** The shown entries of this test's player (the online store outlives a test). */
	private List<String> shown() {
		ListAdapter adapter = ((ListView) host.view("ranking_list")).getAdapter();
		List<String> entries = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			String entry = (String) adapter.getItem(i);
			if (entry.contains("NAME     : " + NAME + "\n")) {
				entries.add(entry);
			}
		}
		return entries;
	}

	/**
	 * Picks the country by its ordinal in the selection dialog and checks that the button now
	 * shows the country's name. It then presses update so the list is reloaded with that filter.
	 */
	private void selectCountry(Country country) {
		host.step("ranking_select");
		host.step("item:" + country.ordinal());
		assertEquals(country.getName(), ((Button) host.view("ranking_select")).getText().toString());
		host.step("ranking_update");
	}

	@Test
	public void rankingListsTheScoresWrittenAndFiltersByCountry() throws Exception {
		host = new GameHost();
		host.launch();
		// Two games end on floor 12; the lower score stays on the device only.
		host.step("mainItem2");
		GameState.instance().getPlayer().setName(NAME);
		GameState.instance().setFloorCount(12);
		// Both scores are written at floor 12; only the higher one is expected in the default
		// list.
		RankingManager.instance().write(23456);
		RankingManager.instance().write(12345);
		GameState.instance().restart();
		host.settle();

		host.step("mainItem3");
		assertTrue(host.top() instanceof ActivityRanking);
		host.step("ranking_update");
		List<String> all = shown();
		assertEquals(1, all.size());
		assertTrue(all.get(0).contains("SCORE    : 23456\n"));
		assertTrue(all.get(0).contains("FLOOR    : 12\n"));
		assertTrue(all.get(0).contains("COUNTRY  : " + Country.US.getName() + "\n"));

		selectCountry(Country.YOURSELF);
		List<String> local = shown();
		assertEquals(2, local.size());
		// The local list is ranked highest score first, and each entry starts with its rank,
		// padded to three characters.
		assertTrue(local.get(0).startsWith("  1\n") && local.get(0).contains("SCORE    : 23456\n"));
		assertTrue(local.get(1).startsWith("  2\n") && local.get(1).contains("SCORE    : 12345\n"));

		selectCountry(Country.US);
		assertEquals(1, shown().size());
		selectCountry(Country.JP);
		assertTrue(shown().isEmpty());
	}
}
