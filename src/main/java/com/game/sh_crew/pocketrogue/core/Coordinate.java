package com.game.sh_crew.pocketrogue.core;

/**
 * 種類付きの２次元座標
 * 種類: 0 計算した移動先, 1 プレイヤーを見つけた座標, 2 自分の座標, 3 対象のマス, 4 アイテムを落とすマス
 */
public class Coordinate extends Point2 {
	/**
	 * Stored as given; the constructor does not check it against the listed kinds.
	 */
	public int kind;

	public Coordinate(int kind, int x, int y) {
		super(x, y);
		this.kind = kind;
	}
}
