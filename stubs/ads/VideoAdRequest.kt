package ads

import lorveno.AdRequest

/**
 * Stand-in for the video ad network's video ad request; its builder takes the common request
 * values.
 */
class VideoAdRequest {
    class Builder : AdRequest.AdRequestBuilder<Builder>()
}
