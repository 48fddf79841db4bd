/*
 * Runs an in-house image reward ad: `initWorker` reads the options bundle (image URLs for the
 * current country, landing and privacy URLs, close delay, click timing and a daily playback cap)
 * and creates a download manager only when there are URLs. `preload` checks the daily cap, then
 * `downloadNextImage` walks the URLs in order, either reusing a valid cache entry or starting a
 * download. For a download, the listener callback advances the index and resumes the walk. At the
 * end of the walk, success or load failure is reported depending on whether any prepared files
 * exist. `play` hands this worker to `AdfurikunRewardAd` through a static field and starts that
 * activity; the public playback methods forward to the base-class notifications, and download
 * outcomes are sent as key/value JSON events.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Intent
import android.os.Bundle

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

class AdNetworkWorker_9998 : AdNetworkWorker() {

    /**
     * Filled in `initWorker` from the option list for the current country code; its order is the
     * download order, and `destroy` clears it.
     */
    val imageUrls = ArrayList<String>()
    var lpUrl = ""
    var privacyPolicyUrl = ""

    /**
     * Falls back to `DEFAULT_CLOSE_SEC` when the option is missing, not a number, or not positive;
     * for example "0", "-3" and "abc" all give 5.
     */
    var closeSec = DEFAULT_CLOSE_SEC
    var playedEventInterval = 0

    /**
     * Set to `ALWAYS` only when the option parses to exactly 1; "2" or a missing value gives
     * `FINISH`.
     */
    var clickValidTiming = ClickValidTiming.FINISH

    /**
     * Set to 1 only when the option parses to 1; any other value gives 0.
     */
    var adCloseBeforeTransition = 0

    /**
     * Daily cap on playbacks; 0 turns off the check in `checkFrequency`.
     */
    var playbackFrequency = 0

    /**
     * Stays null when no image URLs were configured, so `preload` then starts no download walk.
     */
    private var downloadManager: AdfurikunAdDownloadManager? = null

    private var downloadListener: AdfurikunAdDownloadManager.Listener? = null
    /**
     * Creates one listener lazily and reuses it. Each callback reports the outcome, moves to the
     * next URL and continues the walk, which is what resumes the chain after an asynchronous
     * download.
     */
    private fun getDownloadListener(): AdfurikunAdDownloadManager.Listener {
        if (downloadListener == null) {
            downloadListener = object : AdfurikunAdDownloadManager.Listener {
                override fun onDownloadFinish(response: AdfurikunAdDownloadManager.Response) {
                    if (response.isCached) {
                        sendImageRewardDownloadCache(response.contentsUrl)

                    } else if (response.isSuccess) {
                        sendImageRewardDownloadSuccess(response)

                    } else {
                        sendImageRewardDownloadFailed(response)
                    }
                    // Incremented only after the event is sent, so the "index" in success and
                    // failure events is the position of the image that just finished.
                    downloadIndex++
                    downloadNextImage()
                }
            }
        }
        return downloadListener as AdfurikunAdDownloadManager.Listener
    }

    /**
     * Position of the image being handled; reset to 0 when a preload starts, when a walk ends and
     * in `destroy`.
     */
    private var downloadIndex = 0

    // Walks the image URLs one at a time (cache hit or download), then reports the prepare result.
    @Synchronized private fun downloadNextImage() {
        // A cache hit recurses at once, while a miss starts a download and returns. For 3 URLs
        // with the first two cached, indexes 0 and 1 are handled in this call, index 2 starts a
        // download, and the listener later moves to 3 and reaches the else branch.
        if (imageUrls.size > downloadIndex) {
            downloadManager?.let { manager ->
                if (manager.setupValidAdCache(imageUrls[downloadIndex])) {
                    sendImageRewardDownloadCache(imageUrls[downloadIndex])
                    downloadIndex++
                    downloadNextImage()
                } else {
                    manager.startDownload(imageUrls[downloadIndex])
                }
            }
        } else {
            downloadIndex = 0
            // Success depends on the prepared files, not on how many URLs there were, so one
            // usable image out of several is enough.
            if (preparedAdList().isNotEmpty()) {
                notifyPrepareSuccess()

            } else {
                notifyLoadFail(AdNetworkError(getAdNetworkKey()))
            }
        }
    }

    fun preparedAdList(): ArrayList<File> {
        // Gives a new empty list when there is no download manager.
        return downloadManager?.prepareAdList ?: arrayListOf()
    }

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${logPrefix()}: init")

        // Only URLs stored under the current country code are taken; a missing key leaves the list
        // empty.
        getOptions()?.getStringArrayList(Util.currentCountryCode)?.forEach {
            imageUrls.add(it)
        }

        lpUrl = getOptions()?.getString(KEY_LP_URL) ?: ""

        privacyPolicyUrl = getOptions()?.getString(KEY_PRIVACY_POLICY_URL) ?: ""

        try {
            closeSec = getOptions()?.getString(KEY_CLOSE_SEC)?.toIntOrNull() ?: DEFAULT_CLOSE_SEC
            if (closeSec <= 0) {
                closeSec = DEFAULT_CLOSE_SEC
            }
        } catch (e: Exception) {
        }

        try {
            playedEventInterval = getOptions()?.getString(KEY_PLAYED_EVENT_INTERVAL)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
        }

        try {
            clickValidTiming = if (getOptions()?.getString(KEY_CLICK_VALID_TIMING)?.toIntOrNull() == 1) {
                ClickValidTiming.ALWAYS
            } else {
                ClickValidTiming.FINISH
            }
        } catch (e: Exception) {
        }

        try {
            adCloseBeforeTransition = if (getOptions()?.getString(KEY_AD_CLOSE_BEFORE_TRANSITION)?.toIntOrNull() == 1) 1 else 0
        } catch (e: Exception) {
        }

        // The manager gets the free-space and max-cache settings from the ad info config, either
        // of which may be null.
        if (imageUrls.isNotEmpty()) {
            downloadManager = AdfurikunAdDownloadManager().also {
                val adInfoConfig = getBaseMediatorCommon()?.mGetInfo?.adInfo?.adInfoConfig
                it.init(
                    getDownloadListener(),
                    adInfoConfig?.inhouseAdEnoughFreeSpace,
                    adInfoConfig?.inhouseAdMaxCacheCount
                )
            }
        }

        try {
            // A missing or non-numeric value gives 0, which means no daily cap.
            playbackFrequency = getOptions()?.getString(KEY_PLAYBACK_FREQUENCY)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
        }
    }

    override fun getAdNetworkName(): String {
        return "Own Company Ads"
    }

    override fun getAdNetworkKey(): String {
        return "9998"
    }

    override fun isProvideTestMode(): Boolean {
            return true
    }

    override fun isCheckParams(bundle: Bundle?): Boolean {
        val list = bundle?.getStringArrayList(Util.currentCountryCode)
        // Parameters count as valid only when a non-empty URL list exists for the current country
        // code.
        return (list?.size ?: 0) > 0
    }

    override fun isPrepared(): Boolean {
        // Needs at least one prepared file and no load in progress, so it reads false during a
        // walk even if files from an earlier preload exist.
        val result = preparedAdList().isNotEmpty() && !mIsLoading
        LogUtil.debug("adfurikun", "${logPrefix()}: try isPrepared: $result")
        return result
    }

    override fun preload() {
        // Keeps a second preload from restarting a walk that is already running.
        if (mIsLoading) {
            LogUtil.detail("adfurikun", "${logPrefix()} : preload() already loading. skip")
            return
        }

        // When the cap is reached, load failure is reported before any download starts.
        if(!checkFrequency()) {
            notifyLoadFail(AdNetworkError(getAdNetworkKey()))
            LogUtil.detail("adfurikun", "${logPrefix()} : preload() frequency limit")
            return
        }

        if (downloadManager != null) {
            super.preload()
            // Resets the index and prepared list so each preload rebuilds from the first URL.
            downloadIndex = 0
            preparedAdList().clear()
            downloadNextImage()
        }
    }

    private fun sendImageRewardEvent(dataArray: JSONArray) {
            getBaseMediatorCommon()?.let {
                // Download events are sent only at event level 1; at other levels they are
                // dropped.
                if (it.mGetInfo?.adInfo?.eventLevel == 1) {
                    AdfurikunEventTracker.sendInfo(it, "image_reward_download", dataArray)
            }
        }
    }

    /**
     * Each event is an array of {"key","value"} objects with string values; a cache hit carries
     * only the result and the URL.
     */
    fun sendImageRewardDownloadCache(url: String) {
            val dataArray = JSONArray()
            JSONObject().also {
                it.put("key", "result")
                it.put("value", "Cached")
                dataArray.put(it)
            }
            JSONObject().also {
                it.put("key", "contents_url")
                it.put("value", url)
                dataArray.put(it)
            }

            sendImageRewardEvent(dataArray)
    }

    /**
     * The "index" entry is read from `downloadIndex` before the listener increments it.
     */
    fun sendImageRewardDownloadSuccess(response: AdfurikunAdDownloadManager.Response) {
            val dataArray = JSONArray()
            JSONObject().also {
                it.put("key", "result")
                it.put("value", "OK")
                dataArray.put(it)
            }
            JSONObject().also {
                it.put("key", "contents_url")
                it.put("value", response.contentsUrl)
                dataArray.put(it)
            }
            JSONObject().also {
                it.put("key", "contents_size")
                it.put("value", response.contentsSize.toString())
                dataArray.put(it)
            }
            JSONObject().also {
                it.put("key", "elapsed_time")
                it.put("value", response.elapsedTime.toString())
                dataArray.put(it)
            }
            JSONObject().also {
                it.put("key", "download_speed")
                it.put("value", response.downloadSpeed.toString())
                dataArray.put(it)
            }
            JSONObject().also {
                it.put("key", "index")
                it.put("value", downloadIndex.toString())
                dataArray.put(it)
            }

            sendImageRewardEvent(dataArray)
    }

    /**
     * Adds the error message and the partly downloaded size to the success fields.
     */
    fun sendImageRewardDownloadFailed(response: AdfurikunAdDownloadManager.Response) {
            val dataArray = JSONArray()
            JSONObject().also {
                it.put("key", "result")
                it.put("value", "NG")
                dataArray.put(it)
            }
            JSONObject().also {
                it.put("key", "contents_url")
                it.put("value", response.contentsUrl)
                dataArray.put(it)
            }

            JSONObject().also {
                it.put("key", "contents_size")
                it.put("value", response.contentsSize.toString())
                dataArray.put(it)
            }
            JSONObject().also {
                it.put("key", "elapsed_time")
                it.put("value", response.elapsedTime.toString())
                dataArray.put(it)
            }
            JSONObject().also {
                it.put("key", "download_speed")
                it.put("value", response.downloadSpeed.toString())
                dataArray.put(it)
            }
            JSONObject().also {
                it.put("key", "fail_reason")
                it.put("value", response.errorMessage)
                dataArray.put(it)
            }
            JSONObject().also {
                it.put("key", "downloaded_contents_size")
                it.put("value", response.downloadedContentsSize.toString())
                dataArray.put(it)
            }
            JSONObject().also {
                it.put("key", "index")
                it.put("value", downloadIndex.toString())
                dataArray.put(it)
            }

            sendImageRewardEvent(dataArray)
    }

    /**
     * Sent whatever the event level, unlike the download events.
     */
    fun sendPlayedIntervalEvent(time: Int) {
            val dataArray = JSONArray()
            JSONObject().also {
                it.put("key", "time")
                it.put("value", time.toString())
                dataArray.put(it)
            }

            AdfurikunEventTracker.sendInfo(getBaseMediatorCommon(), "played_interval", dataArray)
    }

    fun sendDisplayedCloseButtonEvent() {
            val dataArray = JSONArray()
            JSONObject().also {
                it.put("key", "result")
                it.put("value", "displayed_close_button")
                dataArray.put(it)
            }

            AdfurikunEventTracker.sendInfo(getBaseMediatorCommon(), "image_reward_ui", dataArray)
    }

    fun sendApplicationStateEvent(state: Boolean) {
            val dataArray = JSONArray()
            JSONObject().also {
                it.put("key", "result")
                it.put("value", if (state) "foreground" else "background")
                dataArray.put(it)
            }

            AdfurikunEventTracker.sendInfo(getBaseMediatorCommon(), "application_state", dataArray)
    }

    /**
     * Compares today's date in yyyyMMdd form with the stored last impression date. On the same day
     * it allows play while count < cap; with a cap of 3 and a count of 3 it returns false. On
     * another day it removes the stored date and returns true.
     */
    fun checkFrequency() : Boolean {
        if (playbackFrequency == 0) return true

        val currentDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        var result = true

        if (currentDate == FileUtil.getInHouseAdLastImpDate()) {
            val count = FileUtil.getInHouseAdFrequency(mUserAdId)
            LogUtil.detail("adfurikun","${logPrefix()} : check frequency count ${count}, max: ${playbackFrequency}")
            result = count < playbackFrequency
        }else {
            FileUtil.removeInHouseAdLastImpDate()
        }

        return result
    }

    override fun play() {
        super.play()

        // With no current activity nothing starts and `mIsPlaying` is left unchanged.
        AdfurikunSdk.getCurrentActivity()?.let {
            // The static field must be set before the activity starts so the activity can reach
            // this worker.
            AdfurikunRewardAd.sAdNetworkWorker = this@AdNetworkWorker_9998
            Intent(it, AdfurikunRewardAd::class.java).apply {
                it.startActivity(this)
            }
            mIsPlaying = true
        }
    }

    fun startPlaying() {
            // Raises the per-`mUserAdId` counter that `checkFrequency` compares against
            // `playbackFrequency`.
            FileUtil.incrementInHouseAdFrequency(mUserAdId)
            notifyStart()
    }

    fun onClick() {
        click()
    }

    fun adClose() {
        finish()
    }

    fun finishPlaying() {
        notifyFinishPlaying()
    }

    fun failedPlaying() {
        notifyFailedPlaying()
    }

    /**
     * Drops the URLs, manager and listener; a later `preload` then starts no download, because the
     * manager is null.
     */
    override fun destroy() {
        super.destroy()

        imageUrls.clear()
        downloadIndex = 0

        downloadManager?.destroy()
        downloadManager = null
        downloadListener = null
    }

    /**
     * `FINISH` is the default; `ALWAYS` is chosen only by option value 1.
     */
    enum class ClickValidTiming {
        FINISH,
        ALWAYS
    }

    companion object {
        const val KEY_LP_URL = "lp_url"
        const val KEY_CLOSE_SEC = "close_sec"
        const val KEY_PRIVACY_POLICY_URL = "privacy_url"
        const val KEY_PLAYED_EVENT_INTERVAL = "played_event_interval"
        const val KEY_CLICK_VALID_TIMING = "click_valid_timing"
        const val KEY_AD_CLOSE_BEFORE_TRANSITION = "ad_close_before_transition"
        const val KEY_PLAYBACK_FREQUENCY = "playback_frequency"
        const val DEFAULT_CLOSE_SEC = 5
    }
}
