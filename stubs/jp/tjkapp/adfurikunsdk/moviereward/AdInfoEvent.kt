package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's event setting: where events of one type are sent, and whether that
 * setting is valid (1) or not (0).
 */
class AdInfoEvent(val url: String?, private val valid: Int) {
    fun isValid(): Int = valid

    enum class EventType(val key: String) {
        INFO("info")
    }
}
