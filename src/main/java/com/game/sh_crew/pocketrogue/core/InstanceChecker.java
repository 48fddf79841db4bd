/*
 * init only writes a fatal-level log entry announcing an instance check.
 */
package com.game.sh_crew.pocketrogue.core;

public class InstanceChecker {


	public void init() {
		GameLog.fatal("Check Instance Started.");
	}

}
