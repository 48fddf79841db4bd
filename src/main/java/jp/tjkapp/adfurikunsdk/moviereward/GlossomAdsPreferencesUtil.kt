/*
 * Wraps Android SharedPreferences access for Boolean, Int, Long and String values with helpers
 * that accept nulls. Each type has two forms. The Context plus file-name form looks up the file
 * through getSharedPreferences and hands off to the SharedPreferences form, which does the actual
 * read or write. A null Context, a blank file name or a null preferences object turns a write into
 * a no-op and a read into a fixed fallback. Writes go through apply, so they are queued rather
 * than committed before the call returns.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.content.SharedPreferences

object GlossomAdsPreferencesUtil {
    /**
     * SharedPreferences getter
     * @return SharedPreferences (null可)
     */
    @JvmStatic
    fun getDefaultSharedPreferences(context: Context?): SharedPreferences? {
        // The file name is fixed, so this returns null only when context is null.
        return getSharedPreferences(context, "GlossomAdsLibrary")
    }

    /**
     * SharedPreferences getter
     * @param prefName
     * @return SharedPreferences (null可)
     */
    @JvmStatic
    fun getSharedPreferences(context: Context?, prefName: String): SharedPreferences? {
        var pref: SharedPreferences? = null
        // A blank name (empty or only whitespace) or a null context yields null without calling
        // Android; MODE_PRIVATE limits the file to this app.
        if (prefName.isNotBlank() && context != null) {
            pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        }
        return pref
    }

    /* Boolean */
    @JvmStatic
    fun getBoolean(context: Context?, prefName: String, key: String, defaultValue: Boolean = false): Boolean = getBoolean(getSharedPreferences(context, prefName), key, defaultValue)
    @JvmStatic
    fun setBoolean(context: Context?, prefName: String, key: String, value: Boolean) = setBoolean(getSharedPreferences(context, prefName), key, value)
    /**
     * SharedPreferencesからBooleanを取り出す
     */
    @JvmStatic
    fun getBoolean(sp: SharedPreferences?, key: String, defaultValue: Boolean = false): Boolean {
        // When sp is null the result is false whatever defaultValue is, e.g. getBoolean(null, "k",
        // true) gives false; with a real sp, Android returns defaultValue for a missing key.
        return sp?.getBoolean(key, defaultValue) ?: false
    }

    /**
     * SharedPreferencesに値をセットする
     */
    @JvmStatic
    fun setBoolean(sp: SharedPreferences?, key: String, value: Boolean) {
        // Each call opens its own Editor for a single key; apply updates the in-memory map at once
        // and writes to disk in the background, so a later read in the same process already sees
        // the value.
        sp?.edit()?.putBoolean(key, value)?.apply()
    }

    /* Int */
    @JvmStatic
    fun getInt(context: Context?, prefName: String, key: String, defaultValue: Int = 0): Int = getInt(getSharedPreferences(context, prefName), key, defaultValue)
    @JvmStatic
    fun setInt(context: Context?, prefName: String, key: String, value: Int) = setInt(getSharedPreferences(context, prefName), key, value)
    /**
     * SharedPreferencesからIntを取り出す
     */
    @JvmStatic
    fun getInt(sp: SharedPreferences?, key: String, defaultValue: Int = 0): Int {
        // With a null sp this gives 0 rather than defaultValue, e.g. getInt(null, "k", 5) returns
        // 0.
        return sp?.getInt(key, defaultValue) ?: 0
    }

    /**
     * SharedPreferencesに値をセットする
     */
    @JvmStatic
    fun setInt(sp: SharedPreferences?, key: String, value: Int) {
        sp?.edit()?.putInt(key, value)?.apply()
    }

    /* Long */
    @JvmStatic
    fun getLong(context: Context?, prefName: String, key: String, defaultValue: Long = 0L): Long = getLong(getSharedPreferences(context, prefName), key, defaultValue)
    @JvmStatic
    fun setLong(context: Context?, prefName: String, key: String, value: Long) = setLong(getSharedPreferences(context, prefName), key, value)
    /**
     * SharedPreferencesからLongを取り出す
     */
    @JvmStatic
    fun getLong(sp: SharedPreferences?, key: String, defaultValue: Long = 0L): Long {
        // With a null sp this gives 0L rather than defaultValue.
        return sp?.getLong(key, defaultValue) ?: 0L
    }

    /**
     * SharedPreferencesに値をセットする
     */
    @JvmStatic
    fun setLong(sp: SharedPreferences?, key: String, value: Long) {
        sp?.edit()?.putLong(key, value)?.apply()
    }

    /* String */
    @JvmStatic
    fun getString(context: Context?, prefName: String, key: String, defaultValue: String = ""): String = getString(getSharedPreferences(context, prefName), key, defaultValue)
    @JvmStatic
    fun setString(context: Context?, prefName: String, key: String, value: String) = setString(getSharedPreferences(context, prefName), key, value)
    /**
     * SharedPreferencesからStringを取り出す
     */
    @JvmStatic
    fun getString(sp: SharedPreferences?, key: String, defaultValue: String = ""): String {
        // With a null sp this gives an empty string rather than defaultValue; the elvis operator
        // also ensures a non-null String is returned.
        return sp?.getString(key, defaultValue) ?: ""
    }

    /**
     * SharedPreferencesに値をセットする
     */
    @JvmStatic
    fun setString(sp: SharedPreferences?, key: String, value: String) {
        sp?.edit()?.putString(key, value)?.apply()
    }
}
