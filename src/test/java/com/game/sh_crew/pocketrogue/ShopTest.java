package com.game.sh_crew.pocketrogue;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.InventoryItem;
import com.game.sh_crew.pocketrogue.data.ItemKind;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.TileType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop ($): rewarded ads for rewards, up to GameState.AD_LIMIT_COUNT on a floor. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	private final GameHost host = new GameHost();

	private int status() {
		return GameState.instance().getGameDisplayStatus();
	}

	private int potions() {
		int count = 0;
		for (InventoryItem item : GameState.instance().getInventory().getItemList()) {
			count += item.getMstItem().getKey() == ItemKind.drug_growup_potion ? 1 : 0;
		}
		return count;
	}

	@Test
	public void adsBuyRewardsUpToTheLimit() {
		host.launch();
		host.step("mainItem2");
		// The shop stands right of the player, and no monster walks in.
		Adventurer player = GameState.instance().getPlayer();
		GameState.instance().getQuestMap().getMonsterMap().clear();
		GameState.instance().getQuestMap().initcharactorMap();
		GameState.instance().getQuestMap().getCharactorMap()[player.getX()][player.getY()] = TileType.Player.getSymbol();
		GameState.instance().getQuestMap().setTipToMap(TileType.Shop, player.getX() + 1, player.getY());

		host.step("imageButton8");
		assertEquals(6, status());
		// "back" (the last entry) closes the shop and spends no ad.
		host.step("imageButton4");
		host.step("imageButton14");
		assertEquals(0, status());
		assertEquals(0, GameState.instance().getAdCount());

		for (int watched = 1; watched <= GameState.AD_LIMIT_COUNT; watched++) {
			host.step("imageButton2");
			host.step("imageButton8");
			if (watched > 1) {
				// The last ad is used up: this visit loads the next one and offers only "ng".
				assertEquals(6, status());
				assertEquals(View.INVISIBLE, host.view("imageButton14").getVisibility());
				host.step("imageButton11");
				assertEquals(0, status());
				host.step("imageButton2");
				host.step("imageButton8");
			}
			assertEquals(6, status());
			// The cursor wraps from "back" to the first entry; entry 3 is the growth potion.
			while (GameState.instance().getShopCursor() != 3) {
				host.step("imageButton6");
			}
			host.step("imageButton14");
			assertEquals(7, status());
			assertEquals(watched, GameState.instance().getAdCount());
			assertEquals(watched, potions());
			assertEquals(watched, PocketRogueDataDao.loadData(host.top()).adWatchCount);
			host.step("imageButton14");
			assertEquals(0, status());
		}

		// At the limit the shop shows only its limit message, which "ok" closes.
		host.step("imageButton2");
		host.step("imageButton8");
		assertEquals(7, status());
		assertEquals(View.INVISIBLE, host.view("imageButton11").getVisibility());
		host.step("imageButton14");
		assertEquals(0, status());
		assertEquals(GameState.AD_LIMIT_COUNT, potions());
	}
}
