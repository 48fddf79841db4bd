/*
 * Shows a Google Ad Manager banner and reports its load result and clicks to an
 * AdMobHighBannerListener. Each load call builds a new request and ad view, attaches one lazily
 * created AdListener, adds optional mediation and npa extras, then starts loading. The listener
 * reads the banner listener when each callback arrives, so callbacks that come while none is set
 * are dropped. destroy releases the view and clears the listener and builder, so isPrepared turns
 * false until a later load succeeds.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.mediation.customevent.CustomEvent

class AdMobHighBanner {
    private var adView: AdManagerAdView? = null
    private var adListener: AdListener? = null
    private var mBannerListener: AdMobHighBannerListener? = null
    private var requestBuilder: AdManagerAdRequest.Builder? = null
    /**
     * Set on the first onAdLoaded of the current ad view and cleared when load makes a new one, so
     * onLoadSuccess fires once per load.
     */
    private var loaded = false

    /**
     * Builds the AdListener on first use and reuses it for later loads; destroy clears it, so the
     * next load creates a fresh one.
     */
    private fun getAdListener(): AdListener? {
        if (null == adListener) {
            adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    if (null != mBannerListener) {
                        mBannerListener!!.onLoadFail(adError.getCode(), adError.getMessage())
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // 初回のロード完了のみ通知する
                    if (!loaded) {
                        if (null != mBannerListener) {
                            mBannerListener!!.onLoadSuccess()
                        }
                        loaded = true
                    }
                }

                // A click is reported to the banner listener when the ad opens, not from
                // onAdClicked.
                override fun onAdOpened() {
                    super.onAdOpened()
                    if (null != mBannerListener) {
                        mBannerListener!!.onClick()
                    }
                }
            }
        }
        return adListener
    }

    @SuppressLint("MissingPermission")
    fun load(
        activity: Activity?,
        unitId: String?,
        medium: Boolean = false,
        mediation: Boolean = false,
        cls: Class<out CustomEvent?>? = null,
        extra: Bundle? = null,
        npa: Boolean?
    ) {
        // A null activity or a null or blank unit id returns early and leaves the current view and
        // loaded flag as they were.
        if (null == activity || unitId.isNullOrBlank()) {
            return
        }
        requestBuilder = AdManagerAdRequest.Builder()
        // A new view is created on each call, so callers must read getBannerView again after load.
        adView = AdManagerAdView(activity)
        loaded = false
        adView!!.setAdUnitId(unitId)
        // medium picks the 300x250 MEDIUM_RECTANGLE size; otherwise the 320x50 BANNER size is
        // used.
        adView!!.adSize = if (medium) AdSize.MEDIUM_RECTANGLE else AdSize.BANNER
        adView!!.adListener = getAdListener()

        // メディエーション広告の場合
        if (mediation) {
            requestBuilder?.addCustomEventExtrasBundle(cls, extra)
        }
        // true sends "1" and false sends "0" under the "npa" key in the AdMobAdapter extras; null
        // adds no extras bundle.
        if (null != npa) {
            val npaBundle = Bundle()
            npaBundle.putString("npa", if (npa!!) "1" else "0")
            requestBuilder?.addNetworkExtrasBundle(AdMobAdapter::class.java, npaBundle)
        }

        // ロード
        adView!!.loadAd(requestBuilder?.build())
    }

    fun destroy() {
        if (null != adView) {
            adView!!.destroy()
            adView = null
        }
        adListener = null
        requestBuilder = null
    }

    fun getBannerView(): View? {
        return adView
    }

    /**
     * True only from the first onAdLoaded of the current view until the next load or destroy.
     */
    val isPrepared: Boolean
        get() = null != adView && loaded

    /**
     * Does nothing when there is no view, for example before load or after destroy; resume below
     * works the same way.
     */
    fun pause() {
        if (null != adView) {
            adView!!.pause()
        }
    }

    fun resume() {
        if (null != adView) {
            adView!!.resume()
        }
    }

    fun setListener(listener: AdMobHighBannerListener?) {
        this.mBannerListener = listener
    }
}
