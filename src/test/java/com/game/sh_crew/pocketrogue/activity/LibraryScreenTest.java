/*
 * Walks the library screen (ActivityTutorial), opened both from the title's second page and from
 * the quest menu. The first test checks each tab's title and row count. It also checks that Quit
 * game appears only during a quest, where confirming it saves the quest through QuestDao and ends
 * the task. The second test writes library records and the ended flag through the data DAOs before
 * opening the screen. It then checks that names and stats appear only for what was met, lost to or
 * found, and that everything else shows ???.
 */
package com.game.sh_crew.pocketrogue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.Monster;
import com.game.sh_crew.pocketrogue.data.Item;
import com.game.sh_crew.pocketrogue.data.LibraryDao;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.QuestDao;
import com.game.sh_crew.pocketrogue.data.QuestDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LibraryScreenTest {

	@Test
	public void tabsAndQuitDuringAQuest() {
		GameHost host = new GameHost();
		host.launch();
		host.step("mainItem4");
		host.step("mainItem3");
		ActivityTutorial library = (ActivityTutorial) host.top();
		TextView title = (TextView) host.view("tutorial_title");
		assertEquals(library.getString(R.string.tutorial_basic), title.getText().toString());
		ListAdapter rows = ((ListView) host.view("tutorial_list")).getAdapter();
		assertEquals(23, rows.getCount());
		assertEquals(library.getString(R.string.tutorial_01), rows.getItem(0));
		// No quest running: no Quit game.
		assertEquals(View.INVISIBLE, host.view("tutorial_quitgame").getVisibility());

		host.step("tutorial_monster_library");
		assertEquals(library.getString(R.string.tutorial_monster_library), title.getText().toString());
		rows = ((ListView) host.view("tutorial_list")).getAdapter();
		// Hard-core monsters are left out until the ending has been reached, so the expected count
		// is the monsters whose isHardCoreMonster is false.
		int normalMonsters = 0;
		for (Monster monster : Monster.values()) {
			normalMonsters += monster.isHardCoreMonster() ? 0 : 1;
		}
		assertEquals(normalMonsters, rows.getCount());
		// Nothing has been recorded yet, so the first monster row hides its name as ???.
		assertTrue(((String) rows.getItem(0)).contains("Name     : ???"));

		host.step("tutorial_item_library");
		assertEquals(library.getString(R.string.tutorial_item_library), title.getText().toString());
		rows = ((ListView) host.view("tutorial_list")).getAdapter();
		assertEquals(Item.values().length, rows.getCount());
		assertTrue(((String) rows.getItem(0)).contains("Name      : ???"));

		host.step("tutorial_info");
		// The info tab brings back the same 23 basic rows.
		assertEquals(23, ((ListView) host.view("tutorial_list")).getAdapter().getCount());
		host.step("tutorial_back");
		assertTrue(host.top() instanceof ActivityMain);

		// During a quest the menu's info button opens the library, whose Quit game saves the
		// quest and ends the task.
		host.step("mainItem5");
		// From the title's second page, mainItem5 returns to page one, and mainItem2 there starts
		// a new game.
		host.step("mainItem2");
		assertTrue(host.top() instanceof ActivityQuest);
		int hpMax = GameState.instance().getPlayer().getHpMax();
		// The quest's menu button, then its info entry, open the library with Quit game visible.
		host.step("imageButton14");
		host.step("imageButton15");
		assertTrue(host.top() instanceof ActivityTutorial);
		assertEquals(View.VISIBLE, host.view("tutorial_quitgame").getVisibility());
		host.step("tutorial_quitgame");
		assertEquals(library.getString(R.string.backkey_msg_gameend),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		host.step("ok");
		// Confirming leaves no activity on top, and GameState no longer marks the game as started.
		assertNull(host.top());
		assertFalse(GameState.instance().isGameStarted());
		QuestDto saved = QuestDao.loadQuest(library);
		assertEquals(hpMax, saved.hp);
		// A new game has just started, so the saved quest holds full HP (hp equal to hpMax) on
		// floor 1.
		assertEquals(1, saved.floor);
	}

	@Test
	public void rowsShowWhatThePlayerHasSeen() {
		GameHost host = new GameHost();
		host.launch();
		// The title activity serves as the Context for the DAO writes made before the library is
		// opened.
		Context context = host.top();
		// Monster A met, monster B lost to, the first item found, and the ending reached.
		LibraryDao.insertIfAbsentType1(context, Monster.A.toString());
		// Losing to B makes its row show the lose message, with the %1$s placeholder already
		// filled in.
		LibraryDao.markLost(context, Monster.B.toString());
		LibraryDao.insertIfAbsentType2(context, Item.values()[0].toString());
		PocketRogueDataDao.markEnded(context);
		host.step("mainItem4");
		host.step("mainItem3");
		host.step("tutorial_monster_library");
		ListAdapter rows = ((ListView) host.view("tutorial_list")).getAdapter();
		// After the ending the hard-core monsters are listed too.
		assertEquals(Monster.values().length, rows.getCount());
		// Every monster is listed here, so a monster's row index equals its ordinal.
		String a = (String) rows.getItem(Monster.A.ordinal());
		assertTrue(a, a.contains("Name     : " + Monster.A.getName() + "\n"));
		assertTrue(a, a.contains("HP       : " + Monster.A.getHpMax() + "\n"));
		// A was met but never lost to, so its lose message stays hidden.
		assertTrue(a, a.endsWith("Lose Message  : ???\n"));
		String b = (String) rows.getItem(Monster.B.ordinal());
		assertFalse(b, b.contains("Lose Message  : ???"));
		assertFalse(b, b.contains("%1$s"));

		host.step("tutorial_item_library");
		String item = (String) ((ListView) host.view("tutorial_list")).getAdapter().getItem(0);
		assertTrue(item, item.contains("Name      : " + Item.values()[0].localizedTitle() + "\n"));
		// Only the first item was recorded, so the second item row still hides its name.
		assertTrue(((String) ((ListView) host.view("tutorial_list")).getAdapter().getItem(1)).contains("Name      : ???"));
	}
}
