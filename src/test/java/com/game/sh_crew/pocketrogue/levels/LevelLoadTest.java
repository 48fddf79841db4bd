package com.game.sh_crew.pocketrogue.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.core.Adventurer;
import com.game.sh_crew.pocketrogue.core.DungeonMap;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.TileType;
import com.game.sh_crew.pocketrogue.loot.MapFactory;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every map the factory can return, loaded through DungeonMap.loadMap: 20x20 known symbols, the
 * player placed on a start, stairs, and every walkable cell reachable from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelLoadTest {

	private DungeonMap map;

	/** Loads the map of this floor and checks it; returns the level's name. */
	private String load(int floor) {
		// loadMap chooses the level by the floor count held in GameState, so the count is set
		// first.
		GameState.instance().setFloorCount(floor);
		try {
			map.loadMap();
		} catch (Exception e) {
			// Wrapping the failure puts a map name in the message, which helps when the map came
			// from a random pick.
			throw new AssertionError(map.getMapName() + " does not load", e);
		}
		String name = map.getMapName();
		String[][] cells = map.getMap();
		// The grid is indexed [x][y], x first, and must be 20 by 20 on both axes.
		assertEquals(name, 20, cells.length);
		int stairs = 0;
		for (int x = 0; x < 20; x++) {
			assertEquals(name, 20, cells[x].length);
			for (int y = 0; y < 20; y++) {
				assertNotNull(name + " has no cell " + x + "," + y, cells[x][y]);
				assertNotNull(name + " has an unknown symbol " + cells[x][y], TileType.fromSymbol(cells[x][y]));
				stairs += TileType.Stairs.getSymbol().equals(cells[x][y]) ? 1 : 0;
			}
		}
		assertTrue(name + " has no stairs", stairs > 0);
		Adventurer player = GameState.instance().getPlayer();
		// The player is looked for on the character layer, not on the tile grid checked above.
		assertEquals(name, TileType.Player.getSymbol(), map.getCharactorMap()[player.getX()][player.getY()]);

		// The player walks in eight directions; a hidden door opens once found.
		boolean[][] reached = new boolean[20][20];
		Deque<int[]> next = new ArrayDeque<>();
		next.add(new int[] {player.getX(), player.getY()});
		reached[player.getX()][player.getY()] = true;
		while (!next.isEmpty()) {
			int[] at = next.poll();
			for (int dx = -1; dx <= 1; dx++) {
				for (int dy = -1; dy <= 1; dy++) {
					int x = at[0] + dx;
					int y = at[1] + dy;
					// The offset (0,0) lands on the current cell, which the reached check skips. A
					// hidden door counts as passable even where its symbol is not walkable.
					if (x >= 0 && x < 20 && y >= 0 && y < 20 && !reached[x][y]
							&& (TileType.isWalkable(cells[x][y]) || map.isHiddenDoor(x, y))) {
						reached[x][y] = true;
						next.add(new int[] {x, y});
					}
				}
			}
		}
		for (int x = 0; x < 20; x++) {
			for (int y = 0; y < 20; y++) {
				// Cells that are not walkable need not be reached; only walkable ones must be.
				assertTrue(name + " cannot reach " + x + "," + y, reached[x][y] || !TileType.isWalkable(cells[x][y]));
			}
		}
		return name;
	}

	@Test
	public void everyMapTheFactoryReturnsLoadsWhole() throws Exception {
		// The host gives the floors' music its media info.
		new GameHost();
		GameState.instance().setActivity(Robolectric.buildActivity(ActivityQuest.class).get());
		GameState.instance().createPlayerAndInventory();
		map = GameState.instance().getQuestMap();

		// The first floor: the beginner floor, then the defined floor after two games.
		assertEquals("ItemShopVault", load(1));
		for (int i = 0; i < 3; i++) {
			PocketRogueDataDao.incrementPlayCount(GameState.instance().getActivity());
		}
		assertEquals("SideVaultLevel", load(1));
		assertEquals("TwinRoomVault", load(5));

		// The seven maps of floors 10, 20, 30 and 40 (the rarest comes one time in twenty).
		Set<String> random = new HashSet<>();
		// At one pick in twenty, the chance of missing a map in all 400 loads is 0.95^400, about
		// 1.2e-9.
		for (int i = 0; i < 400 && random.size() < 7; i++) {
			random.add(load(10));
		}
		assertEquals(7, random.size());

		// The whole pool and the generated floor, on a floor every map is allowed on.
		Field field = MapFactory.class.getDeclaredField("mapClasses");
		field.setAccessible(true);
		Set<String> pool = new HashSet<>();
		// The pool's values are classes, so each needs a constructor with no arguments for
		// newInstance.
		for (Object level : ((Map<?, ?>) field.get(MapFactory.instance())).values()) {
			BaseLevel instance = (BaseLevel) ((Class<?>) level).newInstance();
			instance.buildLayout();
			// A pooled map not allowed on floor 50 would keep the loop below from ever ending.
			assertTrue(instance.getClass().getSimpleName(), instance.getDifficulty() <= 50);
			pool.add(instance.getClass().getSimpleName());
		}
		Set<String> loaded = new HashSet<>();
		// This loop has no bound: it ends only once every pooled map has been loaded on floor 50.
		while (!loaded.containsAll(pool)) {
			loaded.add(load(50));
		}
		// The generated floor must also have turned up by the time the whole pool has.
		assertTrue(loaded.contains("LevelGolf"));
	}
}
