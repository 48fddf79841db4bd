package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.Locale

/**
 * Stand-in for the ad SDK's utility functions.
 */
internal object Util {
    val currentCountryCode: String
        get() = Locale.getDefault().country

    /**
     * Opens the URL with the app that handles it; false when the URL is blank or nothing opens it.
     */
    fun openExternalBrowser(url: String): Boolean {
        val context = AdfurikunSdk.appContext ?: return false
        if (url.isBlank()) {
            return false
        }
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: Exception) {
            false
        }
    }

    fun convertDpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    fun getUNIXTime(): Int = (System.currentTimeMillis() / 1000L).toInt()

    /**
     * The newer Google Mobile Ads API is the one with the Ad Manager ad view.
     */
    fun isAdMobHighVersion(): Boolean = try {
        Class.forName("com.google.android.gms.ads.admanager.AdManagerAdView")
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    /**
     * The largest 9:16 size inside width x height, as [width, height].
     */
    fun convertNativeAdSize9_16(width: Int, height: Int): IntArray = fitAspect(width, height, 9, 16)

    /**
     * The largest 16:9 size inside width x height, as [width, height].
     */
    fun convertNativeAdSize16_9(width: Int, height: Int): IntArray = fitAspect(width, height, 16, 9)

    private fun fitAspect(width: Int, height: Int, aspectWidth: Int, aspectHeight: Int): IntArray {
        return if (width.toLong() * aspectHeight <= height.toLong() * aspectWidth) {
            intArrayOf(width, width * aspectHeight / aspectWidth)
        } else {
            intArrayOf(height * aspectWidth / aspectHeight, height)
        }
    }
}
