/*
 * Holds one ranking entry whose fields mirror a Firebase record. The defaults make an entry that
 * is not yet loaded read as empty strings and zeros, and createDetail fills the detail text from
 * the current GameState.
 */
package com.game.sh_crew.pocketrogue.core;

import lombok.Data;

/**
 * ランキングデータ
 */
@Data
public class RankingData {
	private String name = "";
	private Integer score = 0;
	private String country = "";
	private Integer floor = 0;
	private String date = "";
	private String version = "";
	private Integer adCount = 0;
	private Integer continueCount = 0;
	/**
	 * Unlike the other fields it has no default, so it stays null until createDetail runs.
	 */
	private String detail;
	private Integer mode = 0;

	/**
	 * 詳細作成
	 */
	public void createDetail() {
		detail = "";
		detail += String.format("p1=%d, ", GameState.instance().getScore().getKillDragonCount());
		detail += String.format("p2=%d, ", GameState.instance().getScore().getMonsterScore());
		detail += String.format("p3=%d, ", GameState.instance().getPlayer().getHpMax());
		detail += String.format("p4=%d, ", GameState.instance().getPlayer().getAtkShortWithStatus());
		detail += String.format("p5=%d, ", GameState.instance().getPlayer().getAtkLongWithStatus());
		detail += String.format("p6=%d, ", GameState.instance().getInventory().getJewelCount());
	}
}
