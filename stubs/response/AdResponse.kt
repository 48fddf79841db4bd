package response

import model.AdRequest
import org.json.JSONObject

/**
 * Stand-in for the video ad network's ad answer whose video is cached under the hash of its video
 * URL.
 */
open class AdResponse(json: JSONObject) : AdRequest {
    val videoUrlHash: String? = json.optString("videoUrl").ifEmpty { null }
}
