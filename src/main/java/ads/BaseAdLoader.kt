/*
 * Shared base for video ad loaders that fetch a video ad and get its video ready for playback.
 * fetchAd sends the request through the inherited requestAd and logs the time since
 * lastRequestTime. It then passes the parsed ad to configLoader, which either prepares or
 * downloads the video depending on whether the ad has a video URL.
 */
package ads

import lorveno.BaseAdRequester
import lorveno.AdRequest
import android.content.Context
import model.VideoAd
import promise.Promise
import util.Events
import util.NendAdExecutor

/**
 * The !! throws NullPointerException when the context is null, even though the parameter type
 * allows null.
 */
abstract class BaseAdLoader(context: Context?) : BaseAdRequester(context!!) {

    override fun createRequest(
        adSpotId: Int,
        apiKey: String?,
        mediationName: String?
    ): AdRequest.AdRequestBuilder<*> = VideoAdRequest.Builder().apply {
        setAdSpotId(adSpotId)
        setApiKey(apiKey)
        setMediationName(mediationName)
    }

    fun cacheVideo(ad: VideoAd) {
        // A null or empty path skips both steps, so the directory creation and configLoader only
        // ever get a non-empty path.
        if (ad.cacheDirectoryPath.isNullOrEmpty().not()) {
            Ability.cache(ad)
            configLoader.setCacheDirectory(ad.cacheDirectoryPath)
        }
    }

    protected fun <V : VideoAd> fetchAd(
        adSpotId: Int,
        apiKey: String?,
        userId: String?,
        mediationName: String?,
        downloadable: NendAdExecutor.Downloadable<V>
    ): Promise<V> {
        // The context is read before the request is sent, so a cleared weak reference throws at
        // once and no request goes out.
        val context = contextWeakReference.get() ?: throw IllegalStateException("Context is null")
        return requestAd(adSpotId, apiKey, userId, mediationName, downloadable)
                .then<V> {
                    Events.log("ApiResponseTimeEvent", System.currentTimeMillis() - lastRequestTime)
                    checkNotNull(it) { "Response data is null" }
                    (if (it.videoUrl.isNullOrEmpty()) {
                        configLoader.prepareVideo(it, context)
                    } else {
                        configLoader.downloadVideo(it, context)
                    }) ?: throw IllegalStateException("Response data is null")
                }
    }
}
