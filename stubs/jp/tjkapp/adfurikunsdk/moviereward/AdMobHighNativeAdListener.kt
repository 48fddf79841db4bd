package jp.tjkapp.adfurikunsdk.moviereward

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Stand-in for the ad SDK's listener of the newer Google Mobile Ads native ad wrapper.
 */
interface AdMobHighNativeAdListener {
    fun onLoadSuccess(ad: NativeAd, hasVideoContent: Boolean)
    fun onLoadFail(errorCode: Int)
    fun onVideoStart()
    fun onVideoFinish()
    fun onAdImpression()
    fun onClick()
}
