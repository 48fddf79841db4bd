package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's listener of the older Google Mobile Ads full-screen wrappers.
 */
interface AdMobLowerFullScreenListener {
    fun onPrepareSuccess()
    fun onPrepareFailure(errorCode: Int)
    fun onStartPlaying()
    fun onFinishPlaying()
    fun onFailedPlaying(errorCode: Int)
    fun onAdClose()
    fun onAdClicked()
}
