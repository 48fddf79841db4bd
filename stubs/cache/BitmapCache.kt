package cache

import android.graphics.Bitmap

/**
 * Stand-in for the video ad network's bitmap cache: the bitmaps put in, by URL.
 */
object BitmapCache {
    private val bitmaps = HashMap<String, Bitmap>()

    @Synchronized
    operator fun get(url: String): Bitmap? = bitmaps[url]

    @Synchronized
    fun put(url: String, bitmap: Bitmap) {
        bitmaps[url] = bitmap
    }
}
