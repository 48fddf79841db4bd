/*
 * Loads rewarded video ads through BaseAdLoader.fetchAd; RewardedJsonParser logs each JSON
 * response and builds a RewardedVideoAd from it.
 */
package ads

import lorveno.BaseAdRequester
import android.content.Context
import model.RewardedVideoAd
import org.json.JSONObject
import promise.Promise
import util.Events
import util.NendAdExecutor

class RewardedVideoAdLoader(context: Context?) : BaseAdLoader(context) {

    private val responseParser: NendAdExecutor.Downloadable<RewardedVideoAd>

    init {
        responseParser = RewardedJsonParser()
    }

    fun loadRewardedAd(adSpotId: Int, apiKey: String, userId: String?, mediationName: String?): Promise<RewardedVideoAd?> {
        // There is no fallback here, unlike the interstitial loader; the result is whatever
        // fetchAd produces.
        return fetchAd(adSpotId, apiKey, userId, mediationName, responseParser)
    }

    internal class RewardedJsonParser : BaseAdRequester.JsonResponseParser<RewardedVideoAd>() {
        override fun parse(json: JSONObject): RewardedVideoAd {
            Events.log("JsonResponseEvent", json)
            return RewardedVideoAd.create(json)
        }
    }
}
