/*
 * Builds a string map that describes one event, stores it as JSON in the tracker's eventQueue, and
 * then calls sendNextEvent.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import java.util.HashMap

import org.json.JSONObject

internal class GlossomAdsEventTrackerSendEventClosure(
    private val sendType: String,
    private val url: String?,
    private val uniqueId: String?,
    private val paramKey: String?,
    private val paramValue: String?,
    private val bodyCompression: Int,
    private val retryInterval: Long
) : Runnable
{
    override fun run() {
        try {
            GlossomAdsEventTracker.eventQueue?.let {
                val map = HashMap<String, String>()

                map["sendType"] = sendType
                map["url"] = url ?: ""
                // uniqueId is stored only when it is non-null and non-blank, so readers of the
                // entry must allow for the key to be absent.
                uniqueId?.let {uid ->
                    if (!uid.isBlank()) {
                        map["uniqueId"] = uid
                    }
                }

                // Only POST events carry a body entry. It is stored under paramKey itself, and
                // only when both the key and the value are non-blank.
                if ("POST" == sendType) {
                    paramKey?.let { key ->
                        if (!key.isBlank()) {
                            paramValue?.let { value ->
                                if (!value.isBlank()) {
                                    map[key] = value
                                }
                            }
                        }
                    }
                }

                map["bodyCompression"] = bodyCompression.toString()
                map["retry_interval"] = retryInterval.toString()

                val json = JSONObject(map)

                it.add(json)
            }
        } catch (e: Exception) {
        }
        // This call sits outside the try, so sendNextEvent runs even when eventQueue is null or
        // building the entry throws.
        GlossomAdsEventTracker.sendNextEvent()
    }
}
