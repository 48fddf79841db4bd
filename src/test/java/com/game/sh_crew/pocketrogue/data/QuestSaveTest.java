/*
 * Round-trips a QuestDto through QuestDao, with its map state held as Jackson JSON inside
 * detailJson. It checks that the encrypted text does not show item ids in plain. It also checks
 * that a cleared save, or text that cannot be read, comes back as a dto with hp -1 rather than an
 * exception.
 */
package com.game.sh_crew.pocketrogue.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.game.sh_crew.pocketrogue.core.StatusEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestSaveTest {

	@Test
	public void savedQuestLoadsBackEncrypted() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// One 2x2 grid fills all three map arguments, and one int grid fills both layers.
		String[][] map = {{"|", "."}, {"%", "#"}};
		int[][] layer = {{0, 1}, {1, 0}};
		PocketRogueQuestDtoDetail detail = new PocketRogueQuestDtoDetail("TwinRoomVault", map, map, map,
				layer, layer, 42, 3000, StatusEffect.poison, 4, 1, 3, 2, true);
		QuestDto dto = new QuestDto();
		dto.hp = 120;
		dto.atkShort = 30;
		dto.atkLong = 20;
		dto.def = 15;
		dto.floor = 12;
		dto.monsterScore = 3400;
		dto.dragonKills = 2;
		dto.hardCoreMode = "true";
		// The detail travels as a JSON string inside the dto and is parsed back by its own
		// ObjectMapper below.
		dto.detailJson = new ObjectMapper().writeValueAsString(detail);
		QuestItemsDto item = new QuestItemsDto();
		item.itemId = ItemKind.srw_longsword.toString();
		item.equip = 1;
		dto.itemList.add(item);

		// The item id is set in plain on the dto, so its absence here shows the saved form is
		// encoded.
		assertFalse(QuestDto.toEncryptedJson(dto).contains("srw_longsword"));

		QuestDao.saveQuest(context, dto);
		QuestDto loaded = QuestDao.loadQuest(context);

		assertEquals(120, loaded.hp);
		assertEquals(30, loaded.atkShort);
		assertEquals(20, loaded.atkLong);
		assertEquals(15, loaded.def);
		assertEquals(12, loaded.floor);
		assertEquals(3400, loaded.monsterScore);
		assertEquals(2, loaded.dragonKills);
		assertEquals("true", loaded.hardCoreMode);
		assertEquals(1, loaded.itemList.size());
		assertEquals("srw_longsword", loaded.itemList.get(0).itemId);
		assertEquals(1, loaded.itemList.get(0).equip);
		PocketRogueQuestDtoDetail loadedDetail = new ObjectMapper().readValue(loaded.detailJson, PocketRogueQuestDtoDetail.class);
		// The comparison goes through the detail class's equals.
		assertEquals(detail, loadedDetail);
		// The only boolean passed to the constructor, true, comes back through isAdContinued.
		assertTrue(loadedDetail.isAdContinued());
	}

	@Test
	public void clearedOrUnreadableSaveMeansNoQuest() {
		Context context = RuntimeEnvironment.getApplication();
		QuestDao.clearQuest(context);
		// hp -1 is the marker for "no quest", so loadQuest returns a dto rather than null.
		assertEquals(-1, QuestDao.loadQuest(context).hp);
		// Text that is not a save gives the same marker instead of throwing.
		assertEquals(-1, QuestDto.fromEncryptedJson("not a save").hp);
	}
}
