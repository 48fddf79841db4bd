package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's error value: the error type, with its name as the message.
 */
class AdfurikunMovieError(private val errorType: MovieErrorType) {
    val errorMessage: String
        get() = errorType.name

    enum class MovieErrorType {
        PLAYER_ITEM_PLAY_FAILURE
    }
}
