package model

import net.nend.android.NendAdFullBoard
import org.json.JSONObject

/**
 * Stand-in for the video ad network's interstitial video ad, read from the ad JSON or standing
 * for a full-board ad loaded in its place.
 */
class InterstitialVideoAd private constructor(json: JSONObject, fullBoardAd: NendAdFullBoard?) : VideoAd(json) {
    companion object {
        fun create(json: JSONObject): InterstitialVideoAd = InterstitialVideoAd(json, null)

        fun create(fullBoardAd: NendAdFullBoard): InterstitialVideoAd = InterstitialVideoAd(JSONObject(), fullBoardAd)
    }
}
