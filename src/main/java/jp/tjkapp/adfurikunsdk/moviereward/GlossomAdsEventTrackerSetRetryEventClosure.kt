/*
 * Copies the tracker's currentEvent into retryQueue, adds failure details and a next retry time,
 * then calls postRetryEvents. Nothing happens if currentEvent or retryQueue is null, and any
 * exception is discarded.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import java.util.HashMap

import org.json.JSONObject

internal class GlossomAdsEventTrackerSetRetryEventClosure(
    private val retryInterval: Long,
    private val lastErrorReason: String?
) : Runnable
{
    override fun run() {
        try {
            GlossomAdsEventTracker.let { tracker ->
                tracker.currentEvent?.let {event ->
                    tracker.retryQueue?.let { queue ->
                        val map = HashMap<String, String>()

                        val sendType = event.optString("sendType")
                        map["sendType"] = sendType
                        map["url"] = event.optString("url")
                        event.optString("uniqueId")?.let {uid ->
                            if (!uid.isBlank()) {
                                map["uniqueId"] = uid
                            }
                        }

                        var paramString: String = event.optString("pramString")
                        // Only POST events keep their body, under the same pramString key, and
                        // only when it is non-blank.
                        if ("POST" == sendType) {
                            paramString?.let { params ->
                                if (!params.isBlank()) {
                                    map["pramString"] = params
                                }
                            }
                        }
                        // bodyCompression is taken from the tracker's current setting, not from
                        // the failed event.
                        map["bodyCompression"] = tracker.getBodyCompression().toString()
                        map["retry_interval"] = retryInterval.toString()
                        map["last_error_reason"] = lastErrorReason ?: ""
                        // failed_time is in seconds but next_retry_time is in milliseconds. With
                        // the clock at 10000 ms and an interval of 3000, failed_time is 10 and
                        // next_retry_time is 13000.
                        map["failed_time"] = (System.currentTimeMillis() / 1000).toString()
                        map["next_retry_time"] = (System.currentTimeMillis() + retryInterval).toString()

                        val json = JSONObject(map)
                        queue.add(json)
                        tracker.postRetryEvents()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
