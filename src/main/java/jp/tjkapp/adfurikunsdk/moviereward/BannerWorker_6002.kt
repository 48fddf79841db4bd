/*
 * Adapts an AdColony banner ad view to the SDK's BannerWorker contract. initWorker configures
 * AdColony with the app_id and either the all_zones list or the single zone_id. preload requests a
 * banner-sized or 300x250 view for zoneId through one shared listener. onRequestFilled keeps the
 * view and reports success with banner or rectangle info; a no-fill reports failure. isPrepared
 * and getNativeAdView both rely on the kept view, play starts viewability checking once, and
 * destroy releases the view.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyAppOptions
import com.adcolony.sdk.AdColonyZone

/**
 * AdColony Native Ad Worker
 */
open class BannerWorker_6002 : BannerWorker() {

    /**
     * Set by initWorker; preload requests nothing while it is null or blank.
     */
    private var zoneId: String? = null
    /**
     * Set only by onRequestFilled; non-null means an ad is ready to show.
     */
    private var mBannerView: AdColonyAdView? = null
    private var adListener: AdColonyAdViewListener? = null

    override fun destroy() {
        super.destroy()

        // Destroys the AdColony view before dropping the reference.
        mBannerView?.run {
            destroy()
        }

        mBannerView = null
    }

    /**
     * Built on first call and returned on every later call, so all requests share one listener.
     */
    fun getAdListener(): AdColonyAdViewListener {
        if (adListener == null) {
            adListener = object : AdColonyAdViewListener() {

                override fun onClicked(adColonyAdView: AdColonyAdView?) {
                    super.onClicked(adColonyAdView)
                    LogUtil.debug("adfurikun", logPrefix() + ": onClicked")

                    // Clicks are the only interaction forwarded to the SDK; the other callbacks
                    // just log.
                    notifyClick()
                }

                override fun onClosed(adColonyAdView: AdColonyAdView?) {
                    super.onClosed(adColonyAdView)
                    LogUtil.debug("adfurikun", logPrefix() + ": onClosed")
                }

                override fun onLeftApplication(adColonyAdView: AdColonyAdView?) {
                    super.onLeftApplication(adColonyAdView)
                    LogUtil.debug("adfurikun", logPrefix() + ": onLeftApplication")
                }

                override fun onOpened(adColonyAdView: AdColonyAdView?) {
                    super.onOpened(adColonyAdView)
                    LogUtil.debug("adfurikun", logPrefix() + ": onOpened")
                }

                override fun onRequestFilled(adColonyAdView: AdColonyAdView) {
                    LogUtil.debug("adfurikun", logPrefix() + ": onRequestFilled")
                    mBannerView = adColonyAdView
                    // Clearing the flag lets the next preload issue a new request.
                    mIsLoading = false
                    // The info type follows the same isRectangleAd() check that picked the requested
                    // size in preload.
                    val adFurikunAdInfo: AdfurikunNativeAdInfo = if (isRectangleAd()) {
                        // 特殊枠フォーマット(300x250)が指定された場合はこちらのパターン
                        AdfurikunRectangleAdInfo(this@BannerWorker_6002, adNetworkKey,
                                adColonyAdView.zoneId)
                    } else {
                        AdfurikunBannerAdInfo(this@BannerWorker_6002, adNetworkKey, adColonyAdView.zoneId)
                    }
                    notifyLoadSuccess(adFurikunAdInfo)
                }

                override fun onRequestNotFilled(zone: AdColonyZone?) {
                    super.onRequestNotFilled(zone)
                    LogUtil.debug("adfurikun", logPrefix() + ": onRequestNotFilled")
                    // Cleared on no-fill as well, so preload can retry.
                    mIsLoading = false

                    // ロード失敗情報の送信
                    sendLoadFail(adNetworkKey, errorMessage = "no fill")

                    // ロード失敗時の通知
                    notifyLoadFail(AdNetworkError(adNetworkKey, errorMessage = "no fill"))
                }
            }
        }
        return adListener as AdColonyAdViewListener
    }

