/*
 * Serves AdMob rectangle ads through one of two banner wrappers, chosen in initWorker by
 * Util.isAdMobHighVersion(). initWorker reads the ad unit id and creates only the chosen banner
 * with its listener. preload then loads that banner, passing the options, a flag for Five
 * mediation and the consent setting. Each listener turns banner events into click, load-success
 * and load-fail notices. getNativeAdView and isPrepared read from whichever banner is active,
 * while pause, resume and destroy call both.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View

import com.elvovia.ad.FiveAd

internal open class RectangleWorker_AdMob(private val adNetworkKey: String,
                                     private val adNetworkName: String) : RectangleWorker() {

    companion object {
        const val KEY_AD_UNIT_ID = "ad_unit_id"
    }

    private var adUnitId: String? = null

    /**
     * Set in initWorker, and it decides which banner and listener every later call uses.
     */
    private var useHighBanner   = false

    private var highBanner: AdMobHighBanner?= null
    private var lowerBanner: AdMobLowerBanner?  = null

    private var highBannerListener: AdMobHighBannerListener?    = null
    private var lowerBannerListener: AdMobLowerBannerListener?  = null

    /**
     * Created on first use; destroy clears it, so a later init builds a fresh listener.
     */
    private fun getHighBannerListener(): AdMobHighBannerListener? {
        if (highBannerListener == null) {
            highBannerListener = object : AdMobHighBannerListener {
                override fun onClick() {
                    LogUtil.debug("adfurikun", "${getWorkerName()} HighBannerListener.onClick")
                    notifyClick()
                }

                override fun onLoadFail(error_code: Int, message: String) {
                    LogUtil.debug("adfurikun", "${getWorkerName()} HighBannerListener.onLoadFail errorCode=$error_code, message=$message")
                    notifyLoadFail(AdNetworkError(adNetworkKey, error_code, message))
                }

                override fun onLoadSuccess() {
                    LogUtil.debug("adfurikun", "${getWorkerName()} HighBannerListener.onLoadSuccess")

                    // The ad info carries the network key and the ad unit id read in initWorker.
                    notifyLoadSuccess(AdfurikunRectangleAdInfo(this@RectangleWorker_AdMob, adNetworkKey, adUnitId))
                }
            }
        }
        return highBannerListener
    }

    /**
     * Works like the high banner listener, except that its load failure carries no message.
     */
    private fun getLowerBannerListener(): AdMobLowerBannerListener? {
        if (lowerBannerListener == null) {
            lowerBannerListener = object : AdMobLowerBannerListener {
                override fun onClick() {
                    LogUtil.debug("adfurikun", "${getWorkerName()} LowerBannerListener.onClick")
                    notifyClick()
                }

                override fun onLoadSuccess() {
                    LogUtil.debug("adfurikun", "${getWorkerName()} LowerBannerListener.onLoadSuccess")

                    notifyLoadSuccess(AdfurikunRectangleAdInfo(this@RectangleWorker_AdMob, adNetworkKey, adUnitId))
                }

                override fun onLoadFail(error_code: Int) {
                    LogUtil.debug("adfurikun", "${getWorkerName()} LowerBannerListener.onLoadFail errorCode=$error_code")
                    notifyLoadFail(AdNetworkError(adNetworkKey, error_code))
                }
            }
        }
        return lowerBannerListener
    }

    /**
     * Both banners are destroyed and nulled along with the listeners, so isPrepared returns false
     * until initWorker runs again.
     */
    override fun destroy() {
        super.destroy()

        highBanner?.destroy()
        highBanner = null

        lowerBanner?.destroy()
        lowerBanner = null

        highBannerListener = null
        lowerBannerListener = null
    }

    override fun isProvideTestMode(): Boolean = true

    override fun getAdNetworkKey(): String = adNetworkKey

    override fun getAdNetworkName(): String = adNetworkName

    /**
     * Returns the view of the banner chosen in initWorker, or null if that banner was never
     * created.
     */
    override fun getNativeAdView(): View? {
        return if (useHighBanner) {
            highBanner?.getBannerView()
        } else {
            lowerBanner?.getBannerView()
        }
    }

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${getWorkerName()}: init")
        // Chosen before the activity check, so it is set even when no banner gets created.
        useHighBanner = Util.isAdMobHighVersion()

        getActivity()?.let {
            adUnitId = getOptions()?.getString(KEY_AD_UNIT_ID)
            // A blank unit id only logs and returns; no banner is created, so preload loads
            // nothing and isPrepared stays false.
            if (adUnitId.isNullOrBlank()) {
                LogUtil.debug_e("adfurikun", "${getWorkerName()}: init is failed. ad_unit_id is empty")
                return
            }

            if (useHighBanner) {
                highBanner = AdMobHighBanner()
                highBanner?.setListener(getHighBannerListener())
            } else {
                lowerBanner = AdMobLowerBanner()
                lowerBanner?.setListener(getLowerBannerListener())
            }
        }
    }

    override fun isCheckParams(params: Bundle?): Boolean {
        return try {
            // Only the ad unit id is validated, and any exception while reading the bundle counts
            // as invalid.
            params != null && isAdNetworkParamsValid(params.getString(KEY_AD_UNIT_ID))
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reads the active banner, and returns false when initWorker created none.
     */
    override fun isPrepared(): Boolean {
        return if (useHighBanner) {
            highBanner?.isPrepared ?: false
        } else {
            lowerBanner?.isPrepared() ?: false
        }
    }

    /**
     * Calls both banners; the one not chosen is null, so its null-checked call is skipped.
     */
    override fun pause() {
        super.pause()

        lowerBanner?.pause()
        highBanner?.pause()
    }

    override fun play() {
        super.play()

        createViewableChecker()
    }

    override fun preload() {
        super.preload()

        var isContainsFiveCustomParameter = false
        // Any exception during the check leaves the flag false, so loading goes ahead without the
        // Five parameter.
        try {
            getOptions()?.let {
                // True only when the extras contain the Five value and FiveAd.isInitialized() also returns
                // true.
                isContainsFiveCustomParameter = DfpFiveCustomEventAdapter.isContainsValue(it) && FiveAd.isInitialized()
            }
        } catch (e: Exception) {
        }

        if (useHighBanner) {
            // hasUserConsent is inverted before it is passed, and a null value stays null.
            highBanner?.load(getActivity(), adUnitId, true, isContainsFiveCustomParameter,
                    DfpFiveCustomEventAdapter::class.java, getOptions(), AdfurikunMovieOptions.hasUserConsent?.not())
        } else {
            lowerBanner?.load(getActivity(), adUnitId, true, isContainsFiveCustomParameter,
                    DfpFiveCustomEventAdapter::class.java, getOptions(), AdfurikunMovieOptions.hasUserConsent?.not())
        }
    }

    override fun resume() {
        super.resume()

        lowerBanner?.resume()
        highBanner?.resume()
    }
}
