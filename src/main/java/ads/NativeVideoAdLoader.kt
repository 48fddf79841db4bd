/*
 * Loads native video ads for one fixed spot ID and API key, and pairs each ad with its image
 * bitmap. Each request carries the recent ad IDs, at most four, and the click option. When a
 * positive fallback spot ID and a non-empty key are set, a failed video load falls back to a plain
 * native ad from NendAdNativeClient. loadVideoAd reads userId, mediationName and the fallback
 * fields each time it runs, so their setters only affect later loads. Images come from BitmapCache
 * when a usable entry exists; otherwise they are downloaded on NendAdExecutor's executor and
 * cached.
 */
package ads

import lorveno.BaseAdRequester
import android.content.Context
import android.graphics.Bitmap
import cache.BitmapCache
import errors.AdError
import model.NativeAd
import net.nend.android.NendAdNative
import net.nend.android.NendAdNativeClient
import net.nend.android.NendAdNativeVideo.VideoClickOption
import net.nend.android.internal.utilities.video.NendVideoAdClientError
import org.json.JSONObject
import promise.Deferred
import promise.Promise
import promise.PromiseLite
import promise.Then
import promise.Tuple
import response.AdResponse
import util.Downloader
import util.Events
import util.Hashes
import util.Logger
import util.NendAdExecutor
import java.util.ArrayList

/**
 * The !! throws NullPointerException when the context is null.
 */
