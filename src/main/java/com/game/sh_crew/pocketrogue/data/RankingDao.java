/*
 * Stores the scores of finished runs in PocketRogueRanking and reads them back. insertRanking
 * copies every RankingDto field into a new row inside a transaction that logs and rethrows
 * failures and ends in finally. findAllRankings returns all rows as RankingDto objects, highest
 * score first.
 */
package com.game.sh_crew.pocketrogue.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.game.sh_crew.pocketrogue.core.GameLog;

import java.util.ArrayList;
import java.util.List;

public class RankingDao {

    /**
     * ランキングにスコアを登録する
     *
     * @param ctx ctx
     * @param dto PocketRogueRankingDto
     */
    public static void insertRanking(Context ctx, RankingDto dto) {
        // Logging first records the values even if the insert later fails.
        GameLog.debug(dto.toString());
        ContentValues values = new ContentValues();
        values.put("score", dto.score);
        values.put("name", dto.name);
        values.put("date", dto.date);
        values.put("version", dto.version);
        values.put("floor", dto.floor);
        values.put("adCount", dto.adCount);
        values.put("continueCount", dto.continueCount);
        values.put("mode", dto.mode);

        // Writes use the writable handle, while findAllRankings reads through getReadableDatabase
        // from the same helper.
        SQLiteDatabase writableDatabase = PocketRogueDbHelper.getInstance().getWritableDatabase();

        try {
            writableDatabase.beginTransaction();

            // Each call adds a new row; entries with equal scores or names are not merged.
            writableDatabase.insert("PocketRogueRanking", null, values);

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
     * ランキング情報全件取得
     *
     * @param ctx コンテキスト
     * @return List<RankingDto> ランキングの一覧
     */
    public static List<RankingDto> findAllRankings(Context ctx) {
        GameLog.start();
        List<RankingDto> list = new ArrayList<>();
        SQLiteDatabase readableDatabase = PocketRogueDbHelper.getInstance().getReadableDatabase();

        // Only score is sorted, so rows with the same score come back in no fixed order.
        Cursor cursor = readableDatabase.rawQuery(
                "select * from PocketRogueRanking order by score DESC", null);
        try {
            while (cursor.moveToNext()) {
                RankingDto dto = new RankingDto();
                // Columns are looked up by name; getColumnIndex returns -1 for a missing column,
                // and reading index -1 fails.
                dto.score = cursor.getInt(cursor.getColumnIndex("score"));
                dto.name = cursor.getString(cursor.getColumnIndex("name"));
                dto.version = cursor.getString(cursor.getColumnIndex("version"));
                dto.date = cursor.getString(cursor.getColumnIndex("date"));
                dto.floor = cursor.getInt(cursor.getColumnIndex("floor"));
                dto.adCount = cursor.getInt(cursor.getColumnIndex("adCount"));
                dto.continueCount = cursor.getInt(cursor.getColumnIndex("continueCount"));
                dto.mode = cursor.getInt(cursor.getColumnIndex("mode"));

                // An empty table gives an empty list.
                list.add(dto);
            }
        } finally {
            cursor.close();
        }
        GameLog.end();
        GameLog.debug("list size = " + list.size());
        return list;
    }
}
