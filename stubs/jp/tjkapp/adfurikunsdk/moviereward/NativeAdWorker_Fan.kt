package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View

/**
 * Stand-in for the ad SDK's FAN native ad worker, which the ad info hands its clickable views. No
 * network stands behind it, so it never prepares an ad.
 */
internal open class NativeAdWorker_Fan(private val adNetworkKey: String) : NativeAdWorker() {
    private var clickableViews: ArrayList<View>? = null

    override fun getAdNetworkKey(): String = adNetworkKey

    override fun getAdNetworkName(): String = "FAN"

    override fun isProvideTestMode(): Boolean = false

    override fun initWorker() {}

    override fun isCheckParams(bundle: Bundle?): Boolean = bundle != null

    override fun isPrepared(): Boolean = false

    override fun getNativeAdView(): View? = null

    fun registerClickableViews(views: ArrayList<View>?) {
        clickableViews = views
    }
}
