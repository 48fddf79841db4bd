/*
 * Null-guarded wrappers around Handler and Activity scheduling calls. Each one does nothing when
 * either the target or the runnable is null.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Handler

internal object GlossomAdsHandlerUtils {

    @JvmStatic
    fun post(handler: Handler?, runnable : Runnable?) {
        // A zero-delay postDelayed, so both posting paths go through Handler.postDelayed.
        postDelayed(handler, runnable, 0L)
    }

    @JvmStatic
    fun postDelayed(handler: Handler?, runnable : Runnable?, delayMillis: Long) {
        runnable?.let {
            handler?.let {
                it.postDelayed(runnable, delayMillis)
            }
        }
    }

    @JvmStatic
    fun runOnUiThread(activity: Activity?, runnable : Runnable?) {
        runnable?.let {
            activity?.let {
                it.runOnUiThread(runnable)
            }
        }
    }

    @JvmStatic
    fun removeCallbacks(handler: Handler?, runnable: Runnable?) {
        runnable?.let {
            handler?.let {
                it.removeCallbacks(runnable)
            }
        }
    }
}
