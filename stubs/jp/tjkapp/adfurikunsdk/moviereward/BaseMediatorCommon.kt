package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's mediator base and the ad settings it gets from the server (GetInfo,
 * AdInfo, AdInfoConfig): plain holders of the values the workers and event code read.
 */
open class BaseMediatorCommon {
    var mGetInfo: GetInfo? = null
}

class GetInfo(
    var appId: String? = null,
    var sessionId: String? = null,
    var adType: Int? = null,
    var mUserAgent: String? = null,
    var trackingIdInfo: String? = null,
    var adInfo: AdInfo? = null
)

class AdInfo(
    var adInfoConfig: AdInfoConfig? = null,
    var eventLevel: Int = 0,
    var adInfoEventMap: Map<String, AdInfoEvent> = emptyMap(),
    var playedPointInterval: Long = 0L,
    var eventBodyCompression: Int = 0,
    var resendInterval: Long = 0L,
    var alternate: Int = 0,
    var serverTime: Long = 0L,
    var bannerKind: Int? = null
)

class AdInfoConfig(
    var inhouseAdEnoughFreeSpace: Long? = null,
    var inhouseAdMaxCacheCount: Int? = null
)
