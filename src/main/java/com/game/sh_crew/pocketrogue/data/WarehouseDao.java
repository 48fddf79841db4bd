/*
 * Saves and loads a ten-slot warehouse in PocketRogueWarehouse, one row per slot holding a
 * location and an item id. Saving deletes every row and inserts slots 0 to 9 in one transaction,
 * giving slots beyond the given list an empty item id. Loading maps each row to a WarehouseDto
 * keyed by its location. The Context methods use the helper's shared database, while readWarehouse
 * and writeWarehouse accept any database handle.
 */
package com.game.sh_crew.pocketrogue.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.game.sh_crew.pocketrogue.core.GameLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 倉庫処理
 */
public class WarehouseDao {

    /**
     * 倉庫のセーブデータを取得する
     *
     * @param ctx コンテキスト
     * @return 倉庫
     */
    public static Map<Integer, WarehouseDto> loadWarehouse(Context ctx) {
        return readWarehouse(PocketRogueDbHelper.getInstance().getWritableDatabase());
    }

    /**
     * 全件取得処理
     *
     * @return 倉庫情報（位置ごと）
     */
    public static Map<Integer, WarehouseDto> readWarehouse(SQLiteDatabase writableDatabase) {
        GameLog.start();
        Map<Integer, WarehouseDto> map = new HashMap<>();

        // Rows are keyed by location in a HashMap, so the DESC order does not carry into the
        // result; a repeated location keeps the last row read.
        Cursor cursor = writableDatabase.rawQuery("select * from PocketRogueWarehouse order by location DESC", null);
        try {
            while (cursor.moveToNext()) {
                WarehouseDto dto = new WarehouseDto();
                dto.location = cursor.getInt(cursor.getColumnIndex("location"));
                // The column is named itemid in lowercase, while the DTO field is itemId.
                dto.itemId = cursor.getString(cursor.getColumnIndex("itemid"));

                map.put(dto.location, dto);
                GameLog.debug("dto=" + dto.toString());
            }
        } finally {
            cursor.close();
        }
        GameLog.end();
        GameLog.debug("map size = " + map.size());
        return map;
    }

    /**
     * 倉庫の状態をセーブ
     *
     * @param ctx コンテキスト
     */
    public static void saveWarehouse(Context ctx, List<String> data) {
        writeWarehouse(PocketRogueDbHelper.getInstance().getWritableDatabase(), data);
    }


    /**
     * 一括登録
     *
     * @param writableDatabase writableDatabase
     */
    public static void writeWarehouse(SQLiteDatabase writableDatabase, List<String> data) {
        try {
            writableDatabase.beginTransaction();

            // The delete and the inserts share one transaction, so a failure leaves the previous
            // rows in place.
            writableDatabase.execSQL("delete from PocketRogueWarehouse;");

            // 倉庫は10枠固定
            for (int i = 0; i < 10; i++) {
                ContentValues values = new ContentValues();
                values.put("location", i);
                String item = itemAt(data, i);
                values.put("itemid", item);
                writableDatabase.insert("PocketRogueWarehouse", null, values);
                GameLog.debug(String.format("", i, item));
            }

            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            GameLog.error("DB Access Error", e);
            throw e;
        } finally {
            GameLog.info("トランザクション解放");
            writableDatabase.endTransaction();
        }
    }

    /**
     * Any failure of data.get, including an index past the end or a null list, yields an empty
     * string instead of an exception.
     */
    private static String itemAt(List<String> data, int index) {
        try {
            return data.get(index);
        } catch (Exception e) {
        }
        GameLog.info("アイテムなし");
        return "";
    }

}
