package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's loader base: the HTTP method and the listener a finished load reports
 * to.
 */
internal abstract class GlossomAdsLoader {
    enum class HttpMethod {
        GET,
        POST
    }

    interface OnLoaderFinishListener {
        fun finishLoad(response: GlossomAdsResponse?)
    }

    abstract fun load(): Boolean

    abstract fun cancel()
}
