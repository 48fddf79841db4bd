/*
 * Wraps nend's NendAdView as a BannerWorker for banner and rectangle slots. initWorker builds a
 * view sized for the slot type and attaches one shared information listener. preload asks that
 * view to load, and the listener reports the result back to the SDK. mIsLoading works here as a
 * "received" flag: loadNendAd clears it, onReceiveAd sets it, and isPrepared reads it. The view is
 * displayed by the host through getNativeAdView, with pause and resume passed through to it.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import net.nend.android.NendAdInformationListener
import net.nend.android.NendAdView

open class BannerWorker_Nend(override val adNetworkKey: String): BannerWorker() {
    private var nendAdView: NendAdView? = null
    private var adInformationListener: NendAdInformationListener? = null

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${logPrefix()}: init")
        getActivity()?.let { nowActivity ->
            val nendApiKey = getOptions()?.getString("api_key")
            val nendSpotId = getOptions()?.getString("adspot_id")
            // Both options must be non-blank. adspot_id must also be numeric, because toInt below
            // throws otherwise, and isCheckParams rejects such values with toIntOrNull.
            if (nendApiKey.isNullOrBlank() || nendSpotId.isNullOrBlank()) {
                val msg = "${logPrefix()}: init is failed. api_key or spot_id is empty"
                LogUtil.debug("adfurikun", msg)
                notifyInitFail(msg)
            } else {
                // The layout is sized in dp and converted to pixels: 300×250 for rectangles and
                // 320×50 otherwise.
                nendAdView = NendAdView(nowActivity, nendSpotId.toInt(), nendApiKey).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        Util.convertDpToPx(nowActivity, if (isRectangleAd()) 300 else 320),
                        Util.convertDpToPx(nowActivity, if (isRectangleAd()) 250 else 50)
                    )
                    setListener(getAdInformationListener())
                }
            }
        }
    }

    override fun isCheckParams(params: Bundle?): Boolean {
        params ?: return false
        try {
            @Suppress("RedundantNullableReturnType")
            val nendApiKey: String? = params.getString("api_key")
            @Suppress("RedundantNullableReturnType")
            val nendSpotId: String? = params.getString("adspot_id")

            if (isAdNetworkParamsValid(nendApiKey) && nendSpotId?.toIntOrNull() != null) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Ready only when the view exists and onReceiveAd has set mIsLoading to true since the last
     * loadNendAd cleared it.
     */
    override fun isPrepared(): Boolean {
        val isPrepared = if (nendAdView != null) {
            mIsLoading
        } else {
            false
        }
        LogUtil.debug("adfurikun", "${logPrefix()}: try isPrepared: $isPrepared")
        return isPrepared
    }

    override fun pause() {
        super.pause()

        nendAdView?.pause()

        LogUtil.detail("adfurikun", "${logPrefix()}: pause")
    }

    /**
     * No render call is needed because the view loaded in preload is already the displayed ad. The
     * first play only marks it played and starts viewability checking.
     */
    override fun play() {
        if (nendAdView != null) {
            if (!isPlayed()) {
                setPlayed(true)
                createViewableChecker()
            }
        } else {
            notifyMovieFailed(AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_PLAY_FAILURE))
        }
    }

    override fun preload() {
        loadNendAd()
    }

    /**
     * NendAdViewのAdリクエスト
     */
    private fun loadNendAd() {
        getActivity()?.also {
            super.preload()
            mIsLoading = false
            nendAdView?.loadAd()
        }
    }

    /**
     * Only the reference is dropped, so isPrepared and getNativeAdView then see no view.
     */
    override fun destroy() {
        super.destroy()
        nendAdView?.run {
            nendAdView = null
        }
    }

    override fun getAdNetworkName(): String {
        return "Nend"
    }

    override fun isProvideTestMode(): Boolean {
        return false
    }

    override fun getNativeAdView(): View? {
        return nendAdView
    }

    /**
     * Nendの広告イベントを通知するリスナーを生成・取得
     */
    private fun getAdInformationListener(): NendAdInformationListener? {
        adInformationListener = adInformationListener ?: object: NendAdInformationListener {
            override fun onReceiveAd(nendAdView: NendAdView) {
                LogUtil.debug("adfurikun", "${logPrefix()}: NendAdInformationListener.onReceiveAd")

                // The ad info type is chosen by isBannerAd, so any non-banner slot is reported as
                // a rectangle.
                val nendAdInfo =  if (isBannerAd()) {
                    AdfurikunBannerAdInfo(this@BannerWorker_Nend, adNetworkKey, "")
                } else {
                    AdfurikunRectangleAdInfo(this@BannerWorker_Nend, adNetworkKey, "")
                }
                nendAdInfo.mediaTypeStatus = AdNetworkWorkerCommon.MediaType.Image.name
                notifyLoadSuccess(nendAdInfo)

                mIsLoading = true
            }

            override fun onFailedToReceiveAd(nendAdView: NendAdView) {
                val nendError = nendAdView.nendError
                // nend provides no numeric code here, so 0 is sent with the error report and null
                // with AdNetworkError.
                sendLoadFail(adNetworkKey, 0, nendError.message)
                notifyLoadFail(AdNetworkError(adNetworkKey, null, nendError.message))

                LogUtil.debug("adfurikun", "${logPrefix()}: NendAdInformationListener.onFailedToReceiveAd errorMessage=${nendError.message}")
            }

            override fun onClick(nendAdView: NendAdView) {
                LogUtil.debug("adfurikun", "${logPrefix()}: NendAdInformationListener.onClick")
                notifyClick()
            }

            override fun onDismissScreen(nendAdView: NendAdView) {
                LogUtil.debug("adfurikun", "${logPrefix()}: NendAdInformationListener.onDismissScreen")
            }

            override fun onInformationButtonClick(nendAdView: NendAdView) {
                LogUtil.debug("adfurikun", "${logPrefix()}: NendAdInformationListener.onInformationButtonClick")
            }
        }

        return adInformationListener
    }

    override fun resume() {
        super.resume()
        nendAdView?.resume()
        LogUtil.detail("adfurikun", "${logPrefix()}: resume")
    }

    companion object
}
