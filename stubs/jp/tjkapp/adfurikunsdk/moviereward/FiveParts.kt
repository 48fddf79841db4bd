package jp.tjkapp.adfurikunsdk.moviereward

import com.elvovia.ad.FiveAdNative

/**
 * Stand-in for the ad SDK's FIVE ad parts: the loaded native ad and the worker that loaded it,
 * handed to the app inside the ad info.
 */
class FiveParts(val worker: AdNetworkWorkerCommon?, val fiveAdNative: FiveAdNative?)
