/*
 * Reads and writes the single settings record in the PocketRogueData table. Every getter calls
 * loadData, which reads the whole table into a PocketRogueDto. Every setter builds a ContentValues
 * holding only the columns it changes and passes it to updateValues. updateValues takes the shared
 * helper's writable database and hands off to upsertData, which updates all rows if any exist and
 * inserts one otherwise, so separate partial writes merge into one record. Code that already holds
 * a database, such as the helper's create and upgrade steps, uses the In variants or calls
 * upsertData and readData directly. Layout, message speed, info type and country are kept in the
 * generic num1, num2, num3 and str1 columns.
 */
package com.game.sh_crew.pocketrogue.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.game.sh_crew.pocketrogue.core.ControllerLayout;
import com.game.sh_crew.pocketrogue.core.GameLog;
import com.game.sh_crew.pocketrogue.core.MessageSpeed;

import java.util.Locale;
import java.util.UUID;

/**
 * ゲーム共通情報テーブル（設定情報一式）のデータアクセスオブジェクトクラス
 */
public class PocketRogueDataDao {
    /**
     * プレイ回数を0にする
     * @return void
     * @param playCount プレイ回数
     */
    public static void resetPlayCount(int playCount) {
        ContentValues values = new ContentValues();
        values.put("play_count", 0);
        updateValues(values);
    }

    /**
     * プレイ回数を1加算した状態でDBを更新する
     * @return void
     * @param context コンテキスト
     */
    public static void incrementPlayCount(Context context) {
        // Read-then-write: the current count comes from a fresh load, so a stored 4 is written
        // back as 5.
        int plays = loadData(context).getPlayCount();
        int count = plays + 1;
        ContentValues values = new ContentValues();
        values.put("play_count", count);
        updateValues(values);
    }

    /**
     * ＢＧＭ再生状態取得インタフェース
     */
    public static int getBgmStatus(Context context) {
        GameLog.start();
        PocketRogueDto data = loadData(context);
        GameLog.end();
        // Returns 0 when the table has no row, because that is the DTO default.
        return data.getBgmStatus();
    }

    /**
     * インフォメーション表示設定取得インタフェース
     */
    public static int getInfoType(Context context) {
        GameLog.start();
        PocketRogueDto data = loadData(context);
        GameLog.end();
        return data.getInfoType();
    }

    /**
     * 操作レイアウト取得インタフェース
     */
    public static ControllerLayout getLayoutType(Context context) {
        GameLog.start();
        PocketRogueDto data = loadData(context);
        GameLog.end();
        // A null layout falls back to righthand, the same default a fresh PocketRogueDto holds.
        return data.getLayoutType() == null ? ControllerLayout.righthand : data.getLayoutType();
    }

    /**
     * ロケール取得インタフェース
     */
    public static Locale getLocale(Context context) {
        GameLog.called();
        PocketRogueDto data = loadData(context);
        // The stored string is compared with the Locale.toString forms "ja_JP", "en", "ru_RU" and
        // "ko". Only these exact strings map to a fixed locale. For example, "ko_KR" or a null
        // value falls through to the device default.
        if(Locale.JAPAN.toString().equals(data.getLocale())) {
            return Locale.JAPAN;
        } else if(Locale.ENGLISH.toString().equals(data.getLocale())) {
            return Locale.ENGLISH;
        } else if(new Locale("ru", "RU").toString().equals(data.getLocale())) {
            return new Locale("ru", "RU");
        } else if(Locale.KOREAN.toString().equals(data.getLocale())) {
            return Locale.KOREAN;
        } else {
            return Locale.getDefault();
        }
    }

    /**
     * メッセージ表示速度インタフェース
     */
    public static MessageSpeed getMsgSpeed(Context context) {
        GameLog.start();
        PocketRogueDto data = loadData(context);
        GameLog.end();
        // A null speed falls back to MessageSpeed.normal, matching the DTO default.
        return data.getMsgSpeed() == null ? MessageSpeed.normal : data.getMsgSpeed();
    }

    /**
     * プレイヤー名取得インタフェース
     */
    public static String getPlayerName(Context context) {
        GameLog.start();
        PocketRogueDto data = loadData(context);
        GameLog.end();
        // Null when the table has no row or no name has been saved.
        return data.getPlayerName();
    }

