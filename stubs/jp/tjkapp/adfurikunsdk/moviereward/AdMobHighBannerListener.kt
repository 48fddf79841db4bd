package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's listener of the newer Google Mobile Ads banner wrapper.
 */
interface AdMobHighBannerListener {
    fun onClick()
    fun onLoadSuccess()
    fun onLoadFail(error_code: Int, message: String)
}
