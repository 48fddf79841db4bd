package jp.tjkapp.adfurikunsdk.moviereward

import android.util.Log

/**
 * Stand-in for the ad SDK's log helper: debug lines go to the debug log, detail lines to the
 * verbose log, and the _e forms to the error log.
 */
internal object LogUtil {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun detail(tag: String, message: String) {
        Log.v(tag, message)
    }

    fun debug_e(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun detail_e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
