package com.game.sh_crew.pocketrogue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as its host does and replays the steps given in -Dplay (see GameHost.step),
 * writing a picture of the screen after each under target/screens (none while the app is closed):
 * mvn -q test -Dtest=PlayGame -Dplay="mainItem2 imageButton4 imageButton14"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayGame {

	@Test
	public void play() {
		GameHost host = new GameHost();
		host.launch();
		System.out.println(host.snap("start"));
		for (String step : System.getProperty("play", "").trim().split("\\s+")) {
			if (!step.isEmpty()) {
				if (host.top() != null || step.equals("launch")) {
					host.step(step);
				}
				System.out.println(host.top() == null ? step + ": the app is closed" : host.snap(step));
			}
		}
	}
}