    /**
     * PocketRogue専用のUUIDを取得する（未登録なら生成して保存する）
     */
    public static String getOrCreateUuid(Context context) {
        GameLog.start();
        String uuid = loadData(context).getUuid();
        // An empty string counts as unset too. In either case a random UUID is generated and saved
        // before returning, so later calls read back the same value.
        if(uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            saveUuid(context, uuid);
        }
        GameLog.end();
        return uuid;
    }

    /**
     * Writes through the writable database of the helper from getInstance. Each call is its own
     * transaction inside upsertData.
     */
    public static void updateValues(ContentValues values) {
        PocketRogueDbHelper helper = PocketRogueDbHelper.getInstance();
        SQLiteDatabase db = helper.getWritableDatabase();
        upsertData(db, values);
    }

    /**
     * Same write as updateValues, but on a database the caller already holds, as
     * applyApiLevelSetting does from inside the helper's onCreate.
     */
    public static void updateValuesIn(ContentValues values, SQLiteDatabase db) {
        upsertData(db, values);
    }

    /**
     * Upsert for a one-record table. If any row exists, the update with a null where-clause
     * rewrites the given columns on every row. If the table is empty, a new row is inserted with
     * only those columns set and the rest null. Columns not in values keep their stored contents
     * in the update case.
     */
    public static void upsertData(SQLiteDatabase db, ContentValues values) {
        String sql = "select * from PocketRogueData";
        boolean dataExist = false;
        // Only existence matters: the loop just drains the cursor, which is closed before the
        // transaction begins.
        Cursor c = db.rawQuery(sql, null);
        try {
            while(c.moveToNext()) {
                dataExist = true;
            }
        } finally {
            c.close();
        }

        try {
            db.beginTransaction();
            if(dataExist) {
                db.update("PocketRogueData", values, null, null);
            } else {
                db.insert("PocketRogueData", null, values);
            }
            // Reached only when the update or insert did not throw; endTransaction in the finally
            // block then commits, and otherwise rolls back. Any exception is logged and rethrown
            // to the caller.
            db.setTransactionSuccessful();
        } catch(Exception e) {
            GameLog.error("DB Access Error", e);
            throw e;
        } finally {
            GameLog.info("トランザクション解放");
            db.endTransaction();
        }
    }

    /**
     * エンディング回収状態を0にする
     * @return void
     * @param none
     */
    public static void resetEnding() {
        ContentValues values = new ContentValues();
        values.put("is_ending", 0);
        updateValues(values);
    }

    public static PocketRogueDto loadData(Context context) {
        PocketRogueDbHelper helper = PocketRogueDbHelper.getInstance();
        SQLiteDatabase db = helper.getWritableDatabase();
        // Opens the writable database even for reads, through the same shared helper that
        // updateValues uses.
        return readData(db);
    }

    public static PocketRogueDto readData(SQLiteDatabase db) {
        GameLog.start();
        // Starts from DTO defaults, so an empty table yields null strings, zero counts, righthand
        // layout and normal speed rather than a null result.
        PocketRogueDto data = new PocketRogueDto();

        String sql = "select * from PocketRogueData";
        Cursor c = db.rawQuery(sql, null);
        try {
            // Every row is copied into the same DTO, so if there are several rows the last one
            // read wins.
            while(c.moveToNext()) {
                // If a column read in this row throws, the error is logged. Fields set before it
                // are kept, and later ones stay at their defaults. This lets onUpgrade read an
                // older table as far as it can.
                try {
                    data.setSaveData(c.getString(c.getColumnIndex("save")));
                    data.setPlayerName(c.getString(c.getColumnIndex("name")));
                    data.setUuid(c.getString(c.getColumnIndex("uuid")));
                    data.setPlayCount(c.getInt(c.getColumnIndex("play_count")));
                    data.setIsReview(c.getInt(c.getColumnIndex("is_review")));
                    data.setBgmStatus(c.getInt(c.getColumnIndex("bgm_status")));
                    data.setAdWatchCount(c.getInt(c.getColumnIndex("ad_watch_count")));
                    data.setIsEnding(c.getInt(c.getColumnIndex("is_ending")));
                    data.setLocale(c.getString(c.getColumnIndex("locale")));
                    // num1 and num2 hold ints that the enums' toEnum converts back. setLayoutType
                    // writes the ordinal, and setMsgSpeed writes getValue.
                    data.setLayoutType(ControllerLayout.toEnum(c.getInt(c.getColumnIndex("num1"))));
                    data.setMsgSpeed(MessageSpeed.toEnum(c.getInt(c.getColumnIndex("num2"))));
                    data.setCountry(c.getString(c.getColumnIndex("str1")));
                    data.setInfoType(c.getInt(c.getColumnIndex("num3")));

                    GameLog.debug(data.toString());
                } catch(Exception e) {
                    GameLog.error("Error", e);
                }
            }
        } finally {
            c.close();
        }
        GameLog.info(data.toString());

        GameLog.end();
        return data;
    }

