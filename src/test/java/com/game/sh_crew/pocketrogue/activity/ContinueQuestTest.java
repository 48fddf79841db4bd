/*
 * Drives the title screen through GameHost into a new quest, sets the shared GameState to a known
 * mid-quest state and saves it with QuestDao.saveQuest. GameState.restart then brings back the
 * title. Stepping its Continue entry must open a new ActivityQuest whose floor, stats, satiety,
 * inventory, equipment, map and position all match the values recorded before saving. The items
 * helper turns the inventory into text, so the lists from before and after can be compared
 * directly.
 */
package com.game.sh_crew.pocketrogue.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.InventoryItem;
import com.game.sh_crew.pocketrogue.data.ItemKind;
import com.game.sh_crew.pocketrogue.data.QuestDao;
import com.game.sh_crew.pocketrogue.data.QuestDto;
import com.game.sh_crew.pocketrogue.loot.ItemSpawner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContinueQuestTest {

	/**
	 * Builds one string per carried item from its item id, adding "(E)" when the item is equipped.
	 * A change in item order, or in which item is equipped, therefore fails the later equality
	 * check.
	 */
	private static List<String> items() {
		List<String> items = new ArrayList<>();
		for (InventoryItem item : GameState.instance().getInventory().getItemList()) {
			items.add(item.getMstItem().getItemId() + (item.isEquiped() ? "(E)" : ""));
		}
		return items;
	}

	@Test
	public void continueResumesTheSavedQuest() {
		GameHost host = new GameHost();
		host.launch();
		host.step("mainItem2");
		ActivityQuest first = (ActivityQuest) host.top();

		// A quest in progress on floor 7 with grown stats, a sword in hand and a potion carried,
		// saved as the stairs save it.
		GameState state = GameState.instance();
		Adventurer player = state.getPlayer();
		state.setFloorCount(7);
		player.setHpMax(140);
		player.setHp(90);
		player.setAtkShort(25);
		player.setAtkLong(18);
		player.setDef(12);
		player.setSatiety(4321);
		InventoryItem sword = ItemSpawner.getInstance().createItem(ItemKind.srw_longsword);
		state.getInventory().addItem(sword);
		player.setEquipShortRange(sword);
		state.getInventory().addItem(ItemSpawner.getInstance().createItem(ItemKind.drug_potion));
		// The expected values are read before restart, so the later checks compare against the
		// quest exactly as it was saved.
		List<String> items = items();
		String mapName = state.getQuestMap().getMapName();
		String[][] map = state.getQuestMap().getMap();
		int x = player.getX();
		int y = player.getY();
		// Saving here is what makes Continue visible on the title screen after the restart.
		QuestDao.saveQuest(first, new QuestDto(player));

		// The quest ends and the title comes back with Continue.
		state.restart();
		host.settle();
		assertTrue(host.top() instanceof ActivityMain);
		assertEquals(View.VISIBLE, host.view("mainItem1").getVisibility());

		host.step("mainItem1");
		ActivityQuest resumed = (ActivityQuest) host.top();
		assertNotSame(first, resumed);
		player = GameState.instance().getPlayer();
		assertEquals(7, GameState.instance().getFloorCount());
		assertEquals(140, player.getHpMax());
		assertEquals(90, player.getHp());
		// Resuming re-equips the sword, so the expected short-range attack is the 25 set above
		// plus the sword's own atk; defence likewise expects 12 plus the sword's def.
		assertEquals(25 + sword.getMstItem().getAtk(), player.getAtkShort());
		assertEquals(18, player.getAtkLong());
		assertEquals(12 + sword.getMstItem().getDef(), player.getDef());
		assertEquals(4321, player.getSatiety());
		assertEquals(items, items());
		assertEquals(ItemKind.srw_longsword, player.getEquipShortRange().getMstItem().getItemId());
		assertEquals(mapName, GameState.instance().getQuestMap().getMapName());
		assertArrayEquals(map, GameState.instance().getQuestMap().getMap());
		assertEquals(x, player.getX());
		assertEquals(y, player.getY());
		// The first resume counts as one continue.
		assertEquals(1, GameState.instance().getContinueCount());
		// The status text on screen must already show the restored stats.
		assertEquals(player.getStatusText(), ((TextView) host.view("status")).getText().toString());
	}
}
