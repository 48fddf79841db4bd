package model

import org.json.JSONObject

/**
 * Stand-in for the video ad network's video ad, read from the ad JSON: the video's URL, and the
 * directory its cache goes to (none is set here).
 */
open class VideoAd(json: JSONObject) : AdRequest {
    val videoUrl: String? = json.optString("videoUrl").ifEmpty { null }
    val cacheDirectoryPath: String? = null
}
