/*
 * Build flag: isDebug and isRelease compare the public MODE against 0 and 1, so any other value
 * makes both return false.
 */
package com.game.sh_crew.pocketrogue.core;

public class BuildMode {
	
	private static final int MODE_DEBUG = 0;
	private static final int MODE_RELEASE = 1;
	
	public static int MODE = MODE_RELEASE;

	/**
	 * デバッグビルドかどうか
	 * @return
	 */
	public static boolean isDebug() {
		return MODE == MODE_DEBUG;
	}

	/**
	 * リリースビルドかどうか
	 * @return
	 */
	public static boolean isRelease() {
		return MODE == MODE_RELEASE;
	}

}