class NativeVideoAdLoader(
        context: Context?,
        private val adSpotId: Int,
        private val apiKey: String,
        private val videoClickOption: VideoClickOption
) : BaseAdRequester(context!!) {
    private val responseParser: BaseAdRequester.JsonResponseParser<NativeAd> = NativeJsonParser()
    /**
     * Oldest-first list of recent ad IDs; getRecentIds returns this same mutable list, not a copy.
     */
    private val recentIds: ArrayList<Int> = ArrayList()
    private var fallbackSpotId = 0
    private var fallbackApiKey: String? = null
    private var userId: String? = null
    private var mediationName: String? = null

    fun getRecentIds(): ArrayList<Int> {
        return recentIds
    }

    fun addRecentId(id: Int) {
        recentIds.add(id)
        // Keeps the newest four: after ids 1 through 5 are added, the fifth add removes 1, leaving
        // 2, 3, 4, 5.
        if (recentIds.size > 4) recentIds.removeAt(0) // 許容値を超えたら0番目を削除
    }

    /**
     * loadVideoAd uses the fallback only when spotId is greater than 0 and apiKey is non-empty.
     */
    fun setFallbackSpot(spotId: Int, apiKey: String?) {
        fallbackSpotId = spotId
        fallbackApiKey = apiKey
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun getVideoClickOption(): VideoClickOption {
        return videoClickOption
    }

    public override fun createRequest(
        adSpotId: Int,
        apiKey: String?,
        mediationName: String?
    ): NativeAdRequest.Builder = NativeAdRequest.Builder().apply {
        setAdSpotId(adSpotId)
        setApiKey(apiKey)
        setMediationName(mediationName)
        // The recent IDs and the click option are read when the builder is created, so ids added
        // later only affect later requests.
        setRecentIds(recentIds)
        setVideoClickOption(videoClickOption.intValue())
    }

    fun cacheVideo(ad: NativeAd) {
        // Unlike BaseAdLoader.cacheVideo, this does not create the directory through
        // Ability.cache.
        if (ad.cacheDirectoryPath.isNullOrEmpty().not()) {
            configLoader.setCacheDirectory(ad.cacheDirectoryPath)
        }
    }

    private fun <V : AdResponse> fetchCachedAd(adSpotId: Int, apiKey: String?, userId: String?, mediationName: String?, downloadable: NendAdExecutor.Downloadable<V>): Promise<V> {
        // Throws right away, before any request, if the weak context has been cleared.
        val context = contextWeakReference.get() ?: throw IllegalStateException("Context is null")
        return requestAd(adSpotId, apiKey, userId, mediationName, downloadable).then<V> {
            Events.log("ApiResponseTimeEvent", System.currentTimeMillis() - lastRequestTime)
            // The hash of the response's videoUrlHash names the cache file, and cacheVideoAd's
            // result becomes the promise value.
            val videoUrlHash = Hashes.hash(it.videoUrlHash)
            val file = configLoader.cacheFile(videoUrlHash)
            configLoader.cacheVideoAd(it, context, videoUrlHash, file)
        }
    }

    private fun fetchNativeAd(): Promise<NativeAd> {
        val context = contextWeakReference.get()
        val deferred: Deferred<NativeAd> = PromiseLite.deferred()
        // Uses the fallback spot and key, not the primary ones; the context is not null-checked
        // here.
        val client = NendAdNativeClient(context, fallbackSpotId, fallbackApiKey)
        client.loadAd(NativeCallback(deferred))
        return deferred.promise()
    }

    private object NativeErrorFallback : Then<Throwable, Tuple<NativeAd?, Bitmap?>?> {
        /**
         * Ignores the error and returns null, which loadVideoAd reads as the signal to fetch a
         * plain native ad.
         */
        override fun apply(e: Throwable): Tuple<NativeAd?, Bitmap?>? {
            Logger.warn("Failed to load Native Video Ad. Fallback normal Native ad.")
            return null
        }
    }

    fun setMediationName(mediationName: String?) {
        this.mediationName = mediationName
    }

    fun loadVideoAd(): Promise<NativeAd?> {
        // The image load is chained into adPromise before any fallback handling.
        val adPromise = fetchCachedAd(adSpotId, apiKey, userId, mediationName, responseParser).then(NativeTupleWrap)
        return if (fallbackSpotId > 0 && fallbackApiKey.isNullOrEmpty().not()) {
            // A non-null tuple yields its ad and drops the bitmap; a null tuple starts
            // fetchNativeAd.
            adPromise.onErrorReturn(NativeErrorFallback).then<NativeAd?> {
                if (it != null) {
                    PromiseLite.resolved(it.first)
                } else {
                    fetchNativeAd()
                }
            }
        } else {
            Logger.warn("You can use fallback option at Native Video Ad. Let's check the wiki.")
            // Without a fallback, only the ad is passed on and the bitmap is dropped; a downloaded
            // image remains in BitmapCache.
            adPromise.then(NativeResultUnwrap)
        }
    }

    private object NativeResultUnwrap : Then<Tuple<NativeAd?, Bitmap?>?, Promise<NativeAd?>> {
        override fun apply(tuple: Tuple<NativeAd?, Bitmap?>?): Promise<NativeAd?> {
            return PromiseLite.resolved(tuple?.first)
        }
    }

    private object NativeTupleWrap : Then<NativeAd?, Promise<Tuple<NativeAd?, Bitmap?>>?> {
        override fun apply(ad: NativeAd?): Promise<Tuple<NativeAd?, Bitmap?>> {
            // Pairs the ad with its image load; loadBitmap rejects for a null ad.
            return PromiseLite.zip(PromiseLite.resolved(ad), loadBitmap(ad))
        }
    }

    internal class NativeJsonParser : BaseAdRequester.JsonResponseParser<NativeAd>() {
        override fun parse(json: JSONObject): NativeAd {
            Events.log("JsonResponseEvent", json)
            return NativeAd.create(json)
        }

    }

    private class NativeCallback(private var deferred: Deferred<NativeAd>) : NendAdNativeClient.Callback {
        override fun onSuccess(ad: NendAdNative) {
            deferred.resolve(NativeAd.create(ad))
        }

        override fun onFailure(e: NendAdNativeClient.NendError) {
            // The client's own error is dropped, and callers always see FAILED_AD_FALLBACK.
            deferred.reject(AdError(NendVideoAdClientError.FAILED_AD_FALLBACK))
        }

    }

    companion object {
        /**
         * 広告の画像を取得する
         *
         * @param ad 広告
         * @return 画像
         */
        @JvmStatic
        fun loadBitmap(ad: NativeAd?): Promise<Bitmap?> {
            // A null ad produces a rejected promise with FAILED_AD_DOWNLOAD, without touching the
            // cache.
            ad ?: return PromiseLite.rejected(AdError(NendVideoAdClientError.FAILED_AD_DOWNLOAD))
            val url = ad.imageUrl
            val bitmap = BitmapCache[url]
            // A cached bitmap that is not recycled resolves at once. A missing or recycled one is
            // downloaded on the shared executor, then handled by BitmapDownloadCallback.
            return bitmap
                    ?.takeIf { it.isRecycled.not() }
                    ?.let { PromiseLite.resolved(it) as Promise<Bitmap?> }
                    ?: PromiseLite.create(NendAdExecutor.getInstance().executorService, Downloader.downloadBitmap(url))
                            .then(BitmapDownloadCallback(url, bitmap))
        }

        internal class BitmapDownloadCallback(private val url: String, private val bitmap: Bitmap?) : Then<Bitmap?, Promise<Bitmap?>> {
            override fun apply(ret: Bitmap?): Promise<Bitmap?> {
                // A non-null download is stored under its URL, replacing any recycled entry; a
                // null download is rejected with FAILED_AD_DOWNLOAD.
                return if (ret != null) {
                    BitmapCache.put(url, ret)
                    PromiseLite.resolved(ret)
                } else {
                    PromiseLite.rejected(AdError(NendVideoAdClientError.FAILED_AD_DOWNLOAD))
                }
            }
        }
    }

}
