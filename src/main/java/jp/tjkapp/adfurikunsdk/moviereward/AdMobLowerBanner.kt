/*
 * Loads and shows one Google Mobile Ads PublisherAdView banner at a time. load() checks its
 * inputs, builds a fresh request, replaces any earlier view, and attaches a lazily created
 * listener that all views share. That listener passes load failures and ad openings to the
 * registered AdMobLowerBannerListener, and reports success only once per lifecycle. destroy()
 * clears every piece of state, so the next load starts over with a new listener.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.mediation.customevent.CustomEvent

/**
 * PublisherAdViewを使ったバナー広告の読み込みと表示を行う。
 */
class AdMobLowerBanner {

    private var mBannerListener: AdMobLowerBannerListener? = null
    private var adView: PublisherAdView? = null
    private var adListener: AdListener? = null
    private var requestBuilder: PublisherAdRequest.Builder? = null
    /**
     * Set by the first onAdLoaded and cleared only in destroy(); it gates both the success
     * callback and isPrepared().
     */
    private var loadedOnce: Boolean = false

    /**
     * Returns one cached listener, so every view that load() creates shares the same loadedOnce
     * check until destroy() drops it.
     */
    private fun getAdListener(): AdListener? {
        if (adListener == null) {
            adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    mBannerListener?.onLoadFail(errorCode)
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    // An ad opening is reported to the app as a click; onAdClicked forwards
                    // nothing.
                    mBannerListener?.onClick()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // 成功通知は最初の読み込み時のみ
                    if (!loadedOnce) {
                        mBannerListener?.onLoadSuccess()
                        // Cleared only by destroy(), so onLoadSuccess fires once until the next
                        // destroy(), and later loads or refreshes before it stay silent.
                        loadedOnce = true
                    }
                }
            }
        }
        return adListener
    }


    fun destroy() {
        adView?.destroy()
        adView = null
        adListener = null
        requestBuilder = null
        loadedOnce = false
    }

    /**
     * バナーのViewを返す(未作成の場合はnull)
     */
    fun getBannerView(): View? {
        return adView
    }


    /**
     * load() does not reset loadedOnce, so after an earlier success this stays true while a
     * replacement view is still loading.
     */
    fun isPrepared(): Boolean {
        return adView != null && loadedOnce
    }

    @SuppressLint("MissingPermission")
    fun load(activity: Activity?,
             adUnitId: String?,
             useMediumRectangle: Boolean = false,
             useCustomEvent: Boolean = false,
             customEventClass: Class<out CustomEvent>?  = null,
             customEventExtras: Bundle? = null,
             nonPersonalizedAds: Boolean?): Unit {

        if (activity == null) {
            return
        }
        // A null, empty or whitespace-only id returns without touching the current view, so an
        // earlier banner stays in place.
        if (adUnitId == null || adUnitId.isBlank()) {
            return
        }

        // A new builder on each call keeps custom-event and npa extras from earlier loads out of
        // this request.
        requestBuilder = PublisherAdRequest.Builder()

        // The previous view is destroyed before it is replaced, so callers must call
        // getBannerView() again after load().
        adView?.destroy()
        adView = PublisherAdView(activity)?.apply {
            this.adUnitId = adUnitId
            setAdSizes(if (useMediumRectangle) {
                AdSize.MEDIUM_RECTANGLE
            } else {
                AdSize.BANNER
            }
            )
            adListener = this@AdMobLowerBanner.getAdListener()
        }


        // カスタムイベント用の追加パラメータ
        if (useCustomEvent) {
            requestBuilder?.addCustomEventExtrasBundle(customEventClass, customEventExtras)
        }

        // NPA
        nonPersonalizedAds?.let {
            val extrasBundle = Bundle()?.apply {
                putString("npa", if (nonPersonalizedAds) { "1" } else {"0"})
            }
            requestBuilder?.addNetworkExtrasBundle(AdMobAdapter::class.java, extrasBundle)
        }
        // The request is built only after every extra has been added.
        adView?.loadAd(requestBuilder?.build())
    }

    fun pause() {
        adView?.pause()
    }

    fun resume() {
        adView?.resume()
    }

    fun setListener(adMobLowerBannerListener: AdMobLowerBannerListener?): Unit {
        mBannerListener = adMobLowerBannerListener
    }

}
