package com.game.sh_crew.pocketrogue.core;

/**
 * 処理コールバック
 * 渡ってきたイベント毎に仕事をする
 */
public interface ProcessCallback {

	/**
	 * 処理
	 * 渡ってきたイベント毎に仕事をする
	 * @param event イベント
	 */
	public void doProcess(GameEvent event);
}
