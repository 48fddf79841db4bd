package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's mediator base and the ad settings it gets from the server (GetInfo,
 * AdInfo, AdInfoConfig): plain holders of the values the workers and event code read.
 */
open class BaseMediatorCommon {
    val mGetInfo: GetInfo? = null
}

class GetInfo(
    val appId: String? = null,
    val sessionId: String? = null,
    val adType: Int? = null,
    val mUserAgent: String? = null,
    val trackingIdInfo: String? = null,
    val adInfo: AdInfo? = null
)

class AdInfo(
    val adInfoConfig: AdInfoConfig? = null,
    val eventLevel: Int = 0,
    val adInfoEventMap: Map<String, AdInfoEvent> = emptyMap(),
    val playedPointInterval: Long = 0L,
    val eventBodyCompression: Int = 0,
    val resendInterval: Long = 0L,
    val alternate: Int = 0,
    val serverTime: Long = 0L,
    val bannerKind: Int? = null
)

class AdInfoConfig(
    val inhouseAdEnoughFreeSpace: Long? = null,
    val inhouseAdMaxCacheCount: Int? = null
)
