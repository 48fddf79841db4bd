package com.game.sh_crew.pocketrogue.loot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.game.sh_crew.pocketrogue.GameHost;
import com.game.sh_crew.pocketrogue.activity.ActivityQuest;
import com.game.sh_crew.pocketrogue.core.DungeonMap;
import com.game.sh_crew.pocketrogue.core.GameState;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.levels.BaseLevel;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Which map each floor gets: the pool's picks, the town, the random maps, the first floor. */
@RunWith(RobolectricTestRunner.class)
public class MapPickTest {

	/**
	 * Floors 10, 20, 30 and 40 must give one of these seven names.
	 */
	private static final List<String> RANDOM_MAPS = Arrays.asList("SpiralHallLevel", "LevelUniform",
			"LevelNovember", "RingCorridorVault", "MazeLevel", "CellarLevel", "ColumnedBarracksHall");

	private DungeonMap map;
	private Map<?, ?> pool;
	private final Set<String> poolNames = new HashSet<>();

	@Before
	public void setUp() throws Exception {
		// The host gives the floors' music its media info.
		new GameHost();
		GameState.instance().setActivity(Robolectric.buildActivity(ActivityQuest.class).get());
		GameState.instance().createPlayerAndInventory();
		map = GameState.instance().getQuestMap();
		// The private field is read by name, so renaming mapClasses breaks this setup.
		Field field = MapFactory.class.getDeclaredField("mapClasses");
		field.setAccessible(true);
		pool = (Map<?, ?>) field.get(MapFactory.instance());
		for (Object level : pool.values()) {
			poolNames.add(((Class<?>) level).getSimpleName());
		}
	}

	private String load(int floor) throws Exception {
		GameState.instance().setFloorCount(floor);
		map.loadMap();
		return map.getMapName();
	}

	@Test
	public void poolPicksOnlyMapsAllowedOnTheFloor() throws Exception {
		// Every key from 0 to 160 holds a map: a draw is a key below the pool's size.
		assertEquals(161, pool.size());
		for (int key = 0; key < 161; key++) {
			assertNotNull("key " + key, pool.get(key));
		}
		GameState.instance().setFloorCount(2);
		Set<String> picked = new HashSet<>();
		for (int i = 0; i < 40; i++) {
			BaseLevel level = MapFactory.instance().pickMapForFloor();
			String name = level.getClass().getSimpleName();
			assertTrue(name + " on floor 2", level.getDifficulty() <= 2);
			// LevelGolf may come more than once; any other map picked twice within 40 picks fails.
			assertTrue(name + " picked twice", name.equals("LevelGolf") || picked.add(name));
		}
	}

	@Test
	public void theFloorsPicksStartOverOnceAllItsMapsWerePicked() throws Exception {
		// On floor 2, 77 maps are allowed: after all were picked, a pick repeats one. The picks run
		// on a thread of their own, so a pick that never ends fails the test.
		GameState.instance().setFloorCount(2);
		Set<String> picked = new HashSet<>();
		FutureTask<Boolean> picks = new FutureTask<>(() -> {
			// With 77 allowed maps, the 78th pick that is not LevelGolf must repeat; 200 picks
			// give room for that.
			for (int i = 0; i < 200; i++) {
				String name = MapFactory.instance().pickMapForFloor().getClass().getSimpleName();
				if (!name.equals("LevelGolf") && !picked.add(name)) {
					return true;
				}
			}
			return false;
		});
		Thread thread = new Thread(picks);
		// As a daemon, a pick that never returns does not keep the JVM from exiting after the
		// timeout.
		thread.setDaemon(true);
		thread.start();
		assertTrue(picks.get(60, TimeUnit.SECONDS));
		// picks.get waits for the task, so reading picked here sees every add made on the other
		// thread.
		assertEquals(77, picked.size());
	}

	@Test
	public void aDescentMeetsTheTownAndTheRandomMapsOnTheirFloors() throws Exception {
		Set<String> picked = new HashSet<>();
		// Floors 2 to 50 are 49 floors; leaving out four town floors and four random floors, 41
		// pool picks must not repeat.
		for (int floor = 2; floor <= 50; floor++) {
			String name = load(floor);
			if (floor == 5 || floor == 15 || floor == 25 || floor == 35) {
				assertEquals("floor " + floor, "TwinRoomVault", name);
			} else if (floor == 10 || floor == 20 || floor == 30 || floor == 40) {
				assertTrue("floor " + floor + ": " + name, RANDOM_MAPS.contains(name));
			} else if (!name.equals("LevelGolf")) {
				assertTrue("floor " + floor + ": " + name, poolNames.contains(name));
				assertTrue(name + " met twice", picked.add(name));
			}
		}
	}

	@Test
	public void theFirstFloorDependsOnTheGamesPlayed() throws Exception {
		// The first two games start on the beginner floor.
		for (int i = 0; i < 2; i++) {
			PocketRogueDataDao.incrementPlayCount(GameState.instance().getActivity());
		}
		assertEquals("ItemShopVault", load(1));
		// After ten games the first floor is the defined floor or a pick of the pool.
		for (int i = 0; i < 9; i++) {
			PocketRogueDataDao.incrementPlayCount(GameState.instance().getActivity());
		}
		Set<String> seen = new HashSet<>();
		for (int i = 0; i < 30; i++) {
			String name = load(1);
			assertTrue(name, name.equals("SideVaultLevel") || name.equals("LevelGolf") || poolNames.contains(name));
			seen.add(name);
		}
		// remove is true only if the defined floor came at least once; something else must remain
		// as well.
		assertTrue(seen.remove("SideVaultLevel"));
		assertFalse(seen.isEmpty());
	}
}
