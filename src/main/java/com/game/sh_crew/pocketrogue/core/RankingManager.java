/*
 * Reads and writes the game's score rankings in a local store through RankingDao and in a Firebase
 * Realtime Database. read picks a country; for a remote one it listens to that country's score
 * node, keeps up to 2000 uids in uidList with the highest score first, and seeds rankingDataMap
 * with empty entries that getData fills from the UID_DATA node. getRanking formats whatever the
 * two collections hold when it is called, so entries not yet loaded show default values. write
 * checks eligibility, saves locally, then posts remotely only when the score is at least the first
 * local entry's.
 */
package com.game.sh_crew.pocketrogue.core;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.R;
import com.game.sh_crew.pocketrogue.activity.ActivityRanking;
import com.game.sh_crew.pocketrogue.data.PocketRogueDataDao;
import com.game.sh_crew.pocketrogue.data.RankingDao;
import com.game.sh_crew.pocketrogue.data.RankingDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * ランキング
 */
public class RankingManager {

	/**
	 * Every database reference below comes from this shared handle.
	 */
	com.google.firebase.database.FirebaseDatabase database = com.google.firebase.database.FirebaseDatabase.getInstance();

	/**
	 * Node of the country chosen by the last remote read; it stays null until then and is also
	 * used inside the getData listeners.
	 */
	com.google.firebase.database.DatabaseReference country;
	com.google.firebase.database.DatabaseReference uid_data;

	/**
	 * Keyed by uid; read creates an entry for each uid before getData fills it.
	 */
	private Map<String, RankingData> rankingDataMap = new TreeMap<>();
	/**
	 * The list order is the display order, highest score first once read reverses the query
	 * result.
	 */
	private List<String> uidList = new ArrayList<>();
	/**
	 * YOURSELF makes getRanking use the local store instead of remote data.
	 */
	private Country selectedCountry = Country.ALL;

	/**
	 * ランキングデータ取得
	 */
	private void getData() {

		GameLog.called();

		// One listener is added per uid, and each copies its UID_DATA record into the existing
		// placeholder rather than replacing it.
		uid_data = database.getReference("UID_DATA");
		for (String key : uidList) {
			final com.google.firebase.database.DatabaseReference data = uid_data.child(key);
			data.addValueEventListener(new com.google.firebase.database.ValueEventListener() {
				@Override
				public void onCancelled(com.google.firebase.database.DatabaseError e) {
					GameLog.called();
				}

				@Override
				public void onDataChange(com.google.firebase.database.DataSnapshot ds) {
					GameLog.called();

					try {
						RankingData rankingData = ds.getValue(RankingData.class);
						// With no entry, the map was cleared or rebuilt without this uid after the
						// listener was added, so the snapshot is dropped.
						if (rankingDataMap.get(ds.getKey()) == null) {
							country.l();
							uid_data.l();
							return;
						}

						rankingDataMap.get(ds.getKey()).setName(rankingData.getName());
						rankingDataMap.get(ds.getKey()).setCountry(rankingData.getCountry());
						rankingDataMap.get(ds.getKey()).setScore(rankingData.getScore());
						rankingDataMap.get(ds.getKey()).setDate(rankingData.getDate());
						rankingDataMap.get(ds.getKey()).setFloor(rankingData.getFloor());
						rankingDataMap.get(ds.getKey()).setVersion(rankingData.getVersion());
						rankingDataMap.get(ds.getKey()).setAdCount(rankingData.getAdCount());
						rankingDataMap.get(ds.getKey()).setContinueCount(rankingData.getContinueCount());
						rankingDataMap.get(ds.getKey()).setMode(rankingData.getMode());
					} catch (Exception e) {
						// Failures such as a null snapshot value are logged, not thrown, and the
						// placeholder keeps its defaults.
						GameLog.error("Error!", e);
					}

					country.l();
					uid_data.l();
				}
			});
		}

	}

