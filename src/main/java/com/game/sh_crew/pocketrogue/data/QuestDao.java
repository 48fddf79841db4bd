/*
 * Keeps at most one saved quest. saveQuest and clearQuest delete every row from PocketRogueQuest
 * and PocketRogueQuestItems in one transaction, and saveQuest then inserts a single row holding
 * the whole QuestDto as encrypted JSON in column str3. loadQuest reads that column back and
 * decodes it through QuestDto.fromEncryptedJson, returning a fresh QuestDto when nothing is
 * stored.
 */
package com.game.sh_crew.pocketrogue.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.game.sh_crew.pocketrogue.core.GameLog;

/**
 * セーブデータ処理
 */
public class QuestDao {

    /**
     * クエストのセーブデータをクリアする
     *
     * @param ctx コンテキスト
     */
    public static void clearQuest(Context ctx) {
        GameLog.called();

        SQLiteDatabase writableDatabase = PocketRogueDbHelper.getInstance().getWritableDatabase();

        try {
            writableDatabase.beginTransaction();

            // Both tables are cleared in the same transaction, so a failure rolls back both
            // deletes together.
            writableDatabase.execSQL("delete from PocketRogueQuest");
            writableDatabase.execSQL("delete from PocketRogueQuestItems");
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
     * クエストの状態をセーブ
     *
     * @param ctx  コンテキスト
     * @param data クエストデータ
     */
    public static void saveQuest(Context ctx, QuestDto data) {
        ContentValues values = new ContentValues();
        // Encoding happens before the transaction opens, so the delete-and-insert below runs with
        // a finished value.
        values.put("str3", QuestDto.toEncryptedJson(data));

        SQLiteDatabase writableDatabase = PocketRogueDbHelper.getInstance().getWritableDatabase();
        try {
            writableDatabase.beginTransaction();

            writableDatabase.execSQL("delete from PocketRogueQuest");
            // PocketRogueQuestItems is cleared even though nothing is inserted into it here; item
            // data travels inside the serialized itemList instead.
            writableDatabase.execSQL("delete from PocketRogueQuestItems");
            writableDatabase.insert("PocketRogueQuest", null, values);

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
     * クエストのセーブデータを取得する
     *
     * @param ctx コンテキスト
     * @return 探索処理中クエストデータ
     */
    public static QuestDto loadQuest(Context ctx) {
        GameLog.start();
        QuestDto dto = new QuestDto();
        SQLiteDatabase writableDatabase = PocketRogueDbHelper.getInstance().getWritableDatabase();

        Cursor cursor = writableDatabase.rawQuery("select * from PocketRogueQuest", null);
        try {
            // If several rows exist, the last one's str3 wins; with no rows, savedData stays null.
            while (cursor.moveToNext()) {
                dto.savedData = cursor.getString(cursor.getColumnIndex("str3"));
            }
        } finally {
            cursor.close();
        }

        // A null or empty column yields a default QuestDto with hp -1 and an empty itemList.
        if (dto.savedData == null
                || dto.savedData.isEmpty()) {
            GameLog.info("一時中断データなし");
            return new QuestDto();
        }
        // Decrypt or parse failures are caught inside fromEncryptedJson, which then also returns a
        // default QuestDto.
        return QuestDto.fromEncryptedJson(dto.savedData);
    }

}
