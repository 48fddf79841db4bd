/*
 * Creates and migrates the game's SQLite database, PocketRogueDb, at schema version 38. onCreate
 * builds six tables (settings, ranking, warehouse, quest, quest items, library) plus two indexes.
 * It then seeds the settings record with an info-type default chosen by API level. onUpgrade
 * rebuilds every table from its create string. It carries forward the settings record, the
 * warehouse slots and the library rows, while ranking, quest and quest-item rows are not copied.
 * The shared instance comes from the application object, and PocketRogueDataDao writes through it.
 */
package com.game.sh_crew.pocketrogue.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.game.sh_crew.pocketrogue.PocketRogueApplication;
import com.game.sh_crew.pocketrogue.core.GameLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * DB作成・バージョン管理クラス
 */
public class PocketRogueDbHelper extends SQLiteOpenHelper {
    /** 設定情報 */
    private String createDataTableSql = "create table PocketRogueData( _id integer primary key autoincrement , "
            + "save TEXT, name TEXT, uuid TEXT, play_count INTEGER, is_review INTEGER, "
            + "bgm_status INTEGER, ad_watch_count INTEGER, is_ending INTEGER, locale TEXT, "
            + "num1 INTEGER, num2 INTEGER, num3 INTEGER, num4 INTEGER, num5 INTEGER, "
            + "str1 TEXT, str2 TEXT, str3 TEXT"
            + ") ";
    /** ランキング */
    private String createRankingTableSql = "create table PocketRogueRanking( _id integer primary key autoincrement , "
            + "score INTEGER, name TEXT, floor INTEGER, date TEXT, version TEXT,"
            + "adCount INTEGER, continueCount INTEGER, mode INTEGER) ";
    /** 手持ち管理 */
    private String createWarehouseTableSql = "create table PocketRogueWarehouse( _id integer primary key autoincrement ,"
            + " location INTEGER, itemid TEXT) ";
    /** クエスト本編 */
    private String createQuestTableSql = "create table PocketRogueQuest( _id integer primary key autoincrement , "
            + "hp INTEGER, atkShort INTEGER, atkLong INTEGER, def INTEGER, floor INTEGER, "
            + "num1 INTEGER, num2 INTEGER, str1 TEXT, str2 TEXT, str3 TEXT, count TEXT) ";
    /** アイテム管理*/
    private String createQuestItemsTableSql = "create table PocketRogueQuestItems( _id integer primary key autoincrement , "
            + "itemId TEXT, isEquip INTEGER, num1 INTEGER, num2 INTEGER, str1 TEXT, str2 TEXT) ";
    /**
     * Index on score for the ranking table. It is recreated whenever the table is rebuilt, because
     * dropping a table in SQLite also drops its indexes.
     */
    private String createRankingIndexSql = "create index IndexPocketRogueRanking on PocketRogueRanking(score);";

    /** ライブラリ */
    private String createLibraryTableSql = "create table PocketRogueLibrary( _id integer primary key autoincrement , "
            + "type INTEGER, id TEXT, isLose INTEGER, count INTEGER, "
            + "num1 INTEGER, num2 INTEGER, str1 TEXT, str2 TEXT) ";
    /**
     * Index on id for the library table, recreated alongside the table for the same reason.
     */
    private String createLibraryIndexSql = "create index IndexPocketRogueLibrary on PocketRogueLibrary(id);";

    /**
     * Version 38 is passed to SQLiteOpenHelper. Opening the database runs onCreate on a fresh
     * install, and onUpgrade where a lower version is stored.
     */
    public PocketRogueDbHelper(Context context) {
        super(context, "PocketRogueDb", null, 38);
        GameLog.called();
    }

    /**
     * Returns the helper held by the application object rather than constructing a new one here.
     */
    public static synchronized PocketRogueDbHelper getInstance() {
        GameLog.called();
        return PocketRogueApplication.getInstance().getDataManager();
    }

