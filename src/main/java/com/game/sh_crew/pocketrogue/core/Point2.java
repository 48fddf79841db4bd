/*
 * Public mutable x and y; equals is inherited, so comparison is by identity.
 */
package com.game.sh_crew.pocketrogue.core;

/**
 * マップ上の２次元座標を現す
 * 値がプリミティブ型の場合などつかいづらい時にこのクラスを使用
 */
public class Point2 {
	public int x,y;
	
	public Point2(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
