/*
 * Holds one loaded native ad's network key, text, extra parts and the worker that served it, and
 * passes tracking calls and clickable views on to that worker. The adNetwork property turns the
 * string key into a network enum. showDebugInformation reads the worker's ad view size, impression
 * flag and load start time to draw a debug overlay. Most members act only when worker is non-null,
 * so an info built without a worker still answers its getters but its track, debug and register
 * calls change no worker.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

open class AdfurikunNativeAdInfo {
    /**
     * Kept non-null: each constructor turns a null key into an empty string, which matches no case
     * in adNetwork and so gives null there.
     */
    var adNetworkKey = ""
        private set
    var title = ""
        private set
    var description = ""
        private set
    internal var worker: NativeAdWorker? = null
    internal var adId: String? = null
    internal var mediaTypeStatus: String? = null
    var parts : Any? = null
        private set
    var clickableView: ArrayList<View>? = null
        private set

    /**
     * Falls back to the name of the Unknown media type while mediaTypeStatus is still null.
     */
    val mediaType: String
        get() = mediaTypeStatus ?: AdNetworkWorkerCommon.MediaType.Unknown.name

    val adNetwork: AdfurikunAdNetwork.AdNetwork?
        get() {
            // Listed keys map directly. For example, "6091" returns PANGLE, while "8123" matches
            // no case and falls through to the prefix check below.
            when(adNetworkKey) {
                "6000" , "6011", "6012", "6013", "6014", "6015" -> {
                    return AdfurikunAdNetwork.AdNetwork.APPLOVIN
                }
                "6001" -> {
                    return AdfurikunAdNetwork.AdNetwork.UNITY_ADS
                }
                "6002" -> {
                    return AdfurikunAdNetwork.AdNetwork.ADCOLONY
                }
                "6006" -> {
                    return AdfurikunAdNetwork.AdNetwork.VUNGLE
                }
                "6009" -> {
                    return AdfurikunAdNetwork.AdNetwork.NEND
                }
                "6010" -> {
                    return AdfurikunAdNetwork.AdNetwork.AMOAD
                }
                "6016" -> {
                    return AdfurikunAdNetwork.AdNetwork.FAN
                }
                "6017" -> {
                    return AdfurikunAdNetwork.AdNetwork.PANGLE
                }
                "6018" -> {
                    return AdfurikunAdNetwork.AdNetwork.FIVE_CUSTOM
                }
                "6019" -> {
                    return AdfurikunAdNetwork.AdNetwork.ADMOB
                }
                "6030", "6031" -> {
                    return AdfurikunAdNetwork.AdNetwork.UNITY_ADS
                }
                "6040", "6041" -> {
                    return AdfurikunAdNetwork.AdNetwork.FAN
                }
                "6060" -> {
                    return AdfurikunAdNetwork.AdNetwork.GAM
                }
                "6080", "6081", "6082" -> {
                    return AdfurikunAdNetwork.AdNetwork.NEND
                }
                "6090", "6091", "6092" -> {
                    return AdfurikunAdNetwork.AdNetwork.PANGLE
                }
            }
            // Keys starting with "8" or "1" are JS tag ads
            var adNetwork: AdfurikunAdNetwork.AdNetwork? = null
            if (adNetworkKey.startsWith("8") || adNetworkKey.startsWith("1")) {
                adNetwork = AdfurikunAdNetwork.AdNetwork.JS_TAG
            }
            return adNetwork
        }


    /**
     * The following constructors set the same worker, key and id fields and differ only in which
     * of title, description and parts they fill. Any field not passed keeps its default of an
     * empty string or null.
     */
    internal constructor(worker: NativeAdWorker?, adNetworkKey: String?, adId: String?, parts: Any? = null) {

        this.worker = worker
        this.adNetworkKey = adNetworkKey ?: ""
        this.adId = adId
        this.parts = parts
    }

    internal constructor(worker: NativeAdWorker?, adNetworkKey: String?, adId: String?, title: String, description: String) {

        this.worker = worker
        this.adNetworkKey = adNetworkKey ?: ""
        this.adId = adId
        this.title = title
        this.description = description
    }

    /**
     * Unlike the previous constructor, description comes before title here, so positional String
     * arguments must follow this order.
     */
    internal constructor(worker: NativeAdWorker?, adNetworkKey: String?, adId: String?, description: String, title: String, parts: Any? = null) {

        this.worker = worker
        this.description = description
        this.title = title
        this.adNetworkKey = adNetworkKey ?: ""
        this.adId = adId
        this.parts = parts
    }

    fun showDebugInformation(parentLayout: ViewGroup?) {
        worker?.let { nativeAdWorker ->
            parentLayout?.let parentLet@ { parent ->
                if (parent.childCount <= 0) return@parentLet
                // Drops an earlier overlay at index 1 before adding a new one, so repeated calls
                // do not stack overlays.
                parent.getChildAt(1)?.let { mainView ->
                    mainView.findViewWithTag<View>("debugArea")?.let {
                        parent.removeViewAt(1)
                    }
                }

                val debugArea = RelativeLayout(parent.context)
                debugArea.tag = "debugArea"

                val debugAreaWidth = nativeAdWorker.getNativeAdView()?.width ?: RelativeLayout.LayoutParams.MATCH_PARENT
                // The overlay is 100 pixels taller than the ad view. Without an ad view, it
                // matches the parent in both directions.
                val debugAreaHeight = nativeAdWorker.getNativeAdView()?.let { it.height + 100 } ?: RelativeLayout.LayoutParams.MATCH_PARENT
                val debugAreaParam = RelativeLayout.LayoutParams(debugAreaWidth, debugAreaHeight)
                debugArea.setBackgroundColor(Color.TRANSPARENT)
                debugArea.layoutParams = debugAreaParam;

                val textAdNetworkKey = TextView(parent.context)
                textAdNetworkKey.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply { addRule(RelativeLayout.ALIGN_PARENT_START); addRule(RelativeLayout.ALIGN_PARENT_TOP) }
                textAdNetworkKey.setBackgroundColor(Color.YELLOW)

                val textImpressionKey = TextView(parent.context)
                textImpressionKey.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply { addRule(RelativeLayout.ALIGN_PARENT_END); addRule(RelativeLayout.ALIGN_PARENT_TOP) }
                textImpressionKey.setBackgroundColor(Color.YELLOW)
                textImpressionKey.visibility = View.VISIBLE

                val textTimeKey = TextView(parent.context)
                textTimeKey.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply { addRule(RelativeLayout.ALIGN_PARENT_END); addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }
                textTimeKey.setBackgroundColor(Color.YELLOW)
                textTimeKey.text = ""

                // Three labels sit in the overlay's corners: network key at top start, impression
                // mark at top end, and elapsed time at bottom end.
                debugArea.addView(textAdNetworkKey, 0)
                debugArea.addView(textImpressionKey, 1)
                debugArea.addView(textTimeKey, 2)
                parent.addView(debugArea)

                textAdNetworkKey.text = adNetworkKey
                textImpressionKey.text = if (nativeAdWorker.isImpressionsed()) "IMP" else ""
                // Hides the impression label rather than removing it, so its slot in the layout
                // stays reserved.
                if (textImpressionKey.text.isNullOrEmpty()) {
                    textImpressionKey.visibility = View.INVISIBLE
                }
                LogUtil.debug("adfurikun","showDebugInformation isImpressionsed :${nativeAdWorker.isImpressionsed()} ")
                // Milliseconds since the worker's load start. For example, 2345 ms becomes
                // "2.345s" after the division and three-decimal format below.
                var time: Double = (System.currentTimeMillis() - nativeAdWorker.getMLoadStartTime()).toDouble()

                try {
                    time /= 1000.0
                    textTimeKey.text = "${String.format("%1.3f", time)}s"
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Falls back to "0s" if formatting throws.
                    textTimeKey.text = "0s"
                }
            }
        }
    }

    /**
     * Each of these track methods forwards one playback or click event to the worker, and does
     * nothing when there is no worker.
     */
    internal fun trackMovieStart() {
        worker?.notifyMovieStart()
    }
    internal fun trackMovieFailed(error: AdfurikunMovieError?) {
        worker?.notifyMovieFailed(error)
    }
    internal fun trackMovieFinish(complete: Boolean) {
        worker?.notifyMovieFinish(complete)
    }
    internal fun trackClick() {
        worker?.notifyClick()
    }

    fun registerClickableView(clickableViews: ArrayList<View>?) {
        this.clickableView = clickableViews
        this.clickableView?.let {
            worker?.let { nativeAdWorker ->
                if(nativeAdWorker is NativeAdWorker_Nend) {
                    nativeAdWorker.registerClickableViews(it)
                }
                if (nativeAdWorker is NativeAdWorker_Fan) {
                    nativeAdWorker.registerClickableViews(it)
                }
            }
        }
    }

    fun unregisterClickableView() {
        // Only clears the stored list; no worker is told to release the views it was given.
        clickableView = null
    }
}