	/**
	 * ランキングメッセージの作成
	 * @param activityRanking ランキングActivity
	 * @param rank 順位
	 * @param score スコア
	 * @param name 名前
	 * @param floor フロア数
	 * @param date ランキング日時
	 * @param country 国
	 * @param version バージョン名
	 * @param adCount 広告めくり回数
	 * @param continueCount コンテニュー回数
	 * @param mode モード
	 * @return ランキングメッセージ
	 */
	private String getMessage(ActivityRanking activityRanking, int rank, int score, String name, int floor, String date, String country, String version, int adCount, int continueCount, int mode) {

		StringBuilder sb = new StringBuilder();
		// The rank is right-aligned in three columns, so 7 becomes "  7".
		sb.append(String.format("%3d\n", rank));
		// The mode line appears only when the ranking screen is in mode 1; a mode of 0 prints
		// NORMAL and any other value prints HARD CORE.
		if (activityRanking.getMode() == 1) {
			if (mode == 0) {
				sb.append("   MODE     : NORMAL\n");
			} else {
				sb.append("   MODE     : HARD CORE\n");
			}
		}
		sb.append(String.format("   NAME     : %s\n", name));
		sb.append(String.format("   COUNTRY  : %s\n", country));
		sb.append(String.format("   SCORE    : %d\n", score));
		sb.append(String.format("   FLOOR    : %d\n", floor));
		sb.append(String.format("   AD       : %d\n", adCount));
		sb.append(String.format("   CONTINUE : %d\n", continueCount));
		sb.append(String.format("   DATE     : %s\n", date));
		sb.append(String.format("   VERSION  : %s\n", version));

		return sb.toString();
	}

	/**
	 * ランキング登録可能判定
	 * @param score スコア
	 * @return 判定
	 */
	private boolean isWritableRanking(int score) {

		// Debug builds skip every limit. Otherwise the floor must be 11 to 50, the score 10000 to
		// 150000, and each stat checked below at most 999, so floor 10, floor 51 or score 150001
		// fails.
		if (BuildMode.isDebug()) {
			return true;
		}

		// 10フロア以下は登録しない
		if (GameState.instance().getFloorCount() <= 10) {
			return false;
		}

		// 50フロアを超えるランキングを防ぐ
		if (GameState.instance().getFloorCount() > 50) {
			return false;
		}

		// 低スコアを防ぐ
		if (score < 10000) {
			return false;
		}

		// 大きいスコアを防ぐ
		if (score > 150000) {
			return false;
		}

		if (GameState.instance().getPlayer().getAtkShort() > 999) {
			return false;
		}
		if (GameState.instance().getPlayer().getAtkLong() > 999) {
			return false;
		}
		if (GameState.instance().getPlayer().getDef() > 999) {
			return false;
		}

		return true;
	}

	/**
	 * ランキング取得
	 * @param activityRanking ランキングActivity
	 * @return ランキングメッセージ
	 */
	public List<String> getRanking(ActivityRanking activityRanking) {

		GameLog.called();

		List<String> rankingList = new ArrayList<>();

		// ローカル登録
		if (Country.YOURSELF == selectedCountry) {
			// Local rows are numbered from 1 in the order RankingDao returns them and are shown
			// with country YOURSELF.
			List<RankingDto> localRanking = RankingDao.findAllRankings(activityRanking);
			int index = 1;
			for (RankingDto dto : localRanking) {
				rankingList.add(getMessage(activityRanking, index, dto.score, dto.name, dto.floor, dto.date,
						"YOURSELF", dto.version, dto.adCount, dto.continueCount, dto.mode));
				index++;
			}

			return rankingList;
		}

		// リモート登録
		int index = 1;
		for (String uid : uidList) {
			// read adds a map entry for each uid it lists, so the lookup matches the list.
			RankingData rankingData = rankingDataMap.get(uid);
			// A country code that toEnum does not map gives null and is shown as UNKNOWN.
			Country country = Country.toEnum(rankingData.getCountry());
			rankingList.add(getMessage(activityRanking, index, rankingData.getScore(), rankingData.getName(), rankingData.getFloor(), rankingData.getDate(),
					country != null ? country.name : "UNKNOWN", rankingData.getVersion(), rankingData.getAdCount(), rankingData.getContinueCount(), rankingData.getMode()));
			index++;
		}

		return rankingList;
	}

