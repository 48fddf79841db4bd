package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle

/**
 * Stand-in for the ad SDK's rewarded and interstitial worker base. The notify calls keep the
 * loading and playing flags and log what happened; no mediator listens here.
 */
abstract class AdNetworkWorker : AdNetworkWorkerCommon() {
    private var interstitial = false

    abstract fun getAdNetworkKey(): String?
    abstract fun getAdNetworkName(): String
    abstract fun isProvideTestMode(): Boolean
    abstract fun initWorker()
    abstract fun isCheckParams(bundle: Bundle?): Boolean
    abstract fun isPrepared(): Boolean

    open fun preload() {
        mIsLoading = true
    }

    open fun play() {
        LogUtil.debug("adfurikun", "${logPrefix()}: play")
    }

    open fun destroy() {
        mIsLoading = false
        mIsPlaying = false
    }

    fun isInterstitial(): Boolean = interstitial

    fun logPrefix(): String = "${getAdNetworkName()}(${getAdNetworkKey()})"

    fun notifyPrepareSuccess() {
        mIsLoading = false
        LogUtil.debug("adfurikun", "${logPrefix()}: prepare success")
    }

    fun notifyInitFail(message: String) {
        LogUtil.debug_e("adfurikun", message)
    }

    internal fun notifyLoadFail(error: AdNetworkError) {
        mIsLoading = false
        LogUtil.debug("adfurikun", "${logPrefix()}: load failed, code: ${error.getErrorCode()}, message: ${error.getErrorMessage()}")
    }

    fun sendLoadFail(adNetworkKey: String?, errorCode: Int, isLoadFailed: Boolean = false) {
        LogUtil.debug("adfurikun", "$adNetworkKey: load fail event, code: $errorCode, load failed: $isLoadFailed")
    }

    fun notifyStart() {
        LogUtil.debug("adfurikun", "${logPrefix()}: start playing")
    }

    fun notifyFinishPlaying() {
        LogUtil.debug("adfurikun", "${logPrefix()}: finish playing")
    }

    fun notifyFailedPlaying() {
        mIsPlaying = false
        LogUtil.debug("adfurikun", "${logPrefix()}: failed playing")
    }

    fun notifyAdClose() {
        LogUtil.debug("adfurikun", "${logPrefix()}: ad close")
    }

    fun finish() {
        notifyAdClose()
        endPlaying()
    }

    fun click() {
        LogUtil.debug("adfurikun", "${logPrefix()}: click")
    }

    fun endPlaying() {
        mIsPlaying = false
    }
}
