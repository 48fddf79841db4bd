/*
 * Stores catalog entries in the PocketRogueLibrary table, one row per id with type, isLose and
 * count columns. Reads turn each row into a LibraryDto. Each write runs in its own transaction,
 * logs and rethrows any exception, and ends the transaction in finally, so a write that did not
 * finish rolls back. The insert-if-absent methods and markLost first look the id up with findById:
 * a new id becomes a type 1 or type 2 row with loss flag 0 and count 0, and markLost creates a
 * type 1 row before setting the flag. The database comes from the shared PocketRogueDbHelper
 * instance unless the caller passes one in.
 */
package com.game.sh_crew.pocketrogue.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.game.sh_crew.pocketrogue.core.GameLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成カタログ情報を受け取り、DB登録処理を行う
 *
 */
public class LibraryDao {

    /**
     * 登録処理
     *
     * @param dto 生成カタログ情報（MUST：IDに含みあり）
     * @return 常にtrue
     */
    public static boolean insertLibrary(SQLiteDatabase writableDatabase, LibraryDto dto) {
        // Unlike the insertIfAbsent methods, no findById check is made first, so the caller's id
        // is written as given.
        GameLog.debug(dto.toString());

        try {
            writableDatabase.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("id", dto.id);
            values.put("type", dto.type);
            values.put("isLose", dto.loseFlag);
            values.put("count", dto.count);
            // SQLiteDatabase.insert reports an error by returning -1 rather than throwing, so that
            // case still reaches setTransactionSuccessful and the method returns true.
            writableDatabase.insert("PocketRogueLibrary", null, values);

            // Marking success before endTransaction is what commits the insert; an exception skips
            // this line, so the finally block rolls the insert back.
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            GameLog.error("DB Access Error", e);
            throw e;
        } finally {
            GameLog.info("トランザクション解放");
            writableDatabase.endTransaction();
        }

        return true;
    }

    /**
     * 種類2のレコード追加処理
     *
     * @param id データID
     * @return true=登録成功、false=未登録ではないため登録処理を行わなかった
     */
    public static boolean insertIfAbsentType2(Context context, String id) {
        GameLog.debug("id=" + id);

        SQLiteDatabase writableDatabase = PocketRogueDbHelper.getInstance().getWritableDatabase();

        // A row with this id of any type counts as present, so an id already stored as type 1 is
        // left unchanged and false is returned.
        LibraryDto existing = findById(context, id);
        if (existing != null) {
            // 登録済みのため登録しない
            return false;
        }

        try {
            writableDatabase.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("id", id);
            // Type 2 rows start with loss flag 0 and count 0; only the type value differs from
            // insertIfAbsentType1.
            values.put("type", 2);
            values.put("isLose", 0);             // false
            values.put("count", 0);
            writableDatabase.insert("PocketRogueLibrary", null, values);

            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            GameLog.error("DB Access Error", e);
            throw e;
        } finally {
            GameLog.info("トランザクション解放");
            writableDatabase.endTransaction();
        }

        return true;
    }

    /**
     * 種類1のレコード追加処理
     *
     * @param id データID
     * @return true=登録成功、false=未登録ではないため登録処理を行わなかった
     */
    public static boolean insertIfAbsentType1(Context context, String id) {
        GameLog.debug("id=" + id);

        SQLiteDatabase writableDatabase = PocketRogueDbHelper.getInstance().getWritableDatabase();

        // markLost also calls this to create the row it then updates; false means a row with this
        // id already exists, whatever its type.
        LibraryDto existing = findById(context, id);
        if (existing != null) {
            // 登録済みのため登録しない
            return false;
        }

        try {
            writableDatabase.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("id", id);
            // Same defaults as insertIfAbsentType2 except type 1, which is the type markLost gives
            // to ids it has not seen before.
            values.put("type", 1);
            values.put("isLose", 0);             // false
            values.put("count", 0);
            writableDatabase.insert("PocketRogueLibrary", null, values);

            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            GameLog.error("DB Access Error", e);
            throw e;
        } finally {
            GameLog.info("トランザクション解放");
            writableDatabase.endTransaction();
        }

        return true;
    }

    /**
     * ID指定取得
     *
     * @param context コンテキスト
     * @param id      ID
     * @return 生成カタログ情報、指定IDレコード無しの場合はnull
     */
    public static LibraryDto findById(Context context, String id) {
        SQLiteDatabase writableDatabase = PocketRogueDbHelper.getInstance().getWritableDatabase();
        LibraryDto dto = null;

        // String.valueOf turns a null id into the text "null", so the query gets a non-null bind
        // argument and matches only a row whose id is that text.
        Cursor cursor = writableDatabase.rawQuery("select * from PocketRogueLibrary where id = ?", new String[]{String.valueOf(id)});
        try {
            // If several rows share the id, each pass overwrites dto, so the last row read wins;
            // with no rows dto stays null.
            while (cursor.moveToNext()) {
                dto = new LibraryDto();

                dto.id = cursor.getString(cursor.getColumnIndex("id"));
                dto.type = cursor.getInt(cursor.getColumnIndex("type"));
                dto.loseFlag = cursor.getInt(cursor.getColumnIndex("isLose"));
                dto.count = cursor.getInt(cursor.getColumnIndex("count"));
            }
        } finally {
            cursor.close();
        }
        return dto;
    }

    /**
     * 全件取得処理
     *
     * @return 生成カタログ情報リスト
     */
    public static List<LibraryDto> findAll(SQLiteDatabase writableDatabase) {
        GameLog.start();
        // Returns an empty list, not null, when the table has no rows; row order is whatever
        // SQLite returns, since the query has no ORDER BY.
        List<LibraryDto> list = new ArrayList<>();

        Cursor cursor = writableDatabase.rawQuery("select * from PocketRogueLibrary", null);
        try {
            while (cursor.moveToNext()) {
                LibraryDto dto = new LibraryDto();

                dto.id = cursor.getString(cursor.getColumnIndex("id"));
                dto.type = cursor.getInt(cursor.getColumnIndex("type"));
                dto.loseFlag = cursor.getInt(cursor.getColumnIndex("isLose"));
                dto.count = cursor.getInt(cursor.getColumnIndex("count"));
                list.add(dto);

                GameLog.debug("dto=" + dto.toString());
            }
        } finally {
            cursor.close();
        }
        GameLog.end();
        GameLog.debug("map size = " + list.size());
        return list;
    }

    /**
     * 敗北フラグ更新
     *
     * @param id データID
     * @return 常にtrue
     */
    public static boolean markLost(Context context, String id) {
        GameLog.debug("id=" + id);

        SQLiteDatabase writableDatabase = PocketRogueDbHelper.getInstance().getWritableDatabase();

        LibraryDto existing = findById(context, id);
        // A missing id is first inserted as type 1 with loss flag 0, so the update below has a row
        // to change.
        if (existing == null) {
            // 未登録の場合は種類1で先に登録する
            insertIfAbsentType1(context, id);
        }

        try {
            writableDatabase.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("isLose", 1);             // 1=負け
            // Only isLose is set; type and count of an existing row keep their values, and a row
            // already marked lost simply gets 1 again.
            writableDatabase.update("PocketRogueLibrary", values, "id = ?", new String[]{String.valueOf(id)});

            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            GameLog.error("DB Access Error", e);
            throw e;
        } finally {
            GameLog.info("トランザクション解放");
            writableDatabase.endTransaction();
        }

        // True is returned even when the update changed no rows.
        return true;
    }
}