	/**
	 * ランキング読み込み
	 * @param countryCode 国種類
	 */
	public void read(String countryCode) {
		// Both collections are emptied first, so listeners from an earlier read find no entry for
		// any uid that is not added again.
		uidList.clear();
		rankingDataMap.clear();
		// The previous country's listener is detached, so its later changes do not replace this
		// ranking.
		if (country != null) {
			country.l();
		}

		// Set before the YOURSELF check, so getRanking knows to use the local store.
		selectedCountry = Country.toEnum(countryCode);
		GameLog.info("country=" + Country.toName(countryCode).toString());
		GameLog.info("selectedCountry=" + selectedCountry);

		if (Country.YOURSELF == selectedCountry) {
			// ローカル登録
			return;
		}

		// リモート登録
		country = database.getReference(Country.toName(countryCode).toString());

		GameLog.called();
		// orderByValue with limitToLast(2000) returns the 2000 highest scores in ascending order,
		// and the listener fires again whenever they change.
		country.orderByValue().limitToLast(2000).addValueEventListener(new com.google.firebase.database.ValueEventListener() {
			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError e) {
				GameLog.called();
			}

			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot ds) {

				// Each update rebuilds both collections from scratch, so a new snapshot replaces
				// the whole ranking.
				uidList.clear();
				rankingDataMap.clear();

				try {
					GameLog.called();

					// ドキュメントの一覧を取得
					for (com.google.firebase.database.DataSnapshot snapshot : ds.getChildren()) {
						// ログ出力
						GameLog.debug(String.format("uid=%s, score=%d", snapshot.getKey(), snapshot.getValue(Integer.class)));
						uidList.add(snapshot.getKey());
					}

					// 降順ソートを行う
					Collections.reverse(uidList);

					for (String uid : uidList) {
						rankingDataMap.put(uid, new RankingData());
					}
					// getData runs only after the placeholders exist, because its listeners drop
					// any uid without an entry.
					getData();

				} catch (Exception e) {
					GameLog.error("Error!", e);
				}

			}
		});
	}

	/**
	 * ランキング登録
	 * @param score スコア
	 */
	public synchronized void write(int score) throws Exception {

		// An ineligible score is not saved anywhere, not even locally.
		if (!isWritableRanking(score)) {
			return;
		}

		final Date date = new Date();
		// The local row and the remote record store the same timestamp string.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		final String strDate = simpleDateFormat.format(date);
		RankingDto rankingDto = new RankingDto();
		rankingDto.score = score;
		rankingDto.floor = GameState.instance().getFloorCount();
		rankingDto.name = GameState.instance().getPlayer().getName();
		rankingDto.version = GameUtil.getVersionName(GameState.instance().getActivity());
		rankingDto.date = strDate;
		rankingDto.adCount = GameState.instance().getAdCountTotal();
		rankingDto.continueCount = GameState.instance().getContinueCount();
		rankingDto.mode = GameState.instance().isHardCoreMode() ? 1 : 0;

		// ローカル登録
		RankingDao.insertRanking(GameState.instance().getActivity(), rankingDto);

		// The first row RankingDao returns is the bar to beat: if that row holds 20000, a score of
		// 15000 stops after the local save and is not posted remotely.
		List<RankingDto> localRankingList = RankingDao.findAllRankings(GameState.instance().getActivity());
		if (!localRankingList.isEmpty()) {
			RankingDto last = localRankingList.get(0);

			if (score < last.score) {
				GameLog.info("Firbaseランキング登録しません");
				return;
			}
		}

		// リモート登録
		final com.google.firebase.database.DatabaseReference data = database.getReference("ALL");
		final com.google.firebase.database.DatabaseReference uid_data = database.getReference("UID_DATA");

		// The device's uuid is the key in all three remote nodes, so a new post replaces this
		// device's earlier values there.
		String key = PocketRogueDataDao.getOrCreateUuid(GameState.instance().getActivity());

		final RankingData rankingData = new RankingData();
		rankingData.setName(GameState.instance().getPlayer().getName());
		rankingData.setScore(score);
		PocketRogueApplication application = PocketRogueApplication.getInstance();
		application.applyLocale();
		rankingData.setCountry(
				PocketRogueDataDao.loadData(application).country);
		rankingData.setDate(strDate);
		rankingData.setFloor(GameState.instance().getFloorCount());
		rankingData.setVersion(
				GameUtil.getVersionName(GameState.instance().getActivity()));
		rankingData.setAdCount(GameState.instance().getAdCountTotal());
		rankingData.setContinueCount(GameState.instance().getContinueCount());
		rankingData.createDetail();
		rankingData.setMode(rankingDto.mode);

		// The score goes under ALL and under the player's country node, and the full record goes
		// under UID_DATA.
		data.child(key).setValue(score);
		uid_data.child(key).setValue(rankingData);
		application = PocketRogueApplication.getInstance();
		application.applyLocale();
		database.getReference(PocketRogueDataDao.loadData(application).country).child(key).setValue(score);
		data.l();
		uid_data.l();

		ToastHelper.display(GameState.instance().getActivity(), GameState.instance().getActivity().getString(R.string.Ranking_Register));
	}

	/**
	 * Returns the single instance held by the application object instead of creating a new one.
	 */
	public static RankingManager instance() {
		return PocketRogueApplication.getInstance().getRankingManager();
	}
}
