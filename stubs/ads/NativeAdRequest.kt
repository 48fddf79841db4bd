package ads

import lorveno.AdRequest

/**
 * Stand-in for the video ad network's native video ad request; its builder also takes the ids of
 * the recently shown ads and the click option.
 */
class NativeAdRequest {
    class Builder : AdRequest.AdRequestBuilder<Builder>() {
        fun setRecentIds(recentIds: ArrayList<Int>): Builder = put("recent_ids", ArrayList(recentIds))

        fun setVideoClickOption(videoClickOption: Int): Builder = put("video_click_option", videoClickOption)
    }
}
