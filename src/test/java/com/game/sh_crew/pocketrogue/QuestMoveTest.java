package com.game.sh_crew.pocketrogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;

import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.DungeonMap;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.core.ImageCache;
import com.game.sh_crew.pocketrogue.core.Monster;
import com.game.sh_crew.pocketrogue.core.FloorMonster;
import com.game.sh_crew.pocketrogue.data.PocketRogueQuestDtoDetail;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The map-state checks of MoveHandler and CancelHandler: the direction pad in all
 * eight directions, hunger on each step, the compass, long-press walking, a monster that chases
 * and hits back; then the rule for a monster's knockback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestMoveTest {

	/** The pad's buttons by direction code, clockwise from up. */
	private static final String[] PAD = {"imageButton4", "imageButton7", "imageButton8", "imageButton9",
			"imageButton6", "imageButton3", "imageButton2", "imageButton1"};
	private static final int[] DX = {0, 1, 1, 1, 0, -1, -1, -1};
	private static final int[] DY = {-1, -1, 0, 1, 1, 1, 0, -1};

	private final GameHost host = new GameHost();

	@Test
	public void padMovesTurnsWalksAndMonstersFightBack() throws Exception {
		host.launch();
		host.step("mainItem2");
		ActivityQuest quest = (ActivityQuest) host.top();
		openRoom();
		Adventurer player = GameState.instance().getPlayer();
		String[][] characters = GameState.instance().getQuestMap().getCharactorMap();
		int satiety = player.getSatiety();

		for (int direction = 0; direction < 8; direction++) {
			int x = player.getX();
			int y = player.getY();
			host.step(PAD[direction]);
			assertEquals(direction, player.getDirection());
			assertEquals(x + DX[direction], player.getX());
			assertEquals(y + DY[direction], player.getY());
			assertEquals("@", characters[player.getX()][player.getY()]);
			assertEquals(" ", characters[x][y]);
		}
		assertEquals(10, player.getX());
		assertEquals(10, player.getY());
		// Each step without gear costs 6 satiety, shown as the status line's food percentage.
		assertEquals(satiety - 8 * 6, player.getSatiety());
		assertTrue(quest.getStatusView().getText().toString().contains("Food:" + player.getSatiety() / 100 + "%"));

		// The compass turns clockwise without a step, a monster turn or hunger.
		host.step("imageButton11");
		assertEquals(0, player.getDirection());
		assertEquals(10, player.getX());
		assertEquals(satiety - 8 * 6, player.getSatiety());
		assertSame(ImageCache.instance().compasNorth(), ((BitmapDrawable) quest.getChangeDirectionButton().getDrawable()).getBitmap());

		// Holding left walks until the finger lifts.
		quest.getLeftButton().performLongClick();
		for (int wait = 0; wait < 500 && player.getX() > 7; wait++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		host.step("up:imageButton2");
		int stoppedAt = player.getX();
		assertTrue(stoppedAt <= 7 && stoppedAt > 1);
		Thread.sleep(300);
		host.settle();
		assertEquals(stoppedAt, player.getX());

		// A hold whose touch is cancelled (the finger slides off, a call comes in) stops too.
		quest.getRightButton().performLongClick();
		for (int wait = 0; wait < 500 && player.getX() < stoppedAt + 2; wait++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		quest.getRightButton().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
		int cancelledAt = player.getX();
		assertTrue(cancelledAt > stoppedAt && cancelledAt < 18);
		Thread.sleep(300);
		host.settle();
		assertEquals(cancelledAt, player.getX());

		// Holding right walks until the game stops it at the wall.
		host.step("long:imageButton8");
		for (int wait = 0; wait < 100 && quest.isRepeating(); wait++) {
			host.settle();
		}
		assertFalse(quest.isRepeating());
		assertEquals(18, player.getX());
		assertEquals(10, player.getY());

		// A chasing monster steps closer each turn (not on a compass turn), then hits back.
		FloorMonster monster = putMonster(Monster.H, 14, 10);
		host.step("imageButton11");
		assertEquals(14, monster.getX());
		int hp = player.getHp();
		for (int x = 15; x <= 17; x++) {
			host.step("imageButton8");
			assertEquals(x, monster.getX());
			assertEquals(monster.getTip().getSymbol(), characters[x][10]);
			assertEquals(hp, player.getHp());
		}
		// Its hit sounds once, not again on each frame of the hit's animation.
		AtomicInteger sounds = new AtomicInteger();
		ShadowMediaPlayer.setCreateListener((sound, shadow) -> sounds.incrementAndGet());
		host.step("imageButton8");
		assertEquals(1, sounds.get());
		assertEquals(17, monster.getX());
		assertTrue(player.getHp() < hp);
		assertEquals(quest.getString(R.string.quest_msg_0001, monster.getName(), player.getName(), hp - player.getHp()),
				quest.getMessageView().getText().toString());
		assertTrue(quest.getStatusView().getText().toString().startsWith("HP:" + player.getHp() + "/"));
		assertNotEquals(0, player.getHp());
	}

	@Test
	public void aKnockbackPushesThePlayerOnlyOntoAFreeTile() throws Exception {
		host.launch();
		host.step("mainItem2");
		openRoom();
		Adventurer player = GameState.instance().getPlayer();
		String[][] characters = GameState.instance().getQuestMap().getCharactorMap();
		player.setHpMax(10000);
		player.setHp(10000);
		player.setDef(0);
		// Its hits do 46 to 48, a fifth more when they knock the player back.
		FloorMonster pusher = putMonster(Monster.H2, 10, 11);
		pusher.setHp(100000);
		for (int turn = 0; turn < 20 && player.getY() == 10; turn++) {
			int hp = player.getHp();
			turn("imageButton15");
			int damage = hp - player.getHp();
			assertTrue(damage >= 46 && damage <= 48 || player.getY() == 9 && damage >= 55 && damage <= 57);
		}
		assertEquals(9, player.getY());
		assertEquals("@", characters[10][9]);
		assertEquals(" ", characters[10][10]);

		// A monster behind the player stops the push: plain hits, nobody moves.
		FloorMonster behind = putMonster(Monster.T, 10, 8);
		behind.setHp(100000);
		for (int turn = 0; turn < 12; turn++) {
			behind.setFleeze();
			int hp = player.getHp();
			turn("imageButton15");
			int damage = hp - player.getHp();
			assertTrue(damage == 0 || damage >= 46 && damage <= 48);
			assertEquals(9, player.getY());
			assertEquals("T", characters[10][8]);
			assertEquals("@", characters[10][9]);
		}
	}

	/** Presses the button, then shows every message of the turn. */
	private void turn(String button) {
		host.step(button);
		for (int press = 0; press < 10 && GameState.instance().isAction(); press++) {
			host.step("imageButton14");
		}
	}

	/** Replaces the floor with one open room, the player in its middle and no monsters. */
	public static void openRoom() {
		PocketRogueQuestDtoDetail room = new PocketRogueQuestDtoDetail();
		room.mapName = "SimpleRoom";
		room.map = new String[20][20];
		room.charactorMap = new String[20][20];
		room.itemMap = new String[20][20];
		room.displayMap = new int[20][20];
		room.trapMap = new int[20][20];
		for (int x = 0; x < 20; x++) {
			for (int y = 0; y < 20; y++) {
				room.map[x][y] = x == 0 || x == 19 ? "|" : y == 0 || y == 19 ? "-" : ".";
				room.charactorMap[x][y] = " ";
				room.displayMap[x][y] = 1;
			}
		}
		room.charactorMap[10][10] = "@";
		DungeonMap map = GameState.instance().getQuestMap();
		map.getMonsterMap().clear();
		map.setMap(room);
		GameState.instance().getPlayer().setDirection(0);
	}

	/** Puts a monster of the kind on the map, as a floor's layout does. */
	public static FloorMonster putMonster(Monster kind, int x, int y) {
		DungeonMap map = GameState.instance().getQuestMap();
		FloorMonster monster = new FloorMonster(kind);
		monster.setX(x);
		monster.setY(y);
		int key = 0;
		while (map.getMonsterMap().containsKey(key)) {
			key++;
		}
		map.getMonsterMap().put(key, monster);
		map.getCharactorMap()[x][y] = monster.getTip().getSymbol();
		return monster;
	}
}
