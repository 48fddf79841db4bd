/*
 * Queues event requests and sends them one at a time on a background handler thread, retrying
 * failures with growing delays. The public sendEvent methods either send straight away through
 * loadEventRequest or post a send closure to the worker handler. sendNextEvent takes the head of
 * the file-backed eventQueue as currentEvent, and sendCurrentEvent builds a GET or POST loader for
 * it that reports to one shared finish listener. trackerStat gates queued sends so only one is in
 * flight, and a retry count kept in preferences carries a failing event across restarts into
 * handleRetry. initialize must run first, because it creates both queues and the replaceParams
 * map.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Handler
import android.os.HandlerThread
import org.json.JSONException
import org.json.JSONObject

/**
 * Singleton, so every field is shared by all callers. Queued work runs on the one worker thread
 * from getHandler, while the immediate sendEvent path and the lifecycle methods run on the
 * caller's thread.
 */
object GlossomAdsEventTracker {
    const val SEND_TYPE_GET: String = "GET"
    const val SEND_TYPE_POST: String = "POST"

    /**
     * Used when the current event has no sendType of its own; initialize(String) accepts only GET
     * or POST here.
     */
    private var defaultSendType: String = SEND_TYPE_GET
    internal var eventListener: GlossomAdsEventListener? = null
    private var loaderFinishListener: GlossomAdsLoader.OnLoaderFinishListener? = null

    /**
     * File-backed queue named "event", created in initialize; every use is null-guarded, so sends
     * do nothing before initialize.
     */
    internal var eventQueue: GlossomAdsFileBasedQueue? = null
    internal var retryQueue: GlossomAdsFileBasedQueue? = null

    private var trackerStat: TrackerStat? = null
    /**
     * Number of handleRetry rounds that reschedule before the event is given up.
     */
    private var maxRetryCount: Int = GlossomAdsConfig.EVENT_MAX_RETRY_COUNT
    /**
     * Base of the quadratic retry delay, in seconds.
     */
    private var retrySleepTime: Int = GlossomAdsConfig.EVENT_DEFAULT_RETRY_SLEEP
    /**
     * Start time of the last send with a non-blank URL; sendNextEvent spaces repeat sends of the
     * same event by 3 s from it, and clear resets it to 0.
     */
    private var lastEventTime: Long = 0
    private var workerHandler: Handler? = null

    /**
     * The event in flight. Every getEvent* getter reads from it, so replacing it changes what
     * sendCurrentEvent sends. It stays at the queue head until removeCurrentEvent drops it.
     */
    internal var currentEvent: JSONObject? = null
    /**
     * Head of retryQueue being waited on; kept across delayed runs and cleared once it is moved to
     * eventQueue.
     */
    internal var currentRetryEvent: JSONObject? = null
    /**
     * Stays null until initialize, so addReplaceParam, removeReplaceParam and setReplaceParam do
     * nothing before then.
     */
    private var replaceParams: HashMap<String, String>? = null
    /**
     * Set when the object is first initialized; the runtime statistic is measured from it.
     */
    private val startTime: Long = System.currentTimeMillis()

    internal var startRequestTime: Long = 0
    internal var incrementCount: Int = 0
    /**
     * attachStatistics writes this and the fields around it into the next POST body, then empties
     * the last* strings so each value is reported once.
     */
    private var failedEventCount: Int = 0
    internal var lastLatency: Float = 0f
    internal var lastEventId: String = ""
    internal var lastEventType: String = ""
    internal var lastFailedEventId: String = ""
    internal var lastFailedEventType: String = ""
    internal var lastErrorReason: String = ""

    /**
     * Fixed instances, so onPause can cancel pending runs with removeCallbacks.
     */
    private val sendEventTask: Runnable = GlossomAdsEventTrackerMSendEventTaskClosure
    private val retryTask: Runnable = GlossomAdsEventTrackerMRetryTaskClosure

