package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Stand-in for the ad SDK's played-ad record: the key and name of the ad network that played.
 */
class MovieRewardData(val adnetworkKey: String?, val adnetworkName: String?)
