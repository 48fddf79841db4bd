/*
 * Connects the FiveAd native ad SDK to the LightAdWorker flow for ad network key 6018. initWorker
 * reads app_id and slot_id from the options and initializes FiveAd only if it is not yet
 * initialized. preload then creates a FiveAdNative for the slot on the UI thread, retrying every 3
 * seconds until the SDK is ready or the timeout passes. Two lazily built listeners connect the SDK
 * to the base worker. The load listener wraps a loaded ad in FiveParts inside a native or
 * rectangle ad info. The view listener forwards click, impression, start, finish and error events
 * to the base worker's notify methods.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View

import com.elvovia.ad.CreativeType
import com.elvovia.ad.FiveAd
import com.elvovia.ad.FiveAdConfig
import com.elvovia.ad.FiveAdErrorCode
import com.elvovia.ad.FiveAdFormat
import com.elvovia.ad.FiveAdInterface
import com.elvovia.ad.FiveAdLoadListener
import com.elvovia.ad.FiveAdNative
import com.elvovia.ad.FiveAdState
import com.elvovia.ad.FiveAdViewEventListener

import java.util.EnumSet

internal class LightAdWorker_6018 : LightAdWorker() {

    companion object {}

    override fun getAdNetworkName(): String {
        return "Five Custom"
    }

    override fun getAdNetworkKey(): String {
        return "6018"
    }

    /**
     * Lets mIsTestMode take effect when initWorker builds the FiveAd configuration.
     */
    override fun isProvideTestMode(): Boolean {
        return true
    }

    /**
     * Set only in initWorker, and only when app_id is present. preloadWithRetry will not load
     * while this is null or blank.
     */
    private var slotId: String? = null
    /**
     * Replaced each time a load starts. Its state drives both isPrepared and the guard in
     * preloadWithRetry.
     */
    private var fiveAdNative: FiveAdNative? = null

    /**
     * Built once and cached, so every FiveAdNative gets the same instance. destroy clears the
     * cache, so a later call builds a new one.
     */
    private fun getLoadListener(): FiveAdLoadListener {
        if (loadListener == null) {
            loadListener = object : FiveAdLoadListener {
                override fun onFiveAdLoad(fiveAdInterface: FiveAdInterface) {
                    val targetSlotId = fiveAdInterface.slotId
                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdLoadListener.onFiveAdLoad slotId:${targetSlotId}")
                    // Uses whatever fiveAdNative holds when the callback runs, together with the
                    // slot id reported by the callback.
                    val fiveParts = FiveParts(worker = this@LightAdWorker_6018, fiveAdNative = fiveAdNative)
                    // Native ads also record their media type: MOVIE maps to Movie, IMAGE to
                    // Image, and anything else to Unknown. Other ads are reported as rectangle
                    // info without a media type.
                    if (isNativeAd()) {
                        notifyLoadSuccess(
                            AdfurikunNativeAdInfo(
                                null,
                                getAdNetworkKey(),
                                targetSlotId,
                                fiveParts).apply {
                                mediaTypeStatus = when (fiveAdInterface.creativeType) {
                                    CreativeType.MOVIE -> AdNetworkWorkerCommon.MediaType.Movie.name
                                    CreativeType.IMAGE -> AdNetworkWorkerCommon.MediaType.Image.name
                                    else -> AdNetworkWorkerCommon.MediaType.Unknown.name
                                }
                            }
                        )
                    } else {
                        notifyLoadSuccess(
                            AdfurikunRectangleAdInfo(
                                null,
                                getAdNetworkKey(),
                                targetSlotId,
                                fiveParts))
                    }
                }

                override fun onFiveAdLoadError(fiveAdInterface: FiveAdInterface, errorCode: FiveAdErrorCode) {
                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdLoadListener.onFiveAdLoadError slotId:${fiveAdInterface.slotId}, errorCode: ${errorCode.value}")
                    // already loaded, don't do anything.
                    if (fiveAdNative?.state == FiveAdState.LOADED) {
                        return
                    }
                    // Reached only when the current native ad is not LOADED. The Five error code
                    // value is passed on.
                    notifyLoadFail(AdNetworkError(getAdNetworkKey(), errorCode.value))
                }
            }
        }
        return loadListener as FiveAdLoadListener
    }

    private var loadListener: FiveAdLoadListener? = null

    /**
     * Cached the same way as the load listener and cleared by destroy.
     */
    private fun getViewEventListener(): FiveAdViewEventListener {
        if (viewEventListener == null) {
            viewEventListener = object : FiveAdViewEventListener {
                override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdViewEventListener.onFiveAdClick")
                    notifyClick()
                }

                override fun onFiveAdClose(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdViewEventListener.onFiveAdClose")
                }

                override fun onFiveAdImpression(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdViewEventListener.onFiveAdImpression")
                    // Impression starts viewability checking. pause stops it and resume starts it
                    // again.
                    startViewableChecker()
                }

                override fun onFiveAdPause(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdViewEventListener.onFiveAdPause")
                }

                override fun onFiveAdRecover(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdViewEventListener.onFiveAdRecover")
                }

                override fun onFiveAdReplay(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdViewEventListener.onFiveAdReplay")
                    setReplayed(true)
                }

                override fun onFiveAdResume(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdViewEventListener.onFiveAdResume")
                }

                override fun onFiveAdStall(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdViewEventListener.onFiveAdStall")
                }

                override fun onFiveAdStart(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdViewEventListener.onFiveAdStart: slotId:${fiveAdInterface.slotId}")
                    // Start and view-through notifications are skipped while play notifications
                    // are suppressed. Click and error notifications are not.
                    if (isPlayNotifySuppressed()) {
                        return
                    }
                    notifyStart()
                }

                override fun onFiveAdViewError(fiveAdInterface: FiveAdInterface, errorCode: FiveAdErrorCode) {
                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdViewEventListener.onFiveAdViewError slotId:${fiveAdInterface.slotId}, errorCode:${errorCode.value}")
                    // A view error is reported through notifyLoadFail, the same path as a load
                    // error.
                    notifyLoadFail(AdNetworkError(getAdNetworkKey(), errorCode.value))
                }

                override fun onFiveAdViewThrough(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${logTag()}: FiveAdViewEventListener.onFiveAdViewThrough")
                    if (isPlayNotifySuppressed()) {
                        return
                    }
                    notifyPlayFinished(true)
                }
            }
        }
        return viewEventListener as FiveAdViewEventListener
    }

    private var viewEventListener: FiveAdViewEventListener? = null

    override fun getAdView(): View? {
        return null
    }

    /**
     * Without an activity this returns before anything is set, including the package name. A
     * missing app_id or blank slot_id only logs, but package_name is still set at the end.
     */
    override fun initWorker() {
        LogUtil.debug("adfurikun", "${logTag()}: init")
        val activity = getActivity() ?: return
        val appId = getOptions()?.getString("app_id")
        if (appId != null) {
            slotId = getOptions()?.getString("slot_id")
            if (!slotId.isNullOrBlank()) {
                // Setup runs only while FiveAd.isInitialized() is false. When it is true, this worker's app_id
                // and test flag are not applied.
                if (!FiveAd.isInitialized()) {
                    // FiveAd SDKを初期化する。アプリ起動時に一度だけ行う。
                    val fiveAdConfig = FiveAdConfig(appId).apply {
                        // Registers the three formats the SDK may serve.
                        formats = EnumSet.of(
                            FiveAdFormat.VIDEO_REWARD,
                            FiveAdFormat.W320_H180,
                            FiveAdFormat.CUSTOM_LAYOUT
                        )
                        // The global ad network test mode overrides this worker's own test flag.
                        isTest = if (AdfurikunSdk.isAdNetworkTestMode()) true else mIsTestMode
                    }
                    FiveAd.initialize(activity, fiveAdConfig)
                    FiveAd.getSingleton().apply {
                        // Records the SDK version for logging and reporting.
                        mSdkVersion = "${sdkVersion}"
                    }
                    LogUtil.debug("adfurikun", "${logTag()}: >>>>>> sdk_version:${mSdkVersion}")
                }
            } else {
                LogUtil.debug_e("adfurikun", "${logTag()}: init is failed. slot_id is empty")
            }
        } else {
            LogUtil.debug_e("adfurikun", "${logTag()}: init is failed. app_id is empty")
        }
        setPackageName(getOptions()?.getString("package_name"))
    }

    override fun changeAdSize(width: Int, height: Int) {
    }

    override fun play() { }

    /**
     * Requires both app_id and slot_id to pass validation. A null bundle or any exception gives
     * false.
     */
    override fun isCheckParams(bundle: Bundle?): Boolean {
        return try {
            bundle?.run {
                isAdNetworkParamsValid(getString("app_id")) && isAdNetworkParamsValid(getString("slot_id"))
            } ?:false
        } catch (e: Exception) {
            false
        }
    }

    override fun isPrepared(): Boolean {
        val isPrepared = fiveAdNative?.state == FiveAdState.LOADED
        LogUtil.debug("adfurikun", "${logTag()}: try isPrepared: ${isPrepared}")
        return isPrepared
    }

    /**
     * Dropping the cached listeners means a reused worker builds new ones on its next load.
     */
    override fun destroy() {
        super.destroy()
        fiveAdNative = null
        loadListener = null
        viewEventListener = null
    }

    override fun pause() {
        stopViewableChecker()
        super.pause()
    }

    /**
     * Resets the retry count so each preload gets the full timeout budget.
     */
    override fun preload() {
        setRetryCount(0)
        preloadWithRetry()
    }

    override fun resume() {
        super.resume()
        startViewableChecker()
    }

    /**
     * Retries while retryCount × 3000 ms stays below the timeout. For example, with a 10 s timeout
     * the checks at counts 0, 1, 2 and 3 (0, 3000, 6000 and 9000 ms) each schedule a retry. At
     * count 4, 12000 ms is not below the limit, so the load fails about 12 s after preload.
     */
    private fun preloadWithRetry() {
        val activity = getActivity() ?: return
        if (FiveAd.isInitialized() && !slotId.isNullOrBlank()) {
            // A null native ad is treated as NOT_LOADED. A load already in progress or finished is
            // left alone, so repeated preload calls do not start a second request.
            when (fiveAdNative?.state ?: FiveAdState.NOT_LOADED) {
                FiveAdState.LOADING, FiveAdState.LOADED -> {
                    return
                }
                else -> {
                    try {
                        // The FiveAdNative is created and loaded on the UI thread. Only an
                        // exception from scheduling that work is reported here as a load failure.
                        activity.runOnUiThread(object : Runnable {
                            override fun run() {
                                // The new instance replaces any earlier one, which was in neither
                                // the LOADING nor the LOADED state.
                                fiveAdNative = FiveAdNative(activity, slotId)
                                fiveAdNative?.let {
                                    it.setLoadListener(getLoadListener())
                                    it.setViewEventListener(getViewEventListener())
                                    it.loadAdAsync()
                                }
                            }
                        })
                    } catch (e: Exception) {
                        notifyLoadFail(AdNetworkError(getAdNetworkKey()))
                    }
                }
            }
        } else if (retryCount() * 3000L < timeoutSeconds() * 1000L) {
            // retry until the SDK is initialized.
            setRetryCount(retryCount() + 1)
            AdfurikunSdk.runOnMainThread(object : Runnable{
                override fun run() {
                    // Clears the base worker's loading flag before trying again.
                    mIsLoading = false
                    preloadWithRetry()
                }
            }, 3000)
            LogUtil.detail("adfurikun", "${logTag()}: !isInitialized() Retry")
        } else {
            // Reported without an error code once the retry budget is used up.
            notifyLoadFail(AdNetworkError(getAdNetworkKey()))
            LogUtil.detail("adfurikun", "${logTag()}: Retry Time Out")
        }
    }

}