    override fun getNativeAdView(): View? {
        return mBannerView
    }

    override fun initWorker() {
        LogUtil.debug("adfurikun", logPrefix() + ": init")

        // With no Activity, nothing is configured and no init failure is reported.
        val activity = getActivity()
        if (activity != null) {
            // 初期化に必要な情報の取得
            val appId = getOptions()?.getString("app_id")
            if (appId != null) {
                val adColonyAppOptions = AdColonyAppOptions()

                var isInit = false
                // all_zones takes priority. If it is present and non-empty, the single zone_id is
                // not used for configure.
                val allZones = getOptions()?.getStringArray("all_zones")
                if (allZones != null && allZones.isNotEmpty()) {
                    AdColony.configure(activity, adColonyAppOptions, appId, *allZones)
                    isInit = true
                }

                // Read even when all_zones was used, because preload always requests by this
                // single zone.
                zoneId = getOptions()?.getString("zone_id")

                val zoneId = this.zoneId

                /*
                 * Is not called AdColony.configure()
                 */
                if (!(isInit || zoneId == null || zoneId.isBlank())) {
                    // zone_idが設定されていれば、初期化
                    AdColony.configure(activity, adColonyAppOptions, appId, zoneId)
                    isInit = true
                }

                // Read whether or not configure ran.
                mSdkVersion = AdColony.getSDKVersion()

                LogUtil.debug("adfurikun", logPrefix() + ": >>>>>> sdk_version:" + mSdkVersion)

                // zoneIdとallZoneのどちらも指定されていなかった場合
                if (!isInit) {
                    val msg = logPrefix() + ": init is failed. zone_id & all_zones is empty"
                    LogUtil.debug_e("adfurikun", msg)
                    notifyInitFail(msg)
                }
            } else {
                val msg = logPrefix() + ": init is failed. app_id is empty"
                LogUtil.debug_e("adfurikun", msg)
                notifyInitFail(msg)
            }
        }
    }

    override fun isCheckParams(bundle: Bundle?): Boolean {
        var result = false
        try {
            if (bundle != null) {
                // Both app_id and zone_id must pass; all_zones is not checked here. A null bundle
                // or an exception gives false.
                result = isAdNetworkParamsValid(bundle.getString("app_id")) &&
                        isAdNetworkParamsValid(bundle.getString("zone_id"))
            }
        } catch (e: Exception) {
            result = false
        }

        return result
    }

    override fun isProvideTestMode(): Boolean {
        // No test mode is offered for this network.
        return false
    }

    override fun isPrepared(): Boolean {
        val isPrepared = mBannerView != null

        LogUtil.debug("adfurikun", logPrefix() + ": try isPrepared: " + isPrepared)

        return isPrepared
    }

    override fun play() {
        if (mBannerView != null) {
            // The played flag ensures the viewability checker is created only once per loaded
            // view.
            if (!isPlayed()) {
                setPlayed(true)
                createViewableChecker()
            }
        } else {
            // Calling play before any fill reports a playback failure instead.
            notifyMovieFailed(AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_PLAY_FAILURE))
        }
    }

    override fun preload() {
        // The loading flag blocks overlapping requests until a fill or no-fill callback clears it.
        if (!mIsLoading) {
            val zone_id = zoneId
            if (zone_id != null && !zone_id.isBlank()) {
                super.preload()
                mIsLoading = true
                // Size follows isRectangleAd(): the medium rectangle for that format, otherwise
                // the standard banner.
                AdColony.requestAdView(zone_id, getAdListener(), if (isRectangleAd()) AdColonyAdSize.MEDIUM_RECTANGLE else AdColonyAdSize.BANNER)
            } else {
                LogUtil.debug("adfurikun", logPrefix() + ": preload - zone_id is null. can not init")
            }
        } else {
            LogUtil.debug("adfurikun", logPrefix() + ": preload - already loading... skip")
        }
    }

    override val adNetworkKey: String
        get() = "6002"

    override fun getAdNetworkName(): String = "AdColony"

    companion object
}
