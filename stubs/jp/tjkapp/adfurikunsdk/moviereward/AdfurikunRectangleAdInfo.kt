package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's rectangle (300x250) ad info. A banner worker is not a native ad
 * worker, so the info it builds carries no worker to track through.
 */
class AdfurikunRectangleAdInfo : AdfurikunNativeAdInfo {
    internal constructor(worker: NativeAdWorker?, adNetworkKey: String?, adId: String?, parts: Any? = null) : super(worker, adNetworkKey, adId, parts)

    internal constructor(worker: BannerWorker, adNetworkKey: String?, adId: String?) : super(null, adNetworkKey, adId)
}
