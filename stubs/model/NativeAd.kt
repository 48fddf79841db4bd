package model

import net.nend.android.NendAdNative
import org.json.JSONObject
import response.AdResponse

/**
 * Stand-in for the video ad network's native ad, read from the ad JSON or standing for a plain
 * native ad loaded in its place: its image URL, and the directory its cache goes to (none is set
 * here).
 */
class NativeAd private constructor(json: JSONObject, nativeAd: NendAdNative?) : AdResponse(json) {
    val imageUrl: String = json.optString("imageUrl")
    val cacheDirectoryPath: String? = null

    companion object {
        fun create(json: JSONObject): NativeAd = NativeAd(json, null)

        fun create(nativeAd: NendAdNative): NativeAd = NativeAd(JSONObject(), nativeAd)
    }
}
