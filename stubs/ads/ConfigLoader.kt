package ads

import android.content.Context
import errors.AdError
import java.io.File
import model.VideoAd
import net.nend.android.internal.utilities.video.NendVideoAdClientError
import promise.Promise
import promise.PromiseLite
import response.AdResponse

/**
 * Stand-in for the video ad network's video cache. It keeps the cache directory and names cache
 * files; nothing is fetched over the network, so an ad whose video is not in the cache yet fails
 * with FAILED_AD_DOWNLOAD.
 */
class ConfigLoader private constructor(context: Context) {
    private var cacheDirectory: File = File(context.cacheDir, "nend")

    fun setCacheDirectory(path: String?) {
        if (!path.isNullOrEmpty()) {
            cacheDirectory = File(path)
        }
    }

    fun cacheFile(name: String): File = File(cacheDirectory, name)

    /**
     * An ad without a video URL has nothing to fetch.
     */
    fun <V : VideoAd> prepareVideo(ad: V, context: Context): Promise<V> = PromiseLite.resolved(ad)

    fun <V : VideoAd> downloadVideo(ad: V, context: Context): Promise<V> =
        PromiseLite.rejected(AdError(NendVideoAdClientError.FAILED_AD_DOWNLOAD))

    fun <V : AdResponse> cacheVideoAd(ad: V, context: Context, hash: String, file: File): Promise<V> =
        if (file.isFile) PromiseLite.resolved(ad) else PromiseLite.rejected(AdError(NendVideoAdClientError.FAILED_AD_DOWNLOAD))

    companion object {
        private var instance: ConfigLoader? = null

        @Synchronized
        fun getInstance(context: Context): ConfigLoader =
            instance ?: ConfigLoader(context.applicationContext ?: context).also { instance = it }
    }
}
