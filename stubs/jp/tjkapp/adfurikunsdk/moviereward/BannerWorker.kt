package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View

/**
 * Stand-in for the ad SDK's banner worker base. The notify calls keep the worker's flags and log
 * what happened; no mediator listens here.
 */
abstract class BannerWorker : AdNetworkWorkerCommon() {
    private var rectangle = false
    private var played = false
    private var retryCount = 0

    abstract val adNetworkKey: String
    abstract fun getAdNetworkName(): String
    abstract fun isProvideTestMode(): Boolean
    abstract fun initWorker()
    abstract fun isCheckParams(params: Bundle?): Boolean
    abstract fun isPrepared(): Boolean
    abstract fun play()
    abstract fun getNativeAdView(): View?

    open fun preload() {
        played = false
    }

    open fun pause() {}

    open fun resume() {}

    open fun destroy() {
        mIsLoading = false
        played = false
    }

    fun isRectangleAd(): Boolean = rectangle

    fun isBannerAd(): Boolean = !rectangle

    fun logPrefix(): String = "${getAdNetworkName()}($adNetworkKey)"

    fun isPlayed(): Boolean = played

    fun setPlayed(played: Boolean) {
        this.played = played
    }

    fun retryCount(): Int = retryCount

    fun setRetryCount(retryCount: Int) {
        this.retryCount = retryCount
    }

    fun retryTimeoutSeconds(): Int = 30

    fun createViewableChecker() {
        LogUtil.detail("adfurikun", "${logPrefix()}: viewable check")
    }

    fun notifyInitFail(message: String) {
        LogUtil.debug_e("adfurikun", message)
    }

    fun notifyLoadSuccess(adInfo: AdfurikunNativeAdInfo) {
        mIsLoading = false
        LogUtil.debug("adfurikun", "${logPrefix()}: load success ${adInfo.adNetworkKey}")
    }

    internal fun notifyLoadFail(error: AdNetworkError) {
        mIsLoading = false
        LogUtil.debug("adfurikun", "${logPrefix()}: load failed, code: ${error.getErrorCode()}, message: ${error.getErrorMessage()}")
    }

    fun notifyMovieFailed(error: AdfurikunMovieError) {
        LogUtil.debug("adfurikun", "${logPrefix()}: failed: ${error.errorMessage}")
    }

    fun notifyClick() {
        LogUtil.debug("adfurikun", "${logPrefix()}: click")
    }

    fun sendLoadFail(adNetworkKey: String?, errorCode: Int = 0, errorMessage: String? = null) {
        LogUtil.debug("adfurikun", "$adNetworkKey: load fail event, code: $errorCode, message: $errorMessage")
    }

    fun sendError(adNetworkKey: String?, errorCode: Int, errorMessage: String?) {
        LogUtil.debug_e("adfurikun", "$adNetworkKey: error event, code: $errorCode, message: $errorMessage")
    }
}
