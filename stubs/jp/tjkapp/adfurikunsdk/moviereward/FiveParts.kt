package jp.tjkapp.adfurikunsdk.moviereward

import com.elvovia.ad.FiveAdNative

/**
 * Stand-in for the ad SDK's FIVE ad parts, made from the loaded native ad and the worker that loaded
 * it and handed to the app inside the ad info; nothing here reads them back.
 */
class FiveParts(worker: AdNetworkWorkerCommon?, fiveAdNative: FiveAdNative?)
