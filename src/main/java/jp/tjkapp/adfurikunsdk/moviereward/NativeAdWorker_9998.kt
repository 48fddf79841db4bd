/*
 * Serves in-house native video ads under network key 9998. initWorker reads a per-country list of
 * content URLs and several settings from the options bundle, and creates a download manager when
 * that list is non-empty. preload checks the daily play limit, then clears the prepared list and
 * calls advanceDownload. advanceDownload walks the URLs one by one: it reuses a valid cache entry
 * or starts a download whose listener callback moves the index on. Once the list is exhausted, it
 * reports load success if any file is prepared, and failure otherwise. Each cache hit, success or
 * failure can be sent as an "image_reward_download" event.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class NativeAdWorker_9998 : NativeAdWorker() {

    companion object {
        const val KEY_LP_URL                    = "lp_url"
        const val KEY_PLAYED_EVENT_INTERVAL     = "played_event_interval"
        const val KEY_PLAYBACK_FREQUENCY        = "playback_frequency"
        const val KEY_PRIVACY_POLICY_URL        = "privacy_url"
        const val KEY_CLOSE_SEC                 = "close_sec"

        const val DEFAULT_CLOSE_SEC             = 5
    }

    private var inHouseNativeAd         : AdfurikunInHouseNativeAd? = null
    val imageUrls                       = ArrayList<String>()
    private var downloadManager         : AdfurikunAdDownloadManager? = null
    private var downloadListener        : AdfurikunAdDownloadManager.Listener? = null
    /**
     * Position in imageUrls of the next URL to fetch. preload, destroy and advanceDownload reset
     * it to 0 when the end of the list is passed.
     */
    private var downloadIndex           = 0
    var lpUrl                           = ""
    var privacyPolicyUrl                = ""
    /**
     * Falls back to DEFAULT_CLOSE_SEC when the option is missing, not numeric, zero or negative.
     */
    var closeSec                        = DEFAULT_CLOSE_SEC
    var playedEventInterval             = 0
    /**
     * Maximum plays per day checked by checkFrequency; 0 means no limit.
     */
    var playbackFrequency               = 0

    override fun getAdNetworkKey(): String {
        return "9998"
    }

    override fun getAdNetworkName(): String {
        return "Own Company Ads"
    }

    override fun isCheckParams(bundle: Bundle?): Boolean {
        // Passes only when the options hold a non-empty URL list under the current country code
        // key; a missing bundle or key counts as 0 URLs.
        val imageUrls = bundle?.getStringArrayList(Util.currentCountryCode)
        val urlsCount = imageUrls?.size ?: 0
        return urlsCount > 0
    }

    override fun destroy() {
        super.destroy()

        imageUrls.clear()
        downloadIndex = 0
        downloadManager?.destroy()
        downloadManager    = null
        downloadListener   = null
        inHouseNativeAd    = null
    }

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${getWorkerName()}: init")

        // URL リストを取得
        getOptions()?.getStringArrayList(Util.currentCountryCode)?.let {
            for (url in it) {
                imageUrls.add(url)
            }
        }
        lpUrl               =  getOptions()?.getString(KEY_LP_URL) ?: ""
        privacyPolicyUrl    =  getOptions()?.getString(KEY_PRIVACY_POLICY_URL) ?: ""
        try {
            // toIntOrNull yields null for text such as "abc", so that gives 5, as do "0" and "-3"
            // through the check below.
            closeSec        = getOptions()?.getString(KEY_CLOSE_SEC)?.toIntOrNull() ?: DEFAULT_CLOSE_SEC
            if (closeSec <= 0) {
                closeSec    = DEFAULT_CLOSE_SEC
            }
        } catch (e: Exception) {
            // nop
        }
        try {
            // A missing or non-numeric value leaves 0.
            playedEventInterval    = getOptions()?.getString(KEY_PLAYED_EVENT_INTERVAL)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            // nop
        }
        try {
            playbackFrequency    = getOptions()?.getString(KEY_PLAYBACK_FREQUENCY)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            // nop
        }

        // With no URLs the manager stays null, so a later preload returns after its checks without
        // reporting success or failure.
        if (imageUrls.isNotEmpty()) {
            val manager = AdfurikunAdDownloadManager()
            manager.init(
                getDownloadListener(),
                getBaseMediatorCommon()?.mGetInfo?.adInfo?.adInfoConfig?.inhouseAdEnoughFreeSpace,
                getBaseMediatorCommon()?.mGetInfo?.adInfo?.adInfoConfig?.inhouseAdMaxCacheCount)

            downloadManager = manager
        }
    }

    override fun getNativeAdView(): View? {
        return inHouseNativeAd?.mainView
    }

    override fun isPrepared(): Boolean {
        return (inHouseNativeAd != null)
    }

    override fun play() {
        super.play()

        // ViewableImpression の状態を確認
        createViewableChecker()
    }

    /**
     * Each play start adds to the stored per-ad count that checkFrequency compares against
     * playbackFrequency.
     */
    override fun notifyMovieStart() {
        // ムービー再生開始
        inHouseNativeAd?.movieStart()

        // 再生回数カウント
        FileUtil.incrementInHouseAdFrequency(mUserAdId)

        super.notifyMovieStart()
    }

    override fun pause() {
        inHouseNativeAd?.pause()

        super.pause()
    }

    override fun resume() {
        inHouseNativeAd?.resume()

        super.resume()
    }

    override fun setup(width: Int, height: Int) {
        // Size is applied only once an ad view exists; changeAdSize skips the prepared check but
        // does nothing while the view is null.
        if (isPrepared()) {
            inHouseNativeAd?.mainView?.layoutParams = FrameLayout.LayoutParams(width, height)
        }
    }

    override fun changeAdSize(width: Int, height: Int) {
        inHouseNativeAd?.mainView?.layoutParams = FrameLayout.LayoutParams(width, height)
    }

    override fun isProvideTestMode(): Boolean {
        return true
    }

    override fun preload() {
        // すでにロード中（ロード完了していない）状態の場合は何もせず戻側に戻す
        if (mIsLoading) {
            LogUtil.detail("adfurikun", "${getWorkerName()} : preload() already loading. skip")
            return
        }

        // 再生回数が設定値を超えていないかチェック
        if (!checkFrequency()) {
            // A reached daily limit fails the load at once, without touching the download list.
            notifyLoadFail(AdNetworkError(adNetworkKey))
            LogUtil.detail("adfurikun", "${getWorkerName()} : preload() frequency limit")
            return
        }

        // 自社アド配信用マネージャ
        if (downloadManager != null) {
            // ダウンロード位置も動画リストも初期化してから再開
            downloadIndex = 0
            // Clearing first stops files from an earlier run counting toward the success check at
            // the end of advanceDownload.
            preparedAdList().clear()
            advanceDownload()
        }
    }

    fun checkFrequency(): Boolean {
        // 0は上限設定なし
        if (playbackFrequency == 0) {
            return true
        }

        var ret = true
        // Today is formatted as an eight-digit year-month-day string and compared as text with the
        // stored last-impression date.
        val currentDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        if (currentDate == FileUtil.getInHouseAdLastImpDate()) {
            // 上限を超えているかチェック
            val frequency = FileUtil.getInHouseAdFrequency(mUserAdId)
            LogUtil.detail("adfurikun", "${getWorkerName()} : check frequency count $frequency, max: $playbackFrequency")
            // With playbackFrequency 3, a stored count of 3 blocks loading and a count of 2 allows
            // it.
            if (frequency >= playbackFrequency) {
                ret = false
            }
        } else {
            // On any other day the stored date is removed and the check passes.
            FileUtil.removeInHouseAdLastImpDate()
        }

        return ret
    }

    fun preparedAdList(): ArrayList<File> {
        // Without a manager this returns a new empty list, so clearing it in preload changes
        // nothing.
        return downloadManager?.prepareAdList ?: ArrayList<File>()
    }

    /**
     * The listener is built on first use and kept in downloadListener; destroy drops it.
     */
    private fun getDownloadListener(): AdfurikunAdDownloadManager.Listener = downloadListener ?: object : AdfurikunAdDownloadManager.Listener {

        // A failed download also moves on to the next URL, so one bad URL does not stop the rest
        // of the list.
        override fun onDownloadFinish(response: AdfurikunAdDownloadManager.Response) {
            if (response.isCached) {
                sendImageRewardDownloadCache(response.contentsUrl)
            } else if (response.isSuccess) {
                sendImageRewardDownloadSuccess(response)
            } else {
                sendImageRewardDownloadFailed(response)
            }

            // 対象のURLをインクリメントして再開
            downloadIndex++
            advanceDownload()
        }
    }.also { downloadListener = it }

    /**
     * Entered both from preload and from the download callback, so index and list checks run under
     * this instance's lock.
     */
    @Synchronized
    private fun advanceDownload() {
        // 終了チェック
        if (imageUrls.size <= downloadIndex) {
            // ダウンロード位置を初期化
            downloadIndex = 0

            // Success needs at least one prepared file after every URL has been tried; with no
            // activity it falls through to the failure below.
            if (preparedAdList().isNotEmpty()) {
                val adNetworkInfo = AdfurikunNativeAdInfo(this, adNetworkKey, mUserAdId)
                adNetworkInfo.mediaTypeStatus = AdNetworkWorkerCommon.MediaType.Movie.name
                val activity = getActivity()
                if (activity != null) {

                    // The static reference is set before the constructor runs, so it already
                    // points at this worker while the view is built.
                    AdfurikunInHouseNativeAd.sAdNetworkWorker = this
                    inHouseNativeAd = AdfurikunInHouseNativeAd(activity)

                    notifyLoadSuccess(adNetworkInfo)
                    return
                }
            }

            // ロードの失敗を通知
            notifyLoadFail(AdNetworkError(adNetworkKey))
            return
        }

        downloadManager?.let {
            val contentsUrl = imageUrls[downloadIndex]
            // A valid cache entry is reported and skipped by recursion; if all three of three URLs
            // are cached, three nested calls reach the end check.
            if (it.setupValidAdCache(contentsUrl)) {
                sendImageRewardDownloadCache(contentsUrl)
                downloadIndex++
                advanceDownload()
            } else {
                // ダウンロード開始
                it.startDownload(imageUrls[downloadIndex])
            }
        }

    }

    fun sendImageRewardDownloadCache(url: String) {
        val params = JSONArray()
        // Event parameters are an array of key/value objects.
        params.put(JSONObject().put("key", "result").put("value", "Cached"))
        params.put(JSONObject().put("key", "contents_url").put("value", url))

        sendDownloadEvent(params)
    }

    private fun sendImageRewardDownloadSuccess(response: AdfurikunAdDownloadManager.Response) {
        val params = JSONArray()
        params.put(JSONObject().put("key", "result").put("value", "OK"))
        params.put(JSONObject().put("key", "contents_url").put("value", response.contentsUrl))
        params.put(JSONObject().put("key", "contents_size").put("value", response.contentsSize.toString()))
        params.put(JSONObject().put("key", "elapsed_time").put("value", response.elapsedTime.toString()))
        params.put(JSONObject().put("key", "download_speed").put("value", response.downloadSpeed.toString()))
        // downloadIndex is still the position of the URL just finished, because the listener
        // increments it only after this event is built.
        params.put(JSONObject().put("key", "index").put("value", downloadIndex.toString()))

        sendDownloadEvent(params)
    }

    private fun sendImageRewardDownloadFailed(response: AdfurikunAdDownloadManager.Response) {
        val params = JSONArray()
        params.put(JSONObject().put("key", "result").put("value", "NG"))
        params.put(JSONObject().put("key", "contents_url").put("value", response.contentsUrl))
        params.put(JSONObject().put("key", "contents_size").put("value", response.contentsSize.toString()))
        params.put(JSONObject().put("key", "elapsed_time").put("value", response.elapsedTime.toString()))
        params.put(JSONObject().put("key", "download_speed").put("value", response.downloadSpeed.toString()))
        params.put(JSONObject().put("key", "fail_reason").put("value", response.errorMessage))
        params.put(JSONObject().put("key", "downloaded_contents_size").put("value", response.downloadedContentsSize.toString()))
        params.put(JSONObject().put("key", "index").put("value", downloadIndex.toString()))

        sendDownloadEvent(params)
    }

    private fun sendDownloadEvent(params: JSONArray) {
        getBaseMediatorCommon()?.let {
            // Events are sent only when the event level is exactly 1; otherwise they are dropped.
            if (it.mGetInfo?.adInfo?.eventLevel == 1) {
                AdfurikunEventTracker.sendInfo(it, "image_reward_download", params)
            }
        }
    }

    /**
     * Forwards the end of playback to the base worker as a completed play.
     */
    fun finishPlaying() {
        notifyMovieFinish(true)
    }

    /**
     * Reports playback failure with the PLAYER_ITEM_PLAY_FAILURE error type.
     */
    fun failedPlaying() {
        notifyMovieFailed(AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_PLAY_FAILURE))
    }

    fun onClick() {
        notifyClick()
    }
}
