/*
 * Handles the result of one event request. It records latency and outcome fields on
 * GlossomAdsEventTracker and notifies its eventListener. It then either calls resetAfterSend or
 * passes the failed event to the retry path. A null response is read as a blank URL, code 0, no
 * timeout and a failure.
 */
package jp.tjkapp.adfurikunsdk.moviereward

internal class GlossomAdsEventTrackerLoaderFinishListenerClosure : GlossomAdsLoader.OnLoaderFinishListener {

    override fun finishLoad(response: GlossomAdsResponse?) {
        // Null response fields fall back to defaults, so the branches below never see null. A
        // blank URL skips every tracker-field update.
        val requestUrl = response?.requestUrl ?: ""
        val responseCode = response?.responseCode ?: 0
        val isTimeout = response?.isTimeout ?: false
        val success = response?.isSuccess ?: false

        if (!requestUrl.isBlank()) {
            // Latency is in seconds: a request started 1500 ms ago gives 1.5. It reads
            // startRequestTime, so that must be set before the request is sent.
            GlossomAdsEventTracker.lastLatency = ((System.currentTimeMillis() - GlossomAdsEventTracker.startRequestTime) / 1000.toFloat())
        }

        // Success needs both no timeout and isSuccess, so a timed-out response that reports
        // success still takes the failure branch.
        if (!isTimeout && success) {
            if (!requestUrl.isBlank()) {
                GlossomAdsEventTracker.incrementCount++
                GlossomAdsEventTracker.lastEventId = GlossomAdsEventTracker.getEventId()
                GlossomAdsEventTracker.lastEventType = requestUrl
            }

            GlossomAdsEventTracker.eventListener?.let {
                val decodedUrl = GlossomAdsUtils.decode(requestUrl)
                if (!decodedUrl.isBlank()) {
                    it.onFinishEvent(decodedUrl, true, GlossomAdsEventTracker.getUniqueId())
                } else {
                    LogUtil.detail("adfurikun", "send finish event failed. decoded url is null")
                }
            }
            LogUtil.detail("adfurikun", "send event url = ${GlossomAdsUtils.decode(requestUrl)}")
            GlossomAdsEventTracker.resetAfterSend()

        } else {
            val reason = response?.errorMessage ?: ""
            LogUtil.detail("adfurikun", "failed to send event url = ${GlossomAdsUtils.decode(requestUrl)}, reason = $reason")

            if (!requestUrl.isBlank()) {
                GlossomAdsEventTracker.lastErrorReason = reason
                GlossomAdsEventTracker.lastFailedEventId = GlossomAdsEventTracker.getEventId()
                GlossomAdsEventTracker.lastFailedEventType = requestUrl
                val retryInterval = GlossomAdsEventTracker.getRetryInterval()
                // A positive interval queues the event through setRetryEvent and then calls
                // resetAfterSend. Otherwise the response code and timeout flag are saved to
                // preferences before handleRetry runs, and the tracker is not reset here.
                if (retryInterval > 0) {
                    GlossomAdsEventTracker.setRetryEvent(reason, retryInterval)
                    GlossomAdsEventTracker.resetAfterSend()
                } else {
                    GlossomAdsPreferencesUtil.setInt(AdfurikunSdk.appContext, "GlossomAdsLibrary", "response_code", responseCode)
                    GlossomAdsPreferencesUtil.setBoolean(AdfurikunSdk.appContext, "GlossomAdsLibrary", "is_timeout", isTimeout)
                    GlossomAdsEventTracker.handleRetry()
                }
            } else {
                // With a blank URL nothing is retried. The listener is only given a failure
                // callback if the decoded URL is non-blank.
                GlossomAdsEventTracker.eventListener?.let {
                    val decodedUrl = GlossomAdsUtils.decode(requestUrl)
                    if (!decodedUrl.isBlank()) {
                        it.onFinishEvent(decodedUrl, false, GlossomAdsEventTracker.getUniqueId())
                    } else {
                        LogUtil.detail("adfurikun", "send finish event failed. decoded url is null")
                    }
                }
                GlossomAdsEventTracker.resetAfterSend()
            }
        }
    }
}