    // Moves retry events whose next_retry_time has come back into the send queue
    private val retryEventTask = object : Runnable {
        override fun run() {
            try {
                val retryQueue = this@GlossomAdsEventTracker.retryQueue
                if (retryQueue == null || retryQueue.isEmpty()) {
                    return
                }

                if (currentRetryEvent == null) {
                    currentRetryEvent = retryQueue.peek()
                }
                val currentTime = System.currentTimeMillis()
                currentRetryEvent?.let { event ->
                    val nextRetryTimeStr = event.optString("next_retry_time", currentTime.toString())
                    val nextRetryTime = nextRetryTimeStr.toLong()

                    // A due event is copied into eventQueue and a send is scheduled, then this
                    // task re-posts itself to check the next head without delay.
                    if (currentTime >= nextRetryTime) {
                        eventQueue?.let {
                            it.add(event)
                            getHandler()?.post(getSendTask())
                        }
                        // Passes the size before removal, so with 3 waiting events it gets 3.
                        postResendEvent(retryQueue.size)
                        retryQueue.remove(event)
                        currentRetryEvent = null
                        getHandler()?.post(this)
                    } else {
                        // Sleeps until the event is due, e.g. due at 10500 and now 10000 gives 500
                        // ms.
                        val timeToNextRun = nextRetryTime - currentTime
                        getHandler()?.postDelayed(this, if (timeToNextRun > 0) timeToNextRun else 0)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Substitutes caller params first, then device and app placeholders, each value passed through
     * GlossomAdsUtils.encode. Context-based tokens stay in the URL unchanged when appContext is
     * null. Values are taken at call time, so a queued URL carries the values from when it was
     * queued.
     */
    private fun applyDeviceParams(url: String): String {
        var result = url
        result = applyReplaceParams(result, replaceParams)
        // Seconds since the epoch, not milliseconds.
        result = result.replace("__SDK_TIME__", GlossomAdsUtils.encode((System.currentTimeMillis() / 1000).toString()))
        result = result.replace("__USER_AGENT__", GlossomAdsUtils.encode(GlossomAdsDevice.getUserAgent(AdfurikunSdk.appContext, false)))
        result = result.replace("__OS_VERSION__", GlossomAdsUtils.encode(GlossomAdsDevice.getOsVersion()))
        result = result.replace("__OS__", GlossomAdsUtils.encode(GlossomAdsDevice.getOsName()))
        result = result.replace("__MODEL__", GlossomAdsUtils.encode(GlossomAdsDevice.getModelName()))
        result = result.replace("__HARDWARE_VERSION__", GlossomAdsUtils.encode("1"))
        result = result.replace("__MAKER__", GlossomAdsUtils.encode(GlossomAdsDevice.getMakerName()))

        AdfurikunSdk.appContext?.let { context ->
            result = result.replace("__LANGUAGE__", GlossomAdsUtils.encode(GlossomAdsDevice.getLocalLanguage(context)))
            result = result.replace("__DEVICE_TYPE__", GlossomAdsUtils.encode(GlossomAdsDevice.getDeviceType(context).toString()))
            result = result.replace("__COUNTRY__", GlossomAdsUtils.encode(GlossomAdsDevice.getCountryName(context)))
            result = result.replace("__CONNECTION_TYPE__", GlossomAdsUtils.encode(GlossomAdsDevice.getConnectionType(context).toString()))
            result = result.replace("__CARRIER_NAME__", GlossomAdsUtils.encode(GlossomAdsDevice.getCarrierName(context)))
            result = result.replace("__APP_VERSION__", GlossomAdsUtils.encode(GlossomAdsDevice.getAppVersionName(context)))
            result = result.replace("__APP_BUNDLE__", GlossomAdsUtils.encode(GlossomAdsDevice.getAppName(context)))
            result = result.replace("__IFA__", GlossomAdsUtils.encode(GlossomAdsDevice.getPreferencesAdvertisingId(context)))
        }

        return result
    }

    /**
     * Each key is replaced literally wherever it appears; a null or blank URL yields "" rather
     * than null.
     */
    private fun applyReplaceParams(url: String?, params: HashMap<String, String>?): String {
        if (url.isNullOrBlank()) return ""
        var result: String = url
        params?.entries?.forEach { (key, value) ->
            result = result.replace(key, GlossomAdsUtils.encode(value))
        }
        return result
    }

    /**
     * Kept in preferences under "eventRetry" so a failing event's count survives a restart;
     * initialize and onResume read it through hasRetryCount.
     */
    private fun incrementRetryCount() {
        val retryCount = getRetryCount() + 1
        GlossomAdsPreferencesUtil.setInt(AdfurikunSdk.appContext, "GlossomAdsLibrary", "eventRetry", retryCount)
    }

    private fun postResendEvent(retryCount: Int) {
        getHandler()?.post(GlossomAdsEventTrackerSendResendEventClosure(retryCount))
    }

    internal fun setRetryEvent(retryUrl: String?, interval: Long) {
        getHandler()?.post(GlossomAdsEventTrackerSetRetryEventClosure(interval, retryUrl))
    }

    /**
     * The immediate path: runs on the caller's thread, skips the queue and trackerStat, and
     * reports only to the listener, so a failure here is never retried.
     */
    private fun loadEventRequest(sendType: String, url: String?, params: String?, uniqueId: String?, bodyCompression: Int) {
        eventListener?.onStartEvent(url, uniqueId)

        // The result of this send is not the current queued event's, so it only goes to the event
        // listener under this send's id.
        val finishListener = object : GlossomAdsLoader.OnLoaderFinishListener {
            override fun finishLoad(response: GlossomAdsResponse?) {
                // A null response or a timeout counts as failure even if the response is marked
                // successful.
                eventListener?.onFinishEvent(url, response?.isSuccess == true && !response.isTimeout, uniqueId)
            }
        }
        val loader = if (SEND_TYPE_GET == sendType) {
            GlossomAdsDataLoader(finishListener, url, GlossomAdsLoader.HttpMethod.GET, 60000, 60000, bodyCompression)
        } else {
            GlossomAdsDataLoader(finishListener, url, GlossomAdsLoader.HttpMethod.POST, params, 60000, 60000, bodyCompression)
        }

        // A loader that will not start is reported as a failure at once.
        if (!loader.load()) {
            eventListener?.onFinishEvent(url, false, uniqueId)
        }
    }

    private fun postSendEvent(sendType: String, url: String?, key: String, params: String?, uniqueId: String?, bodyCompression: Int, retryInterval: Long) {
        getHandler()?.post(GlossomAdsEventTrackerSendEventClosure(sendType, url, uniqueId, key, params, bodyCompression, retryInterval))
    }

    /**
     * Compares a previous event with currentEvent. GET events match on URL alone; for any other
     * non-blank send type the body must match too. A blank send type falls to the URL-only check.
     */
    private fun isSameEvent(obj: JSONObject?): Boolean {
        if (obj == null || currentEvent == null) return false
        val sendType = getEventSendType()
        val isSameUrl = obj.optString("url", "") == getEventUrl()
        return if (!sendType.isNullOrBlank() && SEND_TYPE_GET != sendType) {
            isSameUrl && obj.optString("pramString", "") == getEventParams()
        } else {
            isSameUrl
        }
    }

    /**
     * Adds "status" and "statistics" objects under the body's "event" key. A positive failed_time
     * makes status describe a delayed resend, with resend_interval in seconds since that failure;
     * otherwise it reports the retry count. Blank, non-JSON or event-less params come back
     * unchanged. Runtime example: 125400 ms since start gives 125.4, truncated to 125.
     */
    private fun attachStatistics(params: String?): String? {
        var result = params
        try {
            if (!params.isNullOrBlank()) {
                val obj = JSONObject(params)
                obj.optJSONObject("event")?.let { eventObj ->
                    val status = JSONObject()
                    val failedTime = getFailedTime()
                    if (failedTime > 0) {
                        status.put("failed_time", failedTime)
                        status.put("resend_interval", (System.currentTimeMillis() / 1000) - failedTime)
                        status.put("last_error_reason", getLastErrorReason())
                    } else {
                        status.put("retry_count", getRetryCount())
                        status.put("last_error_reason", lastErrorReason)
                    }
                    eventObj.put("status", status)

                    val statistics = JSONObject()
                    statistics.put("runtime", ((System.currentTimeMillis() - startTime) / 1000.toFloat()).toInt())
                    statistics.put("increment_count", incrementCount)
                    statistics.put("failed_event_count", failedEventCount)
                    statistics.put("last_failed_event_id", lastFailedEventId)
                    statistics.put("last_failed_event_type", lastFailedEventType)
                    statistics.put("last_latency", lastLatency)
                    statistics.put("last_event_id", lastEventId)
                    statistics.put("last_event_type", lastEventType)
                    eventObj.put("statistics", statistics)

                    // Cleared even if this send later fails, so each value goes out at most once.
                    lastFailedEventId = ""
                    lastFailedEventType = ""
                    lastEventId = ""
                    lastEventType = ""
                    lastErrorReason = ""

                    result = obj.toString()
                }
            }
        } catch (e: JSONException) {
        }
        return result
    }

    private fun sendCurrentEvent() {
        val currentUrl = getEventUrl()
        if (!currentUrl.isNullOrBlank()) {
            lastEventTime = System.currentTimeMillis()
        }

        val url = getEventUrl()
        val params = attachStatistics(getEventParams())
        val bodyCompression = getBodyCompression()
        eventListener?.onStartEvent(url, getUniqueId())

        // A blank URL is reported as a failure and the event is dropped; resetAfterSend also
        // schedules the next send.
        if (url.isNullOrBlank()) {
            eventListener?.onFinishEvent("", false, getUniqueId())
            resetAfterSend()
            return
        }

        // The event's own sendType wins over defaultSendType.
        val sendType = getEventSendType().let {
            if (it.isNullOrBlank()) defaultSendType else it
        }

        AdfurikunSdk.appContext?.let {
            val currentUrl = getEventUrl()
            if (!currentUrl.isNullOrBlank()) {
                startRequestTime = System.currentTimeMillis()
            }

            val loader = if (SEND_TYPE_GET == sendType) {
                GlossomAdsDataLoader(getLoaderFinishListener(), url, GlossomAdsLoader.HttpMethod.GET, 60000, 60000, bodyCompression)
            } else {
                GlossomAdsDataLoader(getLoaderFinishListener(), url, GlossomAdsLoader.HttpMethod.POST, params, 60000, 60000, bodyCompression)
            }

            // The event stays current and queued, so it is tried again. Example: load fails at t,
            // the send task at t+1 s sees the same event within 3 s of lastEventTime and waits 3 s
            // more, so the resend happens at about t+4 s.
            if (!loader.load()) {
                eventListener?.let { listener ->
                    val decodedUrl = GlossomAdsUtils.decode(url)
                    if (!decodedUrl.isNullOrBlank()) {
                        listener.onFinishEvent(decodedUrl, false, getUniqueId())
                    } else {
                        LogUtil.detail("adfurikun", "send finish event failed. decoded url is null")
                    }
                }

                loader.cancel()
                trackerStat = TrackerStat.IDLE
                GlossomAdsHandlerUtils.postDelayed(getHandler(), getSendTask(), 1000L)
            }
        }
    }

    /**
     * Starts one HandlerThread on first use and reuses its handler afterwards.
     */
    private fun getHandler(): Handler? {
        if (workerHandler == null) {
            val thread = HandlerThread("glossomAdsLibraryEvent")
            thread.start()
            workerHandler = Handler(thread.looper)
        }
        return workerHandler
    }

    /**
     * One listener instance is shared by every queued send.
     */
    private fun getLoaderFinishListener(): GlossomAdsLoader.OnLoaderFinishListener? {
        if (loaderFinishListener == null) {
            loaderFinishListener = GlossomAdsEventTrackerLoaderFinishListenerClosure()
        }
        return loaderFinishListener
    }

    /**
     * Returns currentEvent if set, else peeks the queue head without removing it; removal happens
     * only in removeCurrentEvent, after the send finishes.
     */
    @Synchronized
    private fun getNextEvent(): JSONObject? {
        var event: JSONObject? = currentEvent
        if (event == null) {
            if (eventQueue != null && eventQueue!!.size > 0) {
                event = eventQueue!!.peek()
            }
        }
        return event
    }

    private fun getRetryCount(): Int {
        return GlossomAdsPreferencesUtil.getInt(AdfurikunSdk.appContext, "GlossomAdsLibrary", "eventRetry", 0)
    }

    private fun getRetryTask(): Runnable = retryTask

    private fun getSendTask(): Runnable = sendEventTask

    private fun hasRetryCount(): Boolean = getRetryCount() > 0

    /**
     * Queued sends stop while paused or while there is no connection.
     */
    private fun isSendBlocked(): Boolean {
        return trackerStat == TrackerStat.PAUSE || !GlossomAdsUtils.isConnected(AdfurikunSdk.appContext)
    }

    /**
     * Drops the finished event and resets the persisted retry state. Unless the tracker is paused,
     * it then goes IDLE and schedules the next event.
     */
    @Synchronized
    internal fun resetAfterSend() {
        removeCurrentEvent()
        GlossomAdsPreferencesUtil.setInt(AdfurikunSdk.appContext, "GlossomAdsLibrary", "eventRetry", 0)
        // These reset values match the defaults retryCurrentEvent reads.
        GlossomAdsPreferencesUtil.setInt(AdfurikunSdk.appContext, "GlossomAdsLibrary", "response_code", -1)
        GlossomAdsPreferencesUtil.setBoolean(AdfurikunSdk.appContext, "GlossomAdsLibrary", "is_timeout", false)

        if (trackerStat == TrackerStat.PAUSE) return
        trackerStat = TrackerStat.IDLE
        getHandler()?.post(getSendTask())
    }

    private fun removeCurrentEvent() {
        currentEvent?.let {
            eventQueue?.remove(it)
        }
        currentEvent = null
    }

    /**
     * Returns without changing state when offline. The count is read before it is incremented, so
     * the delay uses the old value. With retrySleepTime 2 the counts 0, 1, 2, 3 give 0, 2, 8 and
     * 18 s. Once the old count reaches maxRetryCount, the failure is reported and the event is
     * dropped.
     */
    internal fun handleRetry() {
        if (!GlossomAdsUtils.isConnected(AdfurikunSdk.appContext)) return

        // RUNNING keeps sendNextEvent from starting another event during the wait.
        trackerStat = TrackerStat.RUNNING
        val retryCount = getRetryCount()
        incrementRetryCount()

        // Counted only on the round that equals the limit, and only for an event with a URL.
        if (retryCount == maxRetryCount && !getEventUrl().isNullOrBlank()) {
            failedEventCount++
        }

        if (retryCount < maxRetryCount) {
            if (!GlossomAdsUtils.isConnected(AdfurikunSdk.appContext)) return
            // Int arithmetic in milliseconds before the conversion to Long.
            val interval = retrySleepTime * retryCount * retryCount * 1000
            LogUtil.detail("adfurikun", "wait before retry event(${interval / 1000} sec)")
            GlossomAdsHandlerUtils.postDelayed(getHandler(), getRetryTask(), interval.toLong())
        } else {
            eventListener?.let { listener ->
                val decodedUrl = GlossomAdsUtils.decode(getEventUrl())
                if (!decodedUrl.isNullOrBlank()) {
                    listener.onFinishEvent(decodedUrl, false, getUniqueId())
                } else {
                    LogUtil.detail("adfurikun", "send finish event failed. decoded url is null")
                }
            }

            resetAfterSend()
        }
    }

    /**
     * Resends currentEvent directly, without sendNextEvent's state and same-event checks. The
     * listener gets the stored count, response code and timeout flag, and nothing is sent while
     * paused or offline.
     */
    internal fun retryCurrentEvent() {
        if (isSendBlocked()) return

        val retryCount = GlossomAdsPreferencesUtil.getInt(AdfurikunSdk.appContext, "GlossomAdsLibrary", "eventRetry", 0)
        val responseCode = GlossomAdsPreferencesUtil.getInt(AdfurikunSdk.appContext, "GlossomAdsLibrary", "response_code", -1)
        val isTimeout = GlossomAdsPreferencesUtil.getBoolean(AdfurikunSdk.appContext, "GlossomAdsLibrary", "is_timeout", false)
        eventListener?.let { listener ->
            val decodedUrl = GlossomAdsUtils.decode(getEventUrl())
            if (!decodedUrl.isNullOrBlank()) {
                listener.onRetryEvent(decodedUrl, retryCount, responseCode, isTimeout, getUniqueId())
            } else {
                LogUtil.detail("adfurikun", "retry event failed. decoded url is null")
            }
        }

        LogUtil.detail("adfurikun", "retry event request (url = ${GlossomAdsUtils.decode(getEventUrl())}, count = $retryCount)")
        sendCurrentEvent()
    }

    internal fun sendNextEvent() {
        // Only one queued event is in flight at a time; a paused or offline tracker waits for a
        // later send task.
        if (TrackerStat.RUNNING == trackerStat || isSendBlocked()) return

        val prevEvent = currentEvent
        currentEvent = getNextEvent()

        if (currentEvent != null) {
            var shouldSend = false
            // A repeat of the event just sent waits until 3 s have passed since its last start,
            // rescheduling itself meanwhile.
            if (isSameEvent(prevEvent)) {
                val waitForNext = 3000L
                val currentTime = System.currentTimeMillis()
                if (currentTime < lastEventTime + waitForNext) {
                    GlossomAdsHandlerUtils.postDelayed(getHandler(), getSendTask(), waitForNext)
                } else {
                    shouldSend = true
                }
            } else {
                shouldSend = true
            }

            if (shouldSend) {
                trackerStat = TrackerStat.RUNNING
                sendCurrentEvent()
            } else {
                // IDLE lets the delayed send task pass the RUNNING check when it fires.
                trackerStat = TrackerStat.IDLE
            }
        } else {
            // An empty queue resets the spacing timer and leaves the tracker IDLE.
            clear()
        }
    }

    /**
     * Cancelling first means repeated calls leave one pending run of the scan.
     */
    internal fun postRetryEvents() {
        val handler = getHandler()
        handler?.removeCallbacks(retryEventTask)

        retryQueue?.let {
            if (!it.isEmpty()) {
                handler?.post(retryEventTask)
            }
        }
    }

    fun addReplaceParam(key: String, value: String) {
        replaceParams?.put(key, value)
    }

    fun clear() {
        lastEventTime = 0
        trackerStat = TrackerStat.IDLE
    }

    /**
     * Empties both queues but leaves currentEvent set; exceptions are ignored.
     */
    fun clearEventData() {
        try {
            eventQueue?.clear()
            retryQueue?.clear()
        } catch (e: Exception) {
        }
    }

    /**
     * A missing or non-numeric value gives 0.
     */
    fun getBodyCompression(): Int {
        try {
            val compressionStr = currentEvent?.optString("bodyCompression", "0")
            if (!compressionStr.isNullOrBlank()) {
                return compressionStr.toInt()
            }
        } catch (e: Exception) {
        }
        return 0
    }

    /**
     * Reads "id" from the event's JSON body; a missing, blank or unparseable body gives "".
     */
    fun getEventId(): String {
        try {
            val params = currentEvent?.optString("pramString", "")
            if (!params.isNullOrBlank()) {
                return JSONObject(params).optString("id", "")
            }
        } catch (e: JSONException) {
        }
        return ""
    }

    fun getEventParams(): String? = currentEvent?.optString("pramString", "")

    fun getEventSendType(): String? = currentEvent?.optString("sendType", "")

    fun getEventUrl(): String? = currentEvent?.optString("url", "")

    /**
     * Seconds, as attachStatistics compares it with the current time in seconds; -1 when absent or
     * unparseable.
     */
    fun getFailedTime(): Int {
        try {
            val timeStr = currentEvent?.optString("failed_time", "-1")
            if (!timeStr.isNullOrBlank()) {
                return timeStr.toInt()
            }
        } catch (e: Exception) {
        }
        return -1
    }

    fun getLastErrorReason(): String {
        try {
            return currentEvent?.optString("last_error_reason", "") ?: ""
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * -1 when absent or unparseable.
     */
    fun getRetryInterval(): Long {
        try {
            val timeStr = currentEvent?.optString("retry_interval", "-1")
            if (!timeStr.isNullOrBlank()) {
                return timeStr.toLong()
            }
        } catch (e: Exception) {
        }
        return -1
    }

    fun getUniqueId(): String? = currentEvent?.optString("uniqueId", "")

    /**
     * Any value other than GET or POST keeps the current default.
     */
    fun initialize(defaultSendType: String) {
        if (!defaultSendType.isBlank() && (defaultSendType == SEND_TYPE_GET || defaultSendType == SEND_TYPE_POST)) {
            this.defaultSendType = defaultSendType
        }
        initialize()
    }

    /**
     * Cancels the pending runs of all three tasks and sets PAUSE, which isSendBlocked checks.
     */
    @Synchronized
    fun onPause() {
        getHandler()?.let { handler ->
            handler.removeCallbacks(sendEventTask)
            handler.removeCallbacks(retryTask)
            handler.removeCallbacks(retryEventTask)
        }
        trackerStat = TrackerStat.PAUSE
    }

    fun onResume() {
        // A stored retry count means an event was failing when the app paused or exited, so it
        // goes back into the retry path instead of a fresh send. The tracker leaves PAUSE first,
        // so a retry that cannot run while offline does not block later sends.
        trackerStat = TrackerStat.IDLE
        if (hasRetryCount()) {
            handleRetry()
        } else {
            getHandler()?.post(sendEventTask)
        }
        // Restarts the retry-queue scan that onPause cancelled.
        postRetryEvents()
    }

    fun removeReplaceParam(key: String?) {
        replaceParams?.remove(key)
    }

    /**
     * Goes through the queued path with the default arguments.
     */
    fun sendEvent(url: String?, jsonObject: JSONObject?) {
        sendEvent(url, jsonObject?.toString())
    }

    /**
     * Sets the in-flight event without adding it to eventQueue.
     */
    fun setCurrentEvent(obj: JSONObject?) {
        currentEvent = obj
    }

    fun setGlossomAdsEventListener(listener: GlossomAdsEventListener?) {
        eventListener = listener
    }

    fun setMaxRetryCount(count: Int) {
        maxRetryCount = count
    }

    /**
     * A null map is ignored; otherwise it replaces all current params.
     */
    fun setReplaceParam(params: HashMap<String, String>?) {
        if (params != null) {
            replaceParams?.clear()
            replaceParams?.putAll(params)
        }
    }

    fun setRetrySleepTime(seconds: Int) {
        retrySleepTime = seconds
    }

    fun sendEvent(url: String?, jsonObject: JSONObject?, immediate: Boolean, uniqueId: String? = null, bodyCompression: Int = 0, retryInterval: Long = 0) {
        sendEvent(url, jsonObject?.toString(), immediate, uniqueId, bodyCompression, retryInterval)
    }

    /**
     * Blank URLs are dropped silently. Both paths send POST whatever defaultSendType is, and
     * placeholders are filled before queuing.
     */
    fun sendEvent(url: String?, params: String?, immediate: Boolean = false, uniqueId: String? = null, bodyCompression: Int = 0, retryInterval: Long = 0) {
        if (!url.isNullOrBlank()) {
            val processedUrl = applyDeviceParams(url)
            if (immediate) {
                loadEventRequest(SEND_TYPE_POST, processedUrl, params, uniqueId, bodyCompression)
            } else {
                postSendEvent(SEND_TYPE_POST, processedUrl, "pramString", params, uniqueId, bodyCompression, retryInterval)
            }
        }
    }

    /**
     * Each call replaces replaceParams with an empty map, dropping earlier params, while the
     * queues are created only once. With a stored retry count, the queue head becomes currentEvent
     * so onResume can take it back into handleRetry.
     */
    fun initialize() {
        trackerStat = TrackerStat.IDLE
        replaceParams = HashMap()

        if (eventQueue == null) {
            eventQueue = GlossomAdsFileBasedQueue.getInstance("event", AdfurikunSdk.appContext)
        }
        if (retryQueue == null) {
            retryQueue = GlossomAdsFileBasedQueue.getInstance("retry_event", AdfurikunSdk.appContext)
        }

        if (hasRetryCount()) {
            currentEvent = getNextEvent()
        }
    }

    /**
     * onStartEvent comes before each attempt and onFinishEvent after it; onRetryEvent comes before
     * a retried send.
     */
    interface GlossomAdsEventListener {
        fun onFinishEvent(url: String?, isSuccess: Boolean, uniqueId: String?)
        fun onRetryEvent(url: String?, retryCount: Int, responseCode: Int, isTimeout: Boolean, uniqueId: String?)
        fun onStartEvent(url: String?, uniqueId: String?)
    }

    /**
     * PAUSE is set only by onPause; while it holds, queued sends are blocked and resetAfterSend
     * does not schedule the next event.
     */
    private enum class TrackerStat {
        IDLE,
        RUNNING,
        PAUSE
    }
}
