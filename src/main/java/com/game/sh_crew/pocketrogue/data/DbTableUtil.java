package com.game.sh_crew.pocketrogue.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.game.sh_crew.pocketrogue.core.Logger;

public class DbTableUtil {

    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        Logger.start();
        boolean ret = false;
        // The name is bound as a parameter, and the equality check below repeats the same
        // comparison the query already makes.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name = ?", new String[]{tableName});
        try {
            while (cursor.moveToNext()) {
                String temp = cursor.getString(cursor.getColumnIndex("name"));
                Logger.debug("table name = " + temp);
                if (temp.equals(tableName)) {
                    ret = true;
                }
            }
        } finally {
            cursor.close();
        }
        Logger.end();
        Logger.debug("ret=" + ret);
        return ret;
    }
}
