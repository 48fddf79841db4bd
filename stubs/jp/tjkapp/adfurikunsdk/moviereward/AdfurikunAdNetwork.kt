package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's list of ad networks.
 */
class AdfurikunAdNetwork {
    enum class AdNetwork {
        APPLOVIN,
        UNITY_ADS,
        ADCOLONY,
        VUNGLE,
        NEND,
        AMOAD,
        FAN,
        PANGLE,
        FIVE_CUSTOM,
        ADMOB,
        GAM,
        JS_TAG
    }
}
