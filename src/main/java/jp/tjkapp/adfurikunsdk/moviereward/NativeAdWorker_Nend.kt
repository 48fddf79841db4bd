/*
 * Wraps the Nend native video SDK as a native ad worker. initWorker reads the API key, spot id and
 * click action from the options and builds a loader. preload asks that loader for an ad, and the
 * loader callback stores the returned video and reports success or failure. setup then builds a
 * media view for the stored video, sized from its orientation, and attaches any views given to
 * registerClickableViews beforehand, along with a playback listener that reports start, finish and
 * errors. destroy releases the video and loader and clears the view and the clickable views.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import net.nend.android.NendAdNativeMediaView
import net.nend.android.NendAdNativeMediaViewListener
import net.nend.android.NendAdNativeVideo
import net.nend.android.NendAdNativeVideoLoader

internal open class NativeAdWorker_Nend(private val adNetworkKey: String) : NativeAdWorker() {

    companion object {
        private const val AD_NETWORK_NAME = "Nend"

        private const val KEY_API_KEY = "api_key"
        private const val KEY_SPOT_ID = "adspot_id"
        private const val KEY_CLICK_ACTION = "click_action"
    }

    /**
     * Kept from initWorker so the success callback can put it in the ad info it reports.
     */
    private var spotId: String? = null

    private var loader: NendAdNativeVideoLoader? = null
    /**
     * The loaded ad: non-null means prepared, and it also decides whether preload loads, whether a
     * new ad replaces it, and whether a failure is reported.
     */
    private var video: NendAdNativeVideo? = null
    /**
     * Created only by setup and returned as the ad view; null until setup succeeds and again after
     * destroy.
     */
    private var mediaView: NendAdNativeMediaView? = null


    private var loaderCallback: NendAdNativeVideoLoader.Callback? = null

    private var mediaViewListener: NendAdNativeMediaViewListener? = null
    /**
     * Builds the playback listener on first use and returns the same instance on every later call.
     */
    private fun getMediaViewListener(): NendAdNativeMediaViewListener {
        if (null == mediaViewListener) {
            mediaViewListener = object : NendAdNativeMediaViewListener {
                override fun onCompletePlay(adView: NendAdNativeMediaView) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: NendAdNativeMediaViewListener.onCompletePlay")
                    // Completion is reported as a finished movie only when isVideoReward() is
                    // false; otherwise this callback only logs.
                    if (!isVideoReward()) {
                        notifyMovieFinish(true)
                        setMovieFinished(true)
                    }
                }

                override fun onCloseFullScreen(mediaView: NendAdNativeMediaView) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: NendAdNativeMediaViewListener.onCloseFullScreen")
                }

                override fun onOpenFullScreen(mediaView: NendAdNativeMediaView) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: NendAdNativeMediaViewListener.onOpenFullScreen")
                }

                override fun onStartPlay(adView: NendAdNativeMediaView) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: NendAdNativeMediaViewListener.onStartPlay")
                    // mIsPlaying limits the start notice to one, even if onStartPlay fires more
                    // than once.
                    if (!mIsPlaying) {
                        notifyMovieStart()
                        mIsPlaying = true
                    }
                }

                override fun onStopPlay(adView: NendAdNativeMediaView) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: NendAdNativeMediaViewListener.onStopPlay")
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    LogUtil.debug("adfurikun",
                        "${getWorkerName()}: NendAdNativeMediaViewListener.onError errorCode: $errorCode, errorMessage: $errorMessage")

                    // A playback error is reported through the load-fail path, with the network
                    // key but no error code.
                    notifyLoadFail(AdNetworkError(adNetworkKey))
                }
            }
        }
        return mediaViewListener!!
    }

    /**
     * Created once and reused for every loadAd call made by preload.
     */
    private fun getLoaderCallback(): NendAdNativeVideoLoader.Callback {
        if (null == loaderCallback) {
            loaderCallback = object : NendAdNativeVideoLoader.Callback {
                override fun onSuccess(ad: NendAdNativeVideo) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: NendAdNativeVideoLoader.Callback.onSuccess")
                    // The first ad is always accepted; once a video is held, a later ad replaces
                    // it only if it has video.
                    if (video == null || ad.hasVideo()) {
                        video = ad

                        video?.let {
                            // A sound setting other than ENABLE or DISABLE leaves the SDK's
                            // full-screen mute setting as it was.
                            if (AdfurikunMovieOptions.soundStatus == AdfurikunSdk.Sound.ENABLE) {
                                it.setMutePlayingFullscreen(false)
                            } else if (AdfurikunMovieOptions.soundStatus == AdfurikunSdk.Sound.DISABLE) {
                                it.setMutePlayingFullscreen(true)
                            }

                            notifyLoadSuccess(AdfurikunNativeAdInfo(this@NativeAdWorker_Nend, "6009",
                                spotId, it.titleText, it.descriptionText).apply {
                                mediaTypeStatus = AdNetworkWorkerCommon.MediaType.Movie.name
                            })
                        }
                    }
                }

                override fun onFailure(errorCode: Int) {
                    LogUtil.debug("adfurikun", "${getWorkerName()}: NendAdNativeVideoLoader.Callback.onFailure errorCode: $errorCode")

                    // A failure while a video is already held is only logged, so an earlier
                    // success is not undone.
                    if (video == null) {
                        sendLoadFail(adNetworkKey, errorCode)
                        notifyLoadFail(AdNetworkError(adNetworkKey, errorCode))
                    }
                }
            }
        }
        return loaderCallback!!
    }

    /**
     * Returns a two-element array that setup and changeAdSize read as width at index 0 and height
     * at index 1.
     */
    private fun getNativeAdSize(width: Int, height: Int, videoOrientation: Int): IntArray {
        // orientation 1 is a portrait video, shown as 9:16
        return if (1 == videoOrientation) {
            Util.convertNativeAdSize9_16(width, height)
        } else {
            Util.convertNativeAdSize16_9(width, height)
        }
    }

    /**
     * Does nothing until a video is loaded and setup has created the media view.
     */
    override fun changeAdSize(width: Int, height: Int) {
        video?.let {
            getNativeAdSize(width, height, it.videoOrientation).let { size ->
                mediaView?.layoutParams = FrameLayout.LayoutParams(size[0], size[1], Gravity.CENTER)
            }
        }
    }

    override fun destroy() {
        super.destroy()

        // The video is deactivated before the loader is released, then every reference is cleared,
        // so isPrepared returns false and registerClickableViews must be called again before the
        // next setup.
        video?.deactivate()
        loader?.releaseLoader()

        video = null
        loader = null
        mediaView = null
        clickableViews = null
    }

    override fun isProvideTestMode(): Boolean = false

    override fun getAdNetworkKey(): String = adNetworkKey

    override fun getAdNetworkName(): String = AD_NETWORK_NAME

    private var clickableViews: ArrayList<View>? = null

    override fun getNativeAdView(): View? = mediaView

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${getWorkerName()}: nend init")
        // Without an activity nothing is read or created, and no init failure is reported.
        getActivity()?.let { activity ->
            val apiKey = getOptions()?.getString(KEY_API_KEY)
            spotId = getOptions()?.getString(KEY_SPOT_ID)
            // Both keys must be non-blank; otherwise init fails and loader stays null, so preload
            // loads nothing.
            if (apiKey.isNullOrBlank() || spotId.isNullOrBlank()) {
                val errorMessage = "${getWorkerName()}: init is failed. api_key or spot_id is empty"
                LogUtil.debug("adfurikun", errorMessage)
                notifyInitFail(errorMessage)
                return
            }

            // Only an exact match with LP's integer value as a string selects LP; a missing or
            // different value falls back to FullScreen.
            val clickAction =
                if (getOptions()?.getString(KEY_CLICK_ACTION) == NendAdNativeVideo.VideoClickOption.LP.intValue().toString()) {
                    NendAdNativeVideo.VideoClickOption.LP
                } else {
                    NendAdNativeVideo.VideoClickOption.FullScreen
                }

            // spotId is non-blank at this point and must parse as an integer, since toInt throws
            // otherwise.
            loader = NendAdNativeVideoLoader(
                    activity, (spotId ?: NendAdNativeVideo.VideoClickOption.FullScreen.intValue().toString()).toInt(), apiKey, clickAction)
        }
    }

    override fun isCheckParams(params: Bundle?): Boolean {
        return try {
            // The spot id only has to be present here; a blank value passes this check and is
            // rejected later in initWorker.
            params != null && isAdNetworkParamsValid(params.getString(KEY_API_KEY)) && params.getString(KEY_SPOT_ID)?.trim() != null
        } catch (e: Exception) {
            false
        }
    }

    override fun isPrepared(): Boolean = video != null

    override fun preload() {
        // Skips loading while a video is held, so calling preload after a success does nothing
        // until destroy clears the video.
        if (video == null) {
            super.preload()
            loader?.loadAd(getLoaderCallback())
        }
    }

    /**
     * Takes effect only if called before setup, because setup hands these views to the video when
     * it builds the media view.
     */
    fun registerClickableViews(views: ArrayList<View>?) {
        clickableViews = views
    }

    override fun setup(width: Int, height: Int) {
        // Needs both an activity and a loaded video; otherwise no media view is made and mediaView
        // keeps its previous value.
        getActivity()?.let { activity ->
            video?.let { video ->
                getNativeAdSize(width, height, video.videoOrientation).let { size ->
                    mediaView = NendAdNativeMediaView(activity).apply {
                        layoutParams = FrameLayout.LayoutParams(size[0], size[1], Gravity.CENTER)
                        setMedia(video)
                        clickableViews?.let { video.registerInteractionViews(it) }
                        setMediaViewListener(getMediaViewListener())
                    }
                }
            }
        }
    }
}
