/*
 * Connects the FiveAd SDK to the mediation worker under network key "6018". initWorker reads
 * app_id and slot_id from the options and sets up the FiveAd singleton once. preload then drives
 * postPreload, which builds a FiveAdNative on the UI thread, attaches the two cached listeners and
 * starts an async load, retrying every 3 seconds while the SDK or slot ID is not ready. The load
 * listener reports success as native or rectangle ad info wrapping FiveParts, and the view
 * listener relays clicks, impressions, starts and view-throughs to the base worker. destroy drops
 * the ad object and both listeners.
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

internal class NativeAdWorker_6018 : NativeAdWorker() {

    /**
     * The current ad object. postPreload replaces it on each new load, isPrepared and postPreload
     * read its state, and destroy clears it.
     */
    private var fiveAdNative:FiveAdNative? = null
    /**
     * Created on first use by getLoadListener and then reused for every FiveAdNative built by this
     * worker.
     */
    private var loadListener: FiveAdLoadListener?=null
    private var viewEventListener:FiveAdViewEventListener? = null
    /**
     * Set by initWorker from the "slot_id" option. postPreload will not build an ad object while
     * this is null or blank.
     */
    private var slotId:String ? = null
    override fun getAdNetworkKey(): String {
        return "6018"
    }

    override fun getAdNetworkName(): String {
        return "Five Custom"
    }

    /**
     * Creates the listener only when the field is null, so repeated preloads attach the same
     * instance.
     */
    private fun getLoadListener(): FiveAdLoadListener{
        if (loadListener == null){
            loadListener = object : FiveAdLoadListener {
                override fun onFiveAdLoad(fiveAdInterface: FiveAdInterface) {
                    val slot = fiveAdInterface.slotId
                    LogUtil.debug("adfurikun", "${getWorkerName()}: FiveAdLoadListener.onFiveAdLoad slotId:${slot}")
                    // isNativeAdType decides which info type is reported. Both types wrap
                    // FiveParts around the fiveAdNative current at callback time.
                    if (isNativeAdType){
                        // Maps the creative type to a MediaType name: MOVIE gives "Movie", IMAGE
                        // gives "Image", and any other type gives "Unknown".
                        notifyLoadSuccess(AdfurikunNativeAdInfo(this@NativeAdWorker_6018, adNetworkKey, slot, FiveParts(this@NativeAdWorker_6018, fiveAdNative = fiveAdNative)).also { info->
                            info.mediaTypeStatus = when(fiveAdInterface.creativeType ) {
                                CreativeType.MOVIE -> AdNetworkWorkerCommon.MediaType.Movie.name
                                CreativeType.IMAGE -> AdNetworkWorkerCommon.MediaType.Image.name
                                else ->AdNetworkWorkerCommon.MediaType.Unknown.name
                            }
                        })

                    }else{
                        notifyLoadSuccess(AdfurikunRectangleAdInfo(this@NativeAdWorker_6018, adNetworkKey, slot, FiveParts(this@NativeAdWorker_6018, fiveAdNative = fiveAdNative)))
                    }
                }

                override fun onFiveAdLoadError(fiveAdInterface: FiveAdInterface, fiveAdErrorCode: FiveAdErrorCode) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: FiveAdLoadListener.onFiveAdLoadError slotId:${fiveAdInterface.slotId}, errorCode: ${fiveAdErrorCode.value}")
                    // The failure is reported only if the current object is not LOADED, so an
                    // error arriving after a successful load does not turn into a load failure.
                    if (FiveAdState.LOADED != fiveAdNative?.state) {
                        sendLoadFail(adNetworkKey, fiveAdErrorCode.value)
                        notifyLoadFail(AdNetworkError(adNetworkKey, fiveAdErrorCode.value))
                    }
                }
            }
        }
        // The field was assigned just above when it was null, so the cast returns the cached
        // instance.
        return loadListener as FiveAdLoadListener

    }

    private fun getViewEventListener(): FiveAdViewEventListener{
        if (viewEventListener == null){
            viewEventListener = object : FiveAdViewEventListener {
                override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: FiveAdViewEventListener.onFiveAdClick")

                    notifyClick()
                }

                override fun onFiveAdClose(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: FiveAdViewEventListener.onFiveAdClose")
                }

                override fun onFiveAdImpression(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: FiveAdViewEventListener.onFiveAdImpression")

                    // An impression is what starts viewability tracking for this ad.
                    createViewableChecker()
                }

                override fun onFiveAdPause(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: FiveAdViewEventListener.onFiveAdPause")
                }

                override fun onFiveAdRecover(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: FiveAdViewEventListener.onFiveAdRecover")
                }

                override fun onFiveAdReplay(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: FiveAdViewEventListener.onFiveAdReplay")
                    // Only sets the flag; a replay sends no start or finish notification from
                    // here.
                    replayed = true
                }

                override fun onFiveAdResume(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: FiveAdViewEventListener.onFiveAdResume")
                }

                override fun onFiveAdStall(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: FiveAdViewEventListener.onFiveAdStall")
                }

                override fun onFiveAdStart(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: FiveAdViewEventListener.onFiveAdStart: slotId:${fiveAdInterface.slotId}")
                    // Start is reported only while movieStarted is false, so repeated start
                    // callbacks do not notify again once the flag is set.
                    if (!movieStarted) {
                        notifyMovieStart()
                    }
                }

                override fun onFiveAdViewError(fiveAdInterface: FiveAdInterface, fiveAdErrorCode: FiveAdErrorCode) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: FiveAdViewEventListener.onFiveAdViewError slotId:${fiveAdInterface.slotId}, errorCode:${fiveAdErrorCode.value}")
                    // A view error is sent as a load-fail event only; notifyLoadFail is not
                    // called.
                    sendLoadFail(adNetworkKey, fiveAdErrorCode.value)
                }

                override fun onFiveAdViewThrough(fiveAdInterface: FiveAdInterface) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: FiveAdViewEventListener.onFiveAdViewThrough")
                    // Finish is reported only for a movie whose start was reported.
                    if (movieStarted) {
                        notifyMovieFinish(true)
                    }
                }
            }
        }
        return viewEventListener as FiveAdViewEventListener
    }

    /**
     * After this, the next load builds fresh listeners through the lazy getters.
     */
    override fun destroy() {
        super.destroy()
        fiveAdNative = null
        loadListener = null
        viewEventListener=null
    }

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${getWorkerName()}: init")
        activity?.let { activity ->
            val appId = getOptions()?.getString("app_id")
            // Without app_id, init fails and slot_id is never read. package_name is still read
            // below.
            if (appId == null) {
                val errorStr = getWorkerName() + ": init is failed. app_id is empty"
                LogUtil.debug_e("adfurikun", errorStr)
                notifyInitFail(errorStr)
            } else {
                slotId = getOptions()?.getString("slot_id")
                // A blank slot_id fails just like a missing one, and the SDK is left
                // uninitialized.
                if (slotId.isNullOrBlank()) {
                    val errorStr = getWorkerName() + ": init is failed. slot_id is empty"
                    LogUtil.debug_e("adfurikun", errorStr)
                    notifyInitFail(errorStr)
                } else {
                    // The singleton is initialized only once, so the formats and test flag from
                    // the first worker to get here stay in effect for all later workers.
                    if (!FiveAd.isInitialized()) {
                        val config = FiveAdConfig(appId)
                        config.formats = EnumSet.of(
                            FiveAdFormat.VIDEO_REWARD,
                            FiveAdFormat.W320_H180,
                            FiveAdFormat.CUSTOM_LAYOUT
                        )
                        // Test ads are requested when the global network test mode is on, and
                        // otherwise only when this worker's mIsTestMode is set.
                        config.isTest = if (AdfurikunSdk.isAdNetworkTestMode()) true else mIsTestMode
                        FiveAd.initialize(activity, config)
                    }
                    val fad = FiveAd.getSingleton()
                    mSdkVersion = fad.sdkVersion.toString()
                    LogUtil.debug("adfurikun", "${getWorkerName()}: >>>>>> sdk_version:${mSdkVersion}")

                }
            }
            packageName = getOptions()?.getString("package_name")

        }
    }


    override fun isCheckParams(bundle: Bundle?): Boolean {
        return try {
            // Both keys must pass isAdNetworkParamsValid. A null bundle or any exception gives
            // false.
            bundle?.let { isAdNetworkParamsValid(it.getString("app_id")) && isAdNetworkParamsValid(it.getString("slot_id")) } ?: false
        } catch (ex: Exception) {
            false
        }
    }

    override fun isPrepared(): Boolean {
        // Only LOADED counts as prepared; an ad still LOADING reports false.
        val isPrepared = fiveAdNative?.state ==FiveAdState.LOADED
        LogUtil.debug("adfurikun", "${getWorkerName()}: try isPrepared: ${isPrepared}")
        return isPrepared
    }

    override fun preload() {
        // Resetting retryCount gives each explicit preload a full retry budget.
        retryCount =0
        postPreload()
    }

    override fun play() {

    }

    private fun postPreload() {
        activity?.let { activity->
            if (FiveAd.isInitialized() && !slotId.isNullOrBlank()) {
                // A null ad object is treated as NOT_LOADED, so the first call always builds one.
                when (fiveAdNative?.state ?: FiveAdState.NOT_LOADED) {
                    FiveAdState.LOADED, FiveAdState.LOADING -> {
                        // Fiveの取得中・取得済みの場合は待つ
                    }
                    else -> {
                        // Only the posting of the runnable is inside this try; exceptions thrown
                        // later on the UI thread are not caught here.
                        try {
                            // The native object is built and wired on the UI thread; the listeners
                            // are attached before loadAdAsync() so that no load callback is missed.
                            activity.runOnUiThread {
                                fiveAdNative = FiveAdNative(activity, slotId)
                                fiveAdNative?.apply {
                                    super@NativeAdWorker_6018.preload() // 親クラスのpreloadを呼ぶ
                                    setLoadListener(getLoadListener())
                                    setViewEventListener(getViewEventListener())
                                    loadAdAsync()
                                }

                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            } else {
                // Elapsed retry time in ms is compared with retryLimit×1000. For example, with
                // retryLimit 30 this gives up once retryCount reaches 10, because 10×3000 ≥ 30000.
                if (retryCount * 3000L >= retryLimit * 1000L) {
                    LogUtil.detail("adfurikun", "${getWorkerName()}: Retry Time Out")
                } else {
                    retryCount++
                    AdfurikunSdk.runOnMainThread({
                        // The loading flag is cleared before each retry.
                        mIsLoading = false
                        postPreload()
                    }, 3000L)
                    LogUtil.detail("adfurikun", "${getWorkerName()}: !isInitialized() Retry")
                }
            }
        }
    }

    override fun changeAdSize(width: Int, height: Int) {

    }

    override fun getNativeAdView(): View? {
        return null
    }

    override fun isProvideTestMode(): Boolean {
        // Returning true allows the worker's test mode flag to be used in initWorker.
        return true
    }

    companion object

}
