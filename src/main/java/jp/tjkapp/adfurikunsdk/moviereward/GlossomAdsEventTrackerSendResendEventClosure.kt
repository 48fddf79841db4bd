/*
 * Re-enqueues the tracker's currentRetryEvent as a new entry in eventQueue and then calls
 * sendNextEvent. For a POST event, the body is rewritten to add the current SDK time and a resend
 * counter. Nothing is queued or sent if currentRetryEvent or eventQueue is null. The same holds if
 * any step throws, because the exception is discarded.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

internal class GlossomAdsEventTrackerSendResendEventClosure(
    private val resendCount: Int
) : Runnable
{
    override fun run() {
        try {
            GlossomAdsEventTracker.let { tracker ->
                tracker.currentRetryEvent?.let { retryEvent ->
                    tracker.eventQueue?.let { queue ->
                        val map = HashMap<String, String>()
                        // optString returns an empty string for a missing key, so an absent
                        // sendType or url is copied as an empty string.
                        val sendType = retryEvent.optString("sendType")
                        map["sendType"] = sendType
                        map["url"] = retryEvent.optString("url")
                        retryEvent.optString("uniqueId")?.let {uid ->
                            if (!uid.isBlank()) {
                                map["uniqueId"] = uid
                            }
                        }

                        // The stored body must parse as a JSON object. If it does not, JSONObject
                        // throws and the whole resend is dropped.
                        var paramString: String = retryEvent.optString("pramString", "")
                        paramString.takeIf { it.isNotBlank() }?.let { params ->
                            var json = JSONObject(params)
                            // For non-POST events the parsed body is never put into map, so the
                            // re-queued entry has no pramString.
                            if ("POST" == sendType) {
                                json?.let { paramJson ->
                                    var paramString = paramJson.toString()
                                    if (!paramString.isBlank()) {
                                        var nowTime = System.currentTimeMillis()
                                        // The same instant is stored twice: 5250 ms gives sdk_time
                                        // 5 and sdk_time_ms 5250.
                                        json.put("sdk_time", nowTime / 1000)
                                        json.put("sdk_time_ms", nowTime)

                                        // event情報
                                        var infoJson = JSONObject()
                                        infoJson.put("type", "info")

                                        // 拡張情報
                                        var extJson = JSONObject()
                                        extJson.put("information_type", "resend_event")

                                        // 情報
                                        var resendCountInfo = JSONObject()
                                        resendCountInfo.put("key", "resend_event_count")
                                        resendCountInfo.put("value", resendCount.toString())

                                        var jsonInfoArray = JSONArray()
                                        jsonInfoArray.put(resendCountInfo)

                                        extJson.put("information", jsonInfoArray)

                                        infoJson.put("ext", extJson)

                                        // Any existing event field in the body is replaced. A
                                        // resendCount of 2 is sent as the string "2", inside a
                                        // one-element information array under ext.
                                        json.put("event", infoJson)

                                        map["pramString"] = json.toString()
                                    }
                                }
                            }
                        }

                        // The interval is read from tracker.currentEvent. It is -1 when
                        // currentEvent is null. A non-numeric value makes toLong throw, which
                        // aborts the resend.
                        var retryInterval: Long = tracker.currentEvent?.optString("retry_interval", "-1")?.toLong() ?: -1
                        map["bodyCompression"] = tracker.getBodyCompression().toString()
                        map["retry_interval"] = retryInterval.toString()

                        val json = JSONObject(map)
                        queue.add(json)
                        // sendNextEvent runs only after a successful add, unlike in the plain send
                        // runnable.
                        tracker.sendNextEvent()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