    public static void setPlayerName(Context context, String playerName) {
        GameLog.start();
        ContentValues values = new ContentValues();
        values.put("name", playerName);
        updateValues(values);
        GameLog.end();
    }

    /**
     * レビュー実施状態を1にする
     */
    public static void setReviewed() {
        ContentValues values = new ContentValues();
        values.put("is_review", 1);
        updateValues(values);
    }

    /**
     * Called only from getOrCreateUuid, once a new UUID has been generated.
     */
    private static void saveUuid(Context context, String uuid) {
        GameLog.start();
        ContentValues values = new ContentValues();
        values.put("uuid", uuid);
        updateValues(values);
        GameLog.end();
    }

    /**
     * 広告視聴回数を1加算した状態でDBを更新する
     * @return void
     * @param context コンテキスト
     */
    public static void incrementAdWatchCount(Context context) {
        int watchCount = loadData(context).getAdWatchCount();
        int count = watchCount + 1;
        ContentValues values = new ContentValues();
        values.put("ad_watch_count", count);
        updateValues(values);
    }

    /**
     * ＢＧＭ再生状態設定インタフェース
     */
    public static void setBgmStatus(int bgmStatus) {
        ContentValues values = new ContentValues();
        values.put("bgm_status", bgmStatus);
        updateValues(values);
    }

    /**
     * 国コード設定
     */
    public static void setCountry(String country) {
        GameLog.start();
        GameLog.debug("country=" + country);
        ContentValues values = new ContentValues();
        values.put("str1", country);
        updateValues(values);
        GameLog.end();
    }

    /**
     * エンディング回収状態を1にする
     * @return void
     * @param context コンテキスト
     */
    public static void markEnded(Context context) {
        loadData(context);
        ContentValues values = new ContentValues();
        values.put("is_ending", 1);
        updateValues(values);
    }

    /**
     * インフォメーション表示設定インタフェース
     */
    public static void setInfoType(int infoType) {
        ContentValues values = new ContentValues();
        // num3 is the column that readData maps to infoType.
        values.put("num3", infoType);
        updateValues(values);
    }

    /**
     * インフォメーション表示設定インタフェース（DB指定）
     */
    public static void setInfoTypeIn(int infoType, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("num3", infoType);
        updateValuesIn(values, db);
    }

    /**
     * 操作レイアウト設定インタフェース
     */
    public static void setLayoutType(ControllerLayout layoutType) {
        ContentValues values = new ContentValues();
        // Stored as the ordinal, so reordering the ControllerLayout constants changes which layout
        // an existing record maps to.
        values.put("num1", layoutType.ordinal());
        updateValues(values);
    }

    /**
     * ロケール設定インタフェース
     */
    public static void setLocale(String locale) {
        ContentValues values = new ContentValues();
        values.put("locale", locale);
        updateValues(values);
    }

    /**
     * メッセージ表示速度設定インタフェース
     */
    public static void setMsgSpeed(MessageSpeed msgSpeed) {
        ContentValues values = new ContentValues();
        // Stored through getValue rather than the ordinal, and read back with MessageSpeed.toEnum.
        values.put("num2", msgSpeed.getValue());
        updateValues(values);
    }

    /**
     * 設定情報（セーブ情報、プレイヤー名）を保存する
     * @param context コンテキスト
     * @param data 設定情報
     * @return void
     */
    public static void saveData(Context context, PocketRogueDto data) {
        GameLog.start();
        ContentValues values = new ContentValues();
        // Only save and name are written; every other column in the record keeps its stored value.
        values.put("save", data.getSaveData());
        values.put("name", data.getPlayerName());
        updateValues(values);
        GameLog.end();
    }
}