    /**
     * APIレベルに応じてインフォメーション表示設定の初期値を登録する
     */
    private void applyApiLevelSetting(SQLiteDatabase db) {
        GameLog.called();
        int apiLevel = Build.VERSION.SDK_INT;
        GameLog.fatal("API LEVEL = " + apiLevel);
        // API 28 or lower stores info type 1, and anything higher stores 0. Because the settings
        // table was just created empty, the upsert inserts the first record with only num3 set.
        if(apiLevel <= 28 ) {
            // Android 9(API LEVEL 28)以前の場合の初期値
            PocketRogueDataDao.setInfoTypeIn(1, db);
        } else {
            // Android 10(API LEVEL 29)以降の場合の初期値
            PocketRogueDataDao.setInfoTypeIn(0, db);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        GameLog.fatal("Create Database");
        GameLog.called();
        db.execSQL(createDataTableSql);
        db.execSQL(createRankingTableSql);
        db.execSQL(createRankingIndexSql);
        db.execSQL(createWarehouseTableSql);
        db.execSQL(createQuestTableSql);
        db.execSQL(createQuestItemsTableSql);
        db.execSQL(createLibraryTableSql);
        db.execSQL(createLibraryIndexSql);
        // Runs after all tables exist. It writes through the db passed in, because this still runs
        // inside the helper's creation of the database.
        applyApiLevelSetting(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        GameLog.fatal("Upgrade Database");
        PocketRogueDto data = null;

        // 設定情報
        try {
            // Read before the drop. If the old table is missing or the query throws, data stays
            // null and the rebuilt table gets no record. If the table exists but is empty,
            // readData still returns a default DTO, so a record of default values is written.
            data = PocketRogueDataDao.readData(db);
        } catch(Exception e) {
            GameLog.error("Error!", e);
        }
        db.execSQL("drop table if exists PocketRogueData");
        db.execSQL(createDataTableSql);

        if(data != null) {
            ContentValues values = new ContentValues();
            values.put("save", data.getSaveData());
            values.put("name", data.getPlayerName());
            values.put("uuid", data.getUuid());
            values.put("play_count", data.getPlayCount());
            values.put("is_review", data.getIsReview());
            values.put("bgm_status", data.getBgmStatus());
            values.put("ad_watch_count", data.getAdWatchCount());
            values.put("is_ending", data.getIsEnding());
            values.put("locale", data.getLocale());
            // Null enums fall back to 0 for layout and 1 for speed. Info type is carried over
            // rather than re-derived from the API level as onCreate does.
            values.put("num1", data.getLayoutType() == null ? 0 : data.getLayoutType().ordinal());
            values.put("num2", data.getMsgSpeed() == null ? 1 : data.getMsgSpeed().getValue());
            values.put("num3", data.getInfoType());
            values.put("num4", 0);
            values.put("num5", 0);
            String country = "UNKNOWN";
            // 端末の地域設定から国コードを取得する
            try {
                // Country comes from the device locale at upgrade time, replacing any stored
                // country. For example, ja_JP gives "JP", and a locale without a region gives an
                // empty string. "UNKNOWN" is kept only if this call throws.
                country = Locale.getDefault().getCountry();
            } catch(Exception e) {
                GameLog.error("Country Convert Error!", e);
            }
            values.put("str1", country);
            values.put("str2", "nothing");
            values.put("str3", "nothing");

            // Writes with upsertData directly on this db. The table was just recreated empty, so
            // this is an insert.
            PocketRogueDataDao.upsertData(db, values);
        }

        // ランキング
        db.execSQL("drop table if exists PocketRogueRanking");
        // Ranking rows are not read before the drop, so the rebuilt table starts empty.
        db.execSQL(createRankingTableSql);
        db.execSQL(createRankingIndexSql);


        // 手持管理
        if(DbTableUtil.tableExists(db, "PocketRogueWarehouse")) {
            // Slots are read, keyed by location, before the drop. The list built below has exactly
            // ten entries for locations 0 to 9, with null for an empty slot. An entry at any other
            // location is not carried over.
            Map<Integer, WarehouseDto> items = WarehouseDao.readWarehouse(db);
            db.execSQL("drop table if exists PocketRogueWarehouse");
            db.execSQL(createWarehouseTableSql);

            List<String> itemIdList = new ArrayList<String>();
            for(int i=0; i<10; i++) {
                if(items.get(i) != null) {
                    itemIdList.add(items.get(i).itemId);
                } else {
                    itemIdList.add(null);
                }
            }
            // Hands the ordered ten-slot list to writeWarehouse on the new table.
            WarehouseDao.writeWarehouse(db, itemIdList);
        } else {
            // No warehouse table existed before, so it is created empty.
            db.execSQL("drop table if exists PocketRogueWarehouse");
            db.execSQL(createWarehouseTableSql);
        }

        // クエスト本編
        db.execSQL("drop table if exists PocketRogueQuest");
        // Quest rows, and on the next step quest-item rows, are dropped without copying, so an
        // in-progress quest does not survive an upgrade.
        db.execSQL(createQuestTableSql);

        // クエストアイテム
        db.execSQL("drop table if exists PocketRogueQuestItems");
        db.execSQL(createQuestItemsTableSql);

        // ライブラリ

        if(DbTableUtil.tableExists(db, "PocketRogueLibrary")) {
            // All library rows are loaded into memory first. After the table and its id index are
            // recreated, they are reinserted one by one through LibraryDao.insertLibrary on this
            // db.
            List<LibraryDto> items = LibraryDao.findAll(db);
            db.execSQL("drop table if exists PocketRogueLibrary");
            db.execSQL(createLibraryTableSql);
            db.execSQL(createLibraryIndexSql);
            for(LibraryDto item : items) {
                LibraryDao.insertLibrary(db, item);
            }
        } else {
            db.execSQL("drop table if exists PocketRogueLibrary");
            db.execSQL(createLibraryTableSql);
            db.execSQL(createLibraryIndexSql);
        }
        GameLog.called();
    }

}
