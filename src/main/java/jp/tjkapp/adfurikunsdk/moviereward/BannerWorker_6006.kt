/*
 * Wraps the Vungle banner SDK as a BannerWorker so the rest of the SDK can load, show and destroy
 * Vungle banners and rectangles. The flow is initWorker, then preload, then play. initWorker reads
 * the options, applies the privacy settings and starts the Vungle SDK once. preload requests an ad
 * and creates the banner view when the load succeeds. play renders that view. postPreload keeps
 * retrying every 3 seconds while Vungle is not ready. mBannerView is shared by every method: a
 * non-null value means an ad is ready, and destroy clears it.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import com.vungle.warren.AdConfig
import com.vungle.warren.BannerAdConfig
import com.vungle.warren.Banners
import com.vungle.warren.InitCallback
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.VungleBanner
import com.vungle.warren.error.VungleException

open class BannerWorker_6006 : BannerWorker() {
    /**
     * Set only in LoadAdCallback.onAdLoad, so isPrepared and getNativeAdView report a loaded ad
     * only after a load has succeeded.
     */
    private var mBannerView: VungleBanner? = null
    private var adConfig: AdConfig? = null
    /**
     * Read in initWorker and used as the placement for every load in postPreload, so preload does
     * nothing until init has stored a non-blank value.
     */
    private var placementReferenceId: String? = null

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${logPrefix()}: init")
        // With no activity the whole init is skipped silently, and no failure is notified.
        getActivity()?.let { nowActivity ->
            getOptions()?.getString("application_id")?.let applicationId@{ applicationId ->
                placementReferenceId = getOptions()?.getString("placement_reference_id")
                // A blank placement ends init here and notifies failure, so Vungle.init is never
                // reached for this worker.
                if (placementReferenceId.isNullOrBlank()) {
                    val msg = "${logPrefix()}: init is failed. placement_id is empty"
                    LogUtil.debug("adfurikun", msg)
                    notifyInitFail(msg)
                    return@applicationId
                }

                // These calls are wrapped so that if the linked Vungle library lacks these
                // methods, the NoSuchMethodError is swallowed and SDK init still runs.
                try {
                    // COPPA status is sent only for a known age above 0, for example age 10 gives
                    // true and age 20 gives false, while an age of 0 or less sends nothing.
                    val commonUserAge = AdfurikunMovieOptions.getCommonUserAge()
                    val isUnderThirteen = commonUserAge < 13
                    commonUserAge
                        .takeIf { it > 0 }
                        ?.also { Vungle.updateUserCoppaStatus(isUnderThirteen) }

                    // Consent is forwarded only when the app has set it: true maps to OPTED_IN,
                    // false to OPTED_OUT, and null leaves Vungle's consent untouched.
                    val userConsent = AdfurikunMovieOptions.getHasUserConsent()
                    val consentMessageVersion = "3.14.0"
                    userConsent?.also {
                        if (it) {
                            Vungle.updateConsentStatus(Vungle.Consent.OPTED_IN, consentMessageVersion)
                        } else {
                            Vungle.updateConsentStatus(Vungle.Consent.OPTED_OUT, consentMessageVersion)
                        }
                    }
                } catch (ex: NoSuchMethodError) {
                }

                // SDK初期化
                if (!Vungle.isInitialized()) {
                    // The shared state is marked INITIALIZING before init starts, and every
                    // InitCallback path below sets it back to NOTHING.
                    FileUtil.saveAdnwState(context(), adNetworkKey, FileUtil.AdnwState.INITIALIZING)
                    Vungle.init(applicationId, nowActivity.applicationContext, object : InitCallback {
                        override fun onSuccess() {
                            FileUtil.saveAdnwState(context(), adNetworkKey, FileUtil.AdnwState.NOTHING)
                            LogUtil.debug("adfurikun", "${logPrefix()}: InitCallback.onSuccess")
                            // A fresh AdConfig is built on each successful init, with the back
                            // button disabled and immersive mode on.
                            adConfig = AdConfig()
                            adConfig?.run {
                                // 端末モーダルキーを無効化
                                setBackButtonImmediatelyEnabled(false)
                                // 全画面表示
                                setImmersiveMode(true)
                            }
                        }

                        override fun onError(e: VungleException?) {
                            FileUtil.saveAdnwState(context(), adNetworkKey, FileUtil.AdnwState.NOTHING)
                            LogUtil.debug_e("adfurikun", "${logPrefix()}: InitCallback.onError, reason: ${e?.getLocalizedMessage()}")
                        }

                        override fun onAutoCacheAdAvailable(placementId: String) {
                            FileUtil.saveAdnwState(context(), adNetworkKey, FileUtil.AdnwState.NOTHING)
                            LogUtil.debug("adfurikun", "${logPrefix()}: InitCallback.onAutoCacheAdAvailable")
                        }
                    })

                }
            } ?: run {
                val msg = "${logPrefix()}: init is failed. application_id is empty"
                LogUtil.debug("adfurikun", msg)
                notifyInitFail(msg)
            }

        }
    }

    /**
     * Both application_id and placement_reference_id must pass isAdNetworkParamsValid. A null
     * bundle or any exception while reading it gives false.
     */
    override fun isCheckParams(params: Bundle?): Boolean {
        params ?: return false
        try {
            @Suppress("RedundantNullableReturnType")
            val applicationId: String? = params.getString("application_id")
            @Suppress("RedundantNullableReturnType")
            val placementReferenceId: String? = params.getString("placement_reference_id")

            if (isAdNetworkParamsValid(applicationId)
                && isAdNetworkParamsValid(placementReferenceId)) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    override fun isPrepared(): Boolean {
        val isPrepared = mBannerView != null
        LogUtil.debug("adfurikun", "${logPrefix()}: try isPrepared: $isPrepared")
        return isPrepared
    }

    /**
     * Only the first play after a load renders the ad and starts viewability checking, and later
     * calls are ignored through the played flag. Without a loaded view, a play failure is reported
     * instead.
     */
    override fun play() {
        if (mBannerView != null) {
            if (!isPlayed()) {
                setPlayed(true)

                // バナー表示
                mBannerView?.renderAd()

                createViewableChecker()
            }
        } else {
            notifyMovieFailed(AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_PLAY_FAILURE))
        }
    }

    /**
     * Resets the retry budget so that each new preload gets the full retry timeout in postPreload.
     */
    override fun preload() {
        setRetryCount(0)
        postPreload()
    }

    /**
     * Loads only when Vungle is initialized and no load is running. Otherwise it reschedules
     * itself on the main thread every 3 seconds until retryCount × 3000 ms reaches
     * retryTimeoutSeconds × 1000 ms. For example, a 30-second timeout allows counts 0 through 9,
     * so up to 10 retries.
     */
    private fun postPreload() {
        if (Vungle.isInitialized() && !mIsLoading) {
            placementReferenceId?.let {
                // Rectangle placements request the MREC size and all others request the standard
                // banner size. The same config is used for both the load and getBanner.
                val vungleAdSize = if (isRectangleAd()) {
                    AdConfig.AdSize.VUNGLE_MREC
                } else {
                    AdConfig.AdSize.BANNER
                }
                val bannerAdConfig = BannerAdConfig(vungleAdSize)

                val loadAdCallback = object : LoadAdCallback {
                    override fun onAdLoad(placementReferenceId: String) {
                        mIsLoading = false

                        // バナー設定
                        mBannerView = Banners.getBanner(it, bannerAdConfig, object : PlayAdCallback {
                            override fun onAdViewed(placementId: String) {
                            }
                            override fun onAdEnd(placementId: String) {
                            }
                            override fun onAdEnd(placementId: String, wasSuccessfulView: Boolean, wasCallToActionClicked: Boolean) {
                            }
                            override fun onAdClick(placementId: String) {
                                LogUtil.debug("adfurikun", "${logPrefix()}: PlayAdCallback.onAdClick")
                                notifyClick()
                            }
                            override fun onAdRewarded(placementId: String) {
                            }
                            override fun onAdLeftApplication(placementId: String) {
                                LogUtil.debug("adfurikun", "${logPrefix()}: PlayAdCallback.onAdLeftApplication")
                            }
                            override fun creativeId(creativeId: String) {
                                LogUtil.debug("adfurikun", "${logPrefix()}: PlayAdCallback.creativeId, creativeId:${creativeId}")
                            }
                            override fun onAdStart(placementId: String) {
                            }
                            override fun onError(placementId: String, exception: VungleException?) {
                            }
                        })

                        val mediaType = AdNetworkWorkerCommon.MediaType.Image

                        // The ad info type follows isRectangleAd, the same check that chose the ad
                        // size.
                        val vungleBannerAdInfo = if (isRectangleAd()) {
                            AdfurikunRectangleAdInfo(this@BannerWorker_6006, adNetworkKey, it)
                        } else {
                            AdfurikunBannerAdInfo(this@BannerWorker_6006, adNetworkKey, it)
                        }
                        vungleBannerAdInfo.mediaTypeStatus = mediaType.name
                        notifyLoadSuccess(vungleBannerAdInfo)

                        LogUtil.debug("adfurikun", "${logPrefix()}: LoadAdCallback.onAdLoad placementReferenceId:$placementReferenceId")
                    }

                    override fun onError(placementReferenceId: String, exception: VungleException?) {
                        mIsLoading = false

                        val errorMessage = exception?.localizedMessage
                        LogUtil.debug_e("adfurikun", "${logPrefix()}: LoadAdCallback.onError placementReferenceId:$placementReferenceId")
                        LogUtil.debug_e("adfurikun", exception.toString())
                        // sendError receives 0 when the exception or its code is missing, but
                        // AdNetworkError receives the nullable code as is.
                        sendError(adNetworkKey, exception?.exceptionCode ?: 0, errorMessage)
                        notifyLoadFail(AdNetworkError(adNetworkKey, exception?.exceptionCode, errorMessage))
                    }
                }
                // super.preload runs before the loading flag is set and the request is sent, so
                // the base class records the preload before any callback can fire.
                super.preload()
                mIsLoading = true
                Banners.loadBanner(it, bannerAdConfig, loadAdCallback)
            }
        } else {
            if (retryCount() * 3_000L < retryTimeoutSeconds() * 1_000L) {
                setRetryCount(retryCount() + 1)
                // The retry clears mIsLoading before calling postPreload again. This lets a retry
                // that was scheduled because a load was still running start a new load.
                AdfurikunSdk.runOnMainThread(Runnable {
                    mIsLoading = false
                    postPreload()
                }, 3_000)
                LogUtil.detail("adfurikun", "${logPrefix()}: !isInitialized() Retry")
            } else {
                LogUtil.detail("adfurikun", "${logPrefix()}: Retry Time Out")
            }
        }
    }

    override fun destroy() {
        super.destroy()

        // The Vungle ad is destroyed before the reference is dropped. After this, isPrepared is
        // false and getNativeAdView returns null.
        mBannerView?.destroyAd()
        mBannerView = null
    }

    override val adNetworkKey: String
        get() = "6006"

    override fun getAdNetworkName(): String {
        return "Vungle"
    }

    override fun isProvideTestMode(): Boolean {
        return false
    }

    override fun getNativeAdView(): View? {
        return mBannerView
    }

    companion object
}
