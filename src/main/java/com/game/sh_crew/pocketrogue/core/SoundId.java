/*
 * Lists each sound the game plays with the raw resource name that SoundManager loads for it, and
 * picks background music by floor. getQuestMusicId maps floor ranges to dungeon tracks, with a
 * town track on floors 5, 15, 25 and 35. getThemeMusicId gives the title track, and isKys flags
 * the tracks that startBgm plays at a higher volume.
 */
package com.game.sh_crew.pocketrogue.core;

/**
 * 音楽用のIDを定義するクラス.
 *  音楽追加時は、ここに追加する. <br>
 *
 *
 */
public enum SoundId {

	AttackToPlayerLight("hit_p00_a"),
	AttackToPlayerHeavy("hit_p03_b"),
	AttackToMonsterLight("hit_s03_a"),
	AttackToMonsterHeavy("hit_s06"),
	AttackToMonsterByArrow("arrow02"),
	AttackToMonsterByThrow("swing25_a"),
	AttackToPlayerByBless("bom10"),
	AttackToMonsterLongRangeHit("saku07"),
	GoNextFloor("step03"),
	Equip("weapon00"),
	Get("kachi04"),
	DoorOpen("open52"),
	Trap("puu06"),
	Notice("cursor31"),
	Hint("cursor09"),
	Shop("bell00"),
	Eat("eat05"),
	Drink("power27"),
	Read("puu84"),
	Dump("wood02"),
	LevelUp("chari14_b"),
	LoseVoiceDeamon("voice012"),
	LoseVoiceBeast("voice011"),
	LoseVoiceSoul("voice023_a"),

	// エンディング用
	Ending("game_maoudamashii_8_orgel06"),


	MaouDangeon1("game_maoudamashii_6_dangeon03"),
	MaouDangeon2("game_maoudamashii_6_dangeon03b"),
	MaouDangeon3("game_maoudamashii_6_dangeon01"),
	MaouDangeon4("game_maoudamashii_6_dangeon23"),
	MaouMainTheme("game_maoudamashii_3_theme01"),
	MaouTown("bgm_maoudamashii_healing04"),

	KysDangeon1("kys_dungeon1"),
	KysDangeon2("kys_dungeon2"),
	KysDangeon3("kys_dungeon4"),
	KysDangeon4("kys_dungeon5"),
	KysDangeon5("kys_mh"),
	KysMainTheme("kys_main_theme"),

	;

	/**
	 * Used as a raw resource name and resolved with getIdentifier in SoundManager.
	 */
	String filename;

	private SoundId(String filename) {
		this.filename = filename;
	}

	/**
	 * フロアに応じた、曲のIDを取得する.<br>
	 *
	 * @param floor フロア
	 * @return 曲のID<br>
	 */
	public static SoundId getQuestMusicId(int floor) {
		// Checks run from the highest floor down, so each town floor is tested before the range
		// below it: floor 35 is town, 34 gives MaouDangeon3 and 36 gives MaouDangeon4. Floors
		// below 5, including 0 or negative ones, get MaouDangeon1.
		SoundId id = MaouDangeon1;

		if (floor >= 41) {
			id = KysDangeon5;
		} else if (floor >= 36) {
			id = MaouDangeon4;
		} else if (floor == 35) {
			id = MaouTown;
		} else if (floor >= 31) {
			id = MaouDangeon3;
		} else if (floor >= 26) {
			id = KysDangeon4;
		} else if (floor == 25) {
			id = MaouTown;
		} else if (floor >= 21) {
			id = KysDangeon3;
		} else if (floor >= 16) {
			id = KysDangeon2;
		} else if (floor == 15) {
			id = MaouTown;
		} else if (floor >= 11) {
			id = KysDangeon1;
		} else if (floor >= 6) {
			id = MaouDangeon2;
		} else if (floor == 5) {
			id = MaouTown;
		} else {
			id = MaouDangeon1;
		}

		return id;

	}

	/**
	 * タイトル画面用の曲のIDを取得します.<br>
	 *
	 * @return 曲のID
	 */
	public static SoundId getThemeMusicId() {
		return MaouMainTheme;
	}

	/**
	 *
	 * @return
	 */
	public String getFilename() {
		return this.filename;
	}

	/**
	 *
	 * @return
	 */
	public boolean isKys() {
		// Only the five Kys dungeon tracks count; KysMainTheme does not, so startBgm plays it at
		// volume 1.0.
		boolean ret = false;

		switch (this) {
		case KysDangeon1:
		case KysDangeon2:
		case KysDangeon3:
		case KysDangeon4:
		case KysDangeon5:
			ret = true;
			break;
		default:
			break;
		}

		return ret;
	}
}
