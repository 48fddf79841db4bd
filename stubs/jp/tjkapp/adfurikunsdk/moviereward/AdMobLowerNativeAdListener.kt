package jp.tjkapp.adfurikunsdk.moviereward

import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * Stand-in for the ad SDK's listener of the older Google Mobile Ads native ad wrapper.
 */
interface AdMobLowerNativeAdListener {
    fun onLoadSuccess(ad: UnifiedNativeAd, hasVideoContent: Boolean)
    fun onLoadFail(errorCode: Int)
    fun onVideoStart()
    fun onVideoFinish()
    fun onAdImpression()
    fun onClick()
}
