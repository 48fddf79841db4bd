package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's rewarded-video listener.
 */
interface AdfurikunMovieRewardListener {
    fun onPrepareSuccess(isTestMode: Boolean)
    fun onPrepareFailure(error: AdfurikunMovieError)
    fun onStartPlaying(data: MovieRewardData)
    fun onFinishedPlaying(data: MovieRewardData)
    fun onAdClose(data: MovieRewardData)
    fun onFailedPlaying(data: MovieRewardData)
}
