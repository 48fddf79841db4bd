package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's listener of the newer Google Mobile Ads full-screen wrappers.
 */
interface AdMobHighFullScreenListener {
    fun onPrepareSuccess()
    fun onPrepareFailure(errorCode: Int, message: String?)
    fun onStartPlaying()
    fun onFinishPlaying()
    fun onFailedPlaying(errorCode: Int, message: String?)
    fun onAdClose()
}
