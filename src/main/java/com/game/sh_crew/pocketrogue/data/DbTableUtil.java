/*
 * Checks whether a table exists by querying sqlite_master with the name bound as a parameter;
 * tableExists returns true only if a returned row's name equals the requested name.
 */
package com.game.sh_crew.pocketrogue.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.game.sh_crew.pocketrogue.core.GameLog;

public class DbTableUtil {

    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        GameLog.start();
        boolean ret = false;
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name = ?", new String[]{tableName});
        try {
            while (cursor.moveToNext()) {
                String temp = cursor.getString(cursor.getColumnIndex("name"));
                GameLog.debug("table name = " + temp);
                // The WHERE clause already filters by name, so any returned row sets the result to
                // true, and with no rows it stays false.
                if (temp.equals(tableName)) {
                    ret = true;
                }
            }
        } finally {
            cursor.close();
        }
        GameLog.end();
        GameLog.debug("ret=" + ret);
        return ret;
    }
}
