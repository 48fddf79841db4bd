package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's listener of the older Google Mobile Ads banner wrapper.
 */
interface AdMobLowerBannerListener {
    fun onClick()
    fun onLoadSuccess()
    fun onLoadFail(error_code: Int)
}
