package model

import org.json.JSONObject

/**
 * Stand-in for the video ad network's rewarded video ad.
 */
class RewardedVideoAd private constructor(json: JSONObject) : VideoAd(json) {
    companion object {
        fun create(json: JSONObject): RewardedVideoAd = RewardedVideoAd(json)
    }
}
