package jp.tjkapp.adfurikunsdk.moviereward

import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for the ad SDK's event sender: builds the event body from the mediator's settings and
 * hands it to GlossomAdsEventTracker's queue.
 */
internal object AdfurikunEventTracker {
    fun createCommonInfo(
        appId: String?,
        alternate: Int,
        sessionId: String?,
        adNetworkKey: String?,
        lookupId: String?,
        serverTime: Long,
        adType: Int?,
        eventType: String,
        userAgent: String?,
        trackingIdInfo: String?
    ): JSONObject? {
        return JSONObject().apply {
            put("app_id", appId)
            put("alternate", alternate)
            put("session_id", sessionId)
            put("adnetwork_key", adNetworkKey)
            put("lookup_id", lookupId)
            put("server_time", serverTime)
            put("ad_type", adType)
            put("event_type", eventType)
            put("user_agent", userAgent)
            put("tracking_id", trackingIdInfo)
        }
    }

    /**
     * Sends nothing when the mediator has no valid info event setting.
     */
    fun sendInfo(mediator: BaseMediatorCommon?, informationType: String, information: JSONArray) {
        val info = mediator?.mGetInfo ?: return
        val adInfo = info.adInfo ?: return
        val eventType = AdInfoEvent.EventType.INFO.key
        val event = adInfo.adInfoEventMap[eventType] ?: return
        val url = event.url
        if (event.isValid() != 1 || url.isNullOrBlank()) {
            return
        }
        val body = createCommonInfo(info.appId, adInfo.alternate, info.sessionId, null, null, adInfo.serverTime,
            adInfo.bannerKind ?: info.adType, eventType, info.mUserAgent, info.trackingIdInfo) ?: return
        val ext = JSONObject()
        ext.put("information_type", informationType)
        ext.put("information", information)
        body.put("event", JSONObject().put("type", eventType).put("ext", ext))
        sendDirect(info.appId ?: "", url, eventType, body.toString(), adInfo.eventBodyCompression, adInfo.resendInterval)
    }

    fun sendDirect(appId: String, url: String, eventType: String, body: String, bodyCompression: Int, resendInterval: Long) {
        LogUtil.detail("adfurikun", "$appId: send $eventType event")
        GlossomAdsEventTracker.sendEvent(url, body, false, UUID.randomUUID().toString(), bodyCompression, resendInterval)
    }
}
