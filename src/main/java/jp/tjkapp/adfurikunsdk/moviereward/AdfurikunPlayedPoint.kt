/*
 * Keeps a running record of how far an ad playback got, as one JSON event stored in preferences
 * under "adf_played_point_cache", and sends that record later. setupPlayedPointInfo builds the
 * outer object (app_id, event_url, compression, resend interval) and a common body, appends a
 * start_time entry and starts a Timer. Timer ticks and background/foreground changes of the same
 * Activity then append key/value entries to one shared array, and each append rewrites the whole
 * cached JSON. sendPlayedPoint sends the cached event once, then clears both the cache and the
 * in-memory state. All state lives in this singleton; the saving and reset paths lock the object
 * itself, and so does the timer task.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import java.util.Timer
import java.util.TimerTask
import org.json.JSONArray
import org.json.JSONObject

internal object AdfurikunPlayedPoint {

    /**
     * Non-null only while ticks are scheduled; stopPlayedPointTask nulls it so that
     * startPlayedPointTask can build a fresh Timer.
     */
    private var playedPointTimer: Timer? = null
    private var adNetworkKey = ""
    private var mediator: BaseMediatorCommon? = null
    private var isPlayedPointActive = false
    /**
     * Starts at -1 and is incremented before use, so the first tick writes played_point_0.
     * stop/start does not reset it, so numbering continues across a background period.
     */
    private var playedPoints = -1
    /**
     * Outer cached object; its "event_body" is replaced with the serialized commonInfo on every
     * save.
     */
    private var playedPointParent: JSONObject? = null

    private var commonInfo: JSONObject? = null
    /**
     * Grows in place with every saved entry. Its order is start_time first, then ticks and
     * background/foreground marks.
     */
    private var informationArray: JSONArray? = null
    /**
     * Activity captured at setup; setBackground and setForeground act only for this exact name.
     */
    private var activityName: String? = null

    /**
     * 保存された再生途中情報キャッシュを読み込む
     */
    private fun loadPlayedPointCache(): String {
        return try {
            // A missing value or an exception both become "", which sendPlayedPoint treats as
            // "nothing cached".
            GlossomAdsPreferencesUtil.getString(AdfurikunSdk.filePreferences, "adf_played_point_cache", "") ?: ""
        } catch (e: Exception) { "" }
    }

    /**
     * isFromBackgroundがtrueの場合のみ、event→ext→informationに{"key":"foreground"}を追加する
     */
    private fun applyForegroundInfo(body: String, isFromBackground: Boolean): String {
        if (!isFromBackground) {
            return body
        }
        return try {
            val json = JSONObject(body)
            val event = json.optJSONObject("event") ?: return body
            val ext = event.optJSONObject("ext") ?: return body
            val infoArray = ext.optJSONArray("information") ?: return body
            // The first entry is taken as the start. If it has no "value", optInt gives 0 and the
            // foreground value becomes the current time itself. If it is not an object, startTime
            // equals now and the value is "0". Example: start "1000", now 1300 gives foreground
            // "300".
            if (infoArray.length() > 0) {
                val unixTime = Util.getUNIXTime()
                val startObj = infoArray.optJSONObject(0)
                val startTime = startObj?.optInt("value") ?: unixTime
                val foregroundValue = (unixTime - startTime).toString()
                val foregroundObj = JSONObject()
                foregroundObj.put("key", "foreground")
                foregroundObj.put("value", foregroundValue)
                infoArray.put(foregroundObj)
                json.toString()
            } else {
                body
            }
        } catch (e: Exception) { body }
    }

    /**
     * 再生途中情報の送信
     * @param setForeground trueの場合はforegroundをbodyに追加して送信
     */
    fun sendPlayedPoint(setForeground: Boolean = true) {
        try {
            val cacheJson = loadPlayedPointCache()
            // An empty or failed read skips sending but still falls through to the clear and reset
            // below.
            if (!cacheJson.isBlank()) {
                val jsonObj = JSONObject(cacheJson)
                val appId = jsonObj.optString("app_id", "")
                val url = jsonObj.optString("event_url", "")
                val bodyStr = jsonObj.optString("event_body", "")
                val targetBody = applyForegroundInfo(bodyStr, setForeground)
                val bodyCompression = jsonObj.optInt("body_compression", 0)
                val resendInterval = jsonObj.optLong("resend_interval", 0L)
                if (!(appId.isBlank())) {
                    // Sends only if app_id, URL and the possibly extended body are all non-blank.
                    if (!(url.isBlank() || targetBody.isBlank())) {
                        AdfurikunEventTracker.sendDirect(appId, url, AdInfoEvent.EventType.INFO.key, targetBody, bodyCompression, resendInterval)
                    }
                }
            }
        } catch (e: Exception) {
        }

        // Runs whether or not the send happened or threw, so a cached event is attempted at most
        // once.
        savePlayedPointCache("")
        resetPlayedPoint()
    }

    /**
     * 再生途中情報のパラメーターとタイマーの停止とクリア
     */
    @Synchronized
    fun resetPlayedPoint() {
        // Clears memory and stops the timer but leaves the preferences cache untouched;
        // sendPlayedPoint clears the cache itself before calling this.
        adNetworkKey = ""
        mediator = null
        isPlayedPointActive = false
        playedPoints = -1
        playedPointParent = null
        commonInfo = null
        informationArray = null
        activityName = null
        stopPlayedPointTask()
    }

    /**
     * 再生途中情報のキャッシング処理
     *
     * @param info キャッシングする再生途中情報
     */
    fun savePlayedPointCache(info: String) {
        try {
            GlossomAdsPreferencesUtil.setString(AdfurikunSdk.filePreferences, "adf_played_point_cache", info)
        } catch (e: Exception) {
        }
    }

    /**
     * 再生途中情報を引数で受け取った情報で更新してキャッシュに保存
     * @param playedPointInfoObject 保存する情報のjsonオブジェクト
     */
    @Synchronized
    fun savePlayedPointInfo(playedPointInfoObject: JSONObject) {
        // Writes nothing unless setup succeeded: active flag set, parent built and commonInfo
        // created.
        if (isPlayedPointActive) {
            playedPointParent?.let {
                commonInfo?.let { common_info ->
                    val playedPointEvent = JSONObject()
                    playedPointEvent.put("type", AdInfoEvent.EventType.INFO.key)

                    val ppExt = JSONObject()
                    ppExt.put("information_type", "played_point")
                    ppExt.put("adnetwork_key", adNetworkKey)

                    informationArray?.let { information ->
                        information.put(playedPointInfoObject)
                        ppExt.put("information", information)
                    }

                    playedPointEvent.put("ext", ppExt)
                    // Overwrites the previous "event" key, so commonInfo holds only the latest
                    // snapshot.
                    common_info.put("event", playedPointEvent)
                    it.put("event_body", common_info.toString())
                    val playedPointJsonString = it.toString()
                    // The whole parent is serialized and replaces the cache each time, so the
                    // cache always holds the latest complete record.
                    savePlayedPointCache(playedPointJsonString)
                }
            }
        }
    }

    /**
     * backgroundに行ったときにキャッシュされている再生途中情報を保存
     * @param activityName 動画再生が行われたActivityの名前
     */
    fun setBackground(activityName: String?) {
        // 動画再生が行われたActivityと同じ場合のみ処理する
        if (this.activityName != null && this.activityName == activityName) {
            // Stops the ticks before recording the background time, so no played_point entry lands
            // after the background mark.
            if (isPlayedPointActive) {
                // 途中再生カウントの停止
                stopPlayedPointTask()
                val jsonObject = JSONObject()
                jsonObject.put("key", "background")
                jsonObject.put("value", Util.getUNIXTime().toString())
                savePlayedPointInfo(jsonObject)
            }
        }
    }

    /**
     * foregroundに来たときに再生途中情報のパラメーターを更新してキャッシュに保存
     * @param activityName 動画再生が行われたActivityの名前
     */
    fun setForeground(activityName: String?) {
        // 動画再生が行われたActivityと同じ場合のみ処理する
        if (this.activityName != null && this.activityName == activityName) {
            // Restarts ticks on a new Timer. The first new tick comes one full interval after
            // returning, not where the old schedule left off.
            if (isPlayedPointActive) {
                // 途中再生カウントの再開
                startPlayedPointTask()
                val jsonObject = JSONObject()
                jsonObject.put("key", "foreground")
                jsonObject.put("value", Util.getUNIXTime().toString())
                savePlayedPointInfo(jsonObject)
            }
        }
    }

    /**
     * 各アドネットワークの再生途中情報の設定
     * @param appId appId
     * @param adNetworkKey adNetworkKey
     * @param mediator mediator
     */
    fun setupPlayedPointInfo(appId: String, adNetworkKey: String, mediator: BaseMediatorCommon?) {
        val infoEvent = mediator
            ?.run { mGetInfo }
            ?.run { adInfo }
            ?.run { adInfoEventMap }
            ?.get(AdInfoEvent.EventType.INFO.key)
        val interval = mediator?.run { mGetInfo }?.run { adInfo }?.run { playedPointInterval } ?: 0L
        val url = infoEvent?.url ?: ""
        // isValid() defaults to 0 when there is no INFO event, which fails the == 1 check below.
        val isValid = infoEvent?.isValid() ?: 0
        // 再生途中送信が有効な時のみ、再生途中情報を作成
        if (interval > 0L && !url.isBlank() && isValid == 1) {
            // Set before the info/adInfo check. If either is null, commonInfo stays null and later
            // saves do nothing.
            isPlayedPointActive = true
            val playedPointParent = JSONObject()
            playedPointParent.put("app_id", appId)
            playedPointParent.put("event_url", url)
            playedPointParent.put("body_compression", mediator?.run { mGetInfo }?.run { adInfo }?.run { eventBodyCompression } ?: 0)
            playedPointParent.put("resend_interval", mediator?.run { mGetInfo }?.run { adInfo }?.run { resendInterval } ?: 0L)
            this.playedPointParent = playedPointParent
            val info = mediator?.mGetInfo
            val adInfo = info?.adInfo
            if (info != null && adInfo != null) {
                // Must be assigned before startPlayedPointTask, which reads the interval through
                // this mediator.
                this.mediator = mediator
                this.adNetworkKey = adNetworkKey
                // currentActivityの名前を取得
                activityName = AdfurikunSdk.getCurrentActivityName()
                // 共通部分のベースになるjsonを取得
                commonInfo = AdfurikunEventTracker.createCommonInfo(
                    info.appId,
                    adInfo.alternate,
                    info.sessionId,
                    null,
                    null,
                    adInfo.serverTime,
                    info.adInfo?.bannerKind ?: info.adType,
                    AdInfoEvent.EventType.INFO.key,
                    info.mUserAgent,
                    info.trackingIdInfo)

                // 再生途中情報を溜める配列
                informationArray = JSONArray()
                // 開始時刻
                val playedPointJsonObject = JSONObject()
                // Stored first in the array; applyForegroundInfo reads the first entry as the
                // start time.
                playedPointJsonObject.put("key", "start_time")
                playedPointJsonObject.put("value", Util.getUNIXTime().toString())
                savePlayedPointInfo(playedPointJsonObject)
                // If a Timer from an earlier setup is still non-null, this schedules nothing new.
                startPlayedPointTask()
            }
        }
    }

    /**
     * 再生途中情報のタイマーを再開
     */
    fun startPlayedPointTask() {
        try {
            // A missing mediator or adInfo gives 0, which blocks scheduling.
            val interval = mediator?.mGetInfo?.adInfo?.playedPointInterval ?: 0L
            // A running timer already has its task, so nothing more is scheduled on it.
            if (interval > 0L && isPlayedPointActive && playedPointTimer == null) {
                // Always true here, because the outer condition already requires a null timer.
                if (playedPointTimer == null) {
                    playedPointTimer = Timer()
                }

                playedPointTimer?.let {
                    // The first tick fires after one interval, then every interval, on the Timer's
                    // own thread, so it holds the same lock as the main thread's saves and resets.
                    // Timer reads the interval as milliseconds.
                    it.scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            synchronized(this@AdfurikunPlayedPoint) {
                                playedPoints++
                                val jsonObject = JSONObject()
                                jsonObject.put("key", "played_point_" + playedPoints)
                                jsonObject.put("value", Util.getUNIXTime().toString())
                                savePlayedPointInfo(jsonObject)
                            }
                        }
                    }, interval, interval)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 再生途中情報のタイマーを停止
     */
    fun stopPlayedPointTask() {
        try {
            // A cancelled java.util.Timer cannot take new tasks, so it is dropped and
            // startPlayedPointTask creates a new one.
            playedPointTimer?.run {
                this.cancel()
            }
            playedPointTimer = null
        } catch (e: Exception) {
        }
    }
}
