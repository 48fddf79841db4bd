package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's event loader. No request leaves the device: load reports a failed
 * response for the URL to the listener, so the event tracker's retry rules apply.
 */
internal class GlossomAdsDataLoader(
    private val listener: GlossomAdsLoader.OnLoaderFinishListener?,
    private val url: String?,
    method: GlossomAdsLoader.HttpMethod,
    params: String?,
    connectTimeout: Int,
    readTimeout: Int,
    bodyCompression: Int
) : GlossomAdsLoader() {
    private var cancelled = false

    constructor(listener: GlossomAdsLoader.OnLoaderFinishListener?, url: String?, method: GlossomAdsLoader.HttpMethod,
                connectTimeout: Int, readTimeout: Int, bodyCompression: Int)
            : this(listener, url, method, null, connectTimeout, readTimeout, bodyCompression)

    override fun load(): Boolean {
        if (cancelled || url.isNullOrBlank()) {
            return false
        }
        listener?.finishLoad(GlossomAdsResponse(isSuccess = false, requestUrl = url, errorMessage = "no network in this build"))
        return true
    }

    override fun cancel() {
        cancelled = true
    }
}
