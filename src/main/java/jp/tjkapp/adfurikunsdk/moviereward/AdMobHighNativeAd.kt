/*
 * Loads one Google Mobile Ads native ad and lays it out in Android views. load() builds an
 * AdLoader whose lazily created listeners store the returned NativeAd in nativeAd. Those listeners
 * forward load, failure, click, impression and video start/finish events to the
 * AdMobHighNativeAdListener given to setListener(). setup() must run after a successful load: it
 * inflates the XML layout into a NativeAdView, binds the ad's assets, keeps the view in
 * nativeAdView and sizes it with changeAdSize(). createCarouselView() instead builds a layout
 * entirely in code for an ad object passed in, without touching this instance's state, and
 * destroy() releases the stored ad and view and drops the listener.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import java.util.HashMap

/**
 * One instance holds at most one loaded ad and one bound view at a time; each successful load
 * overwrites nativeAd.
 */
class AdMobHighNativeAd {

    /**
     * Receives every forwarded event; once destroy() clears it, SDK callbacks that still reach the
     * existing listener objects notify no one.
     */
    private var mNativeAdListener: AdMobHighNativeAdListener? = null
    /**
     * Created once on first use by getAdListener() and reused by every later load().
     */
    private var adListener: AdListener? = null
    /**
     * Set only in onNativeAdLoaded; being non-null is what isPrepared() reports and what setup()
     * requires.
     */
    private var nativeAd: NativeAd? = null
    private var adLoader: AdLoader? = null
    /**
     * Set only by setup(); changeAdSize() does nothing while it is null.
     */
    private var nativeAdView: NativeAdView? = null
    /**
     * Created once on first use by getNativeAdLoadedListener() and reused by every later load().
     */
    private var nativeAdLoadedListener: OnNativeAdLoadedListener? = null

    /**
     * Builds a vertical layout of video area, text area and bordered call-to-action strip for ad,
     * registers those views in a new NativeAdView and returns both in a map under "WRAPPER" and
     * "NATIVE_AD_VIEW"; returns null when ad is not a NativeAd. The three parts split the height
     * by videoWeight, nativeWeight and density (used as the strip's weight), so with the 0
     * defaults every part gets zero height. The result is not stored, so destroy() and
     * changeAdSize() never reach it.
     */
    fun createCarouselView(context: Context, ad: Any?, width: Int, height: Int, videoWeight: Float = 0.0F, nativeWeight: Float = 0.0F,
                           density: Float = 0.0F): HashMap<String, View>? {

        var templateView = NativeAdView(context)

        // ビュー作成時に既にADビューがあった場合は削除する
        val preParent = templateView.parent as? ViewGroup
        preParent?.removeView(templateView)

        val nd = ad as? NativeAd

        // Everything below runs only for a NativeAd; any other object falls through to the null
        // return.
        nd?.let {
            val parentBaseLayout = LinearLayout(context)
            parentBaseLayout.orientation = LinearLayout.VERTICAL
            // Each child with weight w gets w/7.3 of the height: with height 730, videoWeight 5
            // gives the video area 500px, and weights 5, 1.5 and 0.8 fill it exactly.
            parentBaseLayout.weightSum = 7.3F
            parentBaseLayout.layoutParams = LinearLayout.LayoutParams(width, height)
            parentBaseLayout.removeAllViews()

            // Border layout
            val borderLayout = LinearLayout(context)
            // Height 0 plus a weight means this area's height comes only from videoWeight.
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, videoWeight)
            params.gravity = Gravity.CENTER
            borderLayout.orientation = LinearLayout.VERTICAL
            // Its three children weigh 2, 6 and 2, so the media area gets 60% of the video share
            // and each grey strip 20%.
            borderLayout.weightSum = 10.0F
            borderLayout.layoutParams = params

            // 既存の描画物を削除
            borderLayout.setPadding(2, 2, 2, -2)
            borderLayout.removeAllViews()

            val borderArea: View?
            borderArea = View(context)
            borderArea.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2F)
            val drawable = GradientDrawable()
            drawable.setColor(Color.parseColor("#eeeeee"))
            drawable.shape = GradientDrawable.RECTANGLE
            // Four x/y radius pairs for top-left, top-right, bottom-right and bottom-left; only
            // the top-right pair is non-zero on both axes.
            drawable.cornerRadii = floatArrayOf(0F, 15F, 15F, 15F, 15F, 0F, 0F, 0F)
            val curLayer = LayerDrawable(arrayOf(drawable))
            // Insets the grey fill 2px from the left and right edges of the strip.
            curLayer.setLayerInset(0, 2, 0, 2, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                borderArea.background = curLayer
            } else {
                @Suppress("DEPRECATION")
                borderArea.setBackgroundDrawable(curLayer)
            }

            val mediaArea = LinearLayout(context)
            mediaArea.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 6F)
            mediaArea.orientation = LinearLayout.VERTICAL
            mediaArea.setBackgroundColor(Color.parseColor("#eeeeee"))
            mediaArea.weightSum = 10F

            // 下部も矩形で線をつける
            val bottomBorderArea = View(context)
            bottomBorderArea.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2F)
            bottomBorderArea.setBackgroundColor(Color.parseColor("#eeeeee"))

            // video area
            borderLayout.addView(borderArea, 0)
            borderLayout.addView(mediaArea, 1)
            borderLayout.addView(bottomBorderArea, 2)
            parentBaseLayout.removeView(borderLayout)
            parentBaseLayout.addView(borderLayout, 0)

            // Fills the media area; it gets the ad's media content below and is registered as the
            // NativeAdView's media view.
            val mediaViewLayout = MediaView(context)
            mediaViewLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            mediaArea.addView(mediaViewLayout)

            val nativeLayout = RelativeLayout(context)
            // The text block's share of the height comes from nativeWeight.
            nativeLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, nativeWeight)
            nativeLayout.setPadding(12, 5, 12, 5)

            val nativeAdTitle = TextView(context)
            val textParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The title sits at the top of the text block, above the PR label and advertiser line
            // that share the bottom edge.
            textParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            textParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            nativeAdTitle.layoutParams = textParams
            nativeAdTitle.setTextColor(Color.BLACK)
            nativeAdTitle.setLineSpacing(0.5f, 1f)
            nativeAdTitle.typeface = Typeface.create("sans-serif", Typeface.BOLD)
            nativeAdTitle.id = 232342
            // Longer text is cut to three lines ending in an ellipsis.
            nativeAdTitle.maxLines = 3
            nativeAdTitle.ellipsize = TextUtils.TruncateAt.END
            // Sizes are dp converted to pixels by dpToPx, so 14dp at density 3.0 becomes 42px.
            nativeAdTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(context, 14).toFloat())
            nativeLayout.addView(nativeAdTitle, 0)

            val pRTextView = TextView(context)
            val pRTextParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            pRTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            pRTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            pRTextParams.setMargins(0, 0, 3, 0)
            pRTextView.layoutParams = pRTextParams
            pRTextView.setTextColor(Color.parseColor("#888888"))
            pRTextView.text = "PR"
            // A fixed id is needed because the advertiser label is placed RIGHT_OF this view.
            pRTextView.id = 100
            pRTextView.setPadding(6, 6, 6, 6)
            val pRDrawable = GradientDrawable()
            pRDrawable.cornerRadius = 9F
            pRDrawable.setStroke(3, Color.parseColor("#eeeeee"))
            pRDrawable.setColor(Color.parseColor("#eeeeee"))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                pRTextView.background = pRDrawable
            } else {
                @Suppress("DEPRECATION")
                pRTextView.setBackgroundDrawable(pRDrawable)
            }
            pRTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(context, 10).toFloat())

            nativeLayout.addView(pRTextView, 1)

            val profileNameTextView = TextView(context)
            val profileNameTextParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            profileNameTextParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            // Sits to the right of the PR label along the bottom edge.
            profileNameTextParams.addRule(RelativeLayout.RIGHT_OF, pRTextView.id)
            profileNameTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            profileNameTextView.layoutParams = profileNameTextParams
            profileNameTextView.setTextColor(Color.parseColor("#888888"))
            profileNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(context, 10).toFloat())
            nativeLayout.addView(profileNameTextView, 2)

            // border layout
            val callToActionFrame = createBorderedFrame(context, density)

            // Fills the bordered frame; the frame, not this text, is registered as
            // callToActionView below.
            val callToActionTextView = TextView(context)
            callToActionTextView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
                topMargin = 3
            }
            callToActionTextView.setTextColor(Color.parseColor("#466DB2"))
            callToActionTextView.text = "詳しくはこちら"
            callToActionTextView.gravity = Gravity.CENTER
            callToActionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(context, 13).toFloat())
            callToActionTextView.typeface = Typeface.create("sans-serif", Typeface.NORMAL)

            callToActionFrame.removeView(callToActionTextView)
            callToActionFrame.addView(callToActionTextView)

            // Indexes 1 and 2 follow the border layout at index 0, giving the top-to-bottom order
            // media, text, call to action.
            parentBaseLayout.addView(nativeLayout, 1)
            parentBaseLayout.addView(callToActionFrame, 2)

            nativeAdTitle.text = nd.body
            profileNameTextView.text = nd.advertiser

            // Media is set only when the ad has media content; otherwise the MediaView stays
            // empty.
            nd.mediaContent?.let { mediaContent ->
                mediaViewLayout.setMediaContent(mediaContent)
            }
            mediaViewLayout.setImageScaleType(ImageView.ScaleType.FIT_CENTER)

            // Asset views are assigned before setNativeAd so the SDK knows which views belong to
            // the ad; the whole layout is then added as the NativeAdView's only child.
            templateView.apply {
                headlineView = nativeAdTitle
                bodyView = pRTextView
                advertiserView = profileNameTextView
                callToActionView = callToActionFrame
                mediaView = mediaViewLayout
                setNativeAd(nd)
                addView(parentBaseLayout)
            }

            val result = HashMap<String, View>()
            result["WRAPPER"] = parentBaseLayout
            result["NATIVE_AD_VIEW"] = templateView

            return result
        }

        return null
    }

    /**
     * Gives width/height relative to 16:9: 1600×900 yields 1.0 and 800×900 yields 0.5.
     * Non-positive sizes return 1, so no division by zero occurs.
     */
    private fun calcAspectRatio(width: Int, height: Int): Float {
        if (width <= 0 || height <= 0)
            return 1F
        return (width / height.toFloat() / (16F/9F))
    }
    /**
     * Resizes the view built by setup(): media gets 80% of height, and the other sizes derive from
     * 20% of height scaled by calcAspectRatio. For 1600×900 the base is 180, giving media height
     * 720, icon and call-to-action height 144, title 54px and body/advertiser 36px. Does nothing
     * before setup(); the casts below assume setup() bound each asset view.
     */
    public fun changeAdSize(width: Int, height: Int) {
        nativeAdView?.let { ad ->

            // 80%
            val mediaViewHeight = height * 0.8F
            // 20%
            val iconWidth = height * 0.2F
            val aspectRatio = calcAspectRatio(width, height)
            val iconWidthAspect = iconWidth * aspectRatio

            // Icon size and text sizes
            val iconTextSize = iconWidthAspect * 0.8F
            val titleTextSize = iconWidthAspect * 0.3F
            val bodyTextSize = iconWidthAspect * 0.2F

            // The inflated layout's outer size becomes exactly width×height pixels.
            val adRootView = ad.findViewById<RelativeLayout>(R.id.admob_native_parent)
            adRootView.layoutParams = FrameLayout.LayoutParams(width, height)

            // Replaces setup()'s WRAP_CONTENT params, dropping their CENTER_IN_PARENT rule;
            // RelativeLayout params match the media area it sits in.
            ad.mediaView?.let { adMediaView ->
                adMediaView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mediaViewHeight.toInt())
            }

            ad.iconView.let { adIconView ->
                adIconView as ImageView
                // setup() makes the icon visible only when the ad had an icon drawable, and only a
                // visible icon is resized here.
                if (adIconView.visibility == View.VISIBLE) {
                    adIconView.layoutParams.width = iconTextSize.toInt()
                    // Height copies width so the icon stays square.
                    adIconView.layoutParams.height = adIconView.layoutParams.width
                }
            }

            ad.headlineView.let { adHeadlineView ->
                adHeadlineView as TextView
                adHeadlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            }

            ad.bodyView.let { adBodyView ->
                adBodyView as TextView
                adBodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize)
            }

            ad.advertiserView.let { adAdvertiserView ->
                adAdvertiserView as TextView
                adAdvertiserView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize)
            }

            ad.callToActionView.let { adCallToActionView ->
                adCallToActionView as TextView
                if (adCallToActionView.visibility == View.VISIBLE) {
                    adCallToActionView.layoutParams.height = iconTextSize.toInt()
                    adCallToActionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
                }
            }
        }
    }

    /**
     * Destroys view and ad and drops every reference, so isPrepared() turns false and
     * getNativeAdView() returns null; a new load() is needed before setup() can bind again.
     */
    public fun destroy() {
        nativeAdView?.destroy()
        nativeAdView = null

        nativeAd?.destroy()
        nativeAd = null

        adLoader = null
        adListener = null
        nativeAdLoadedListener = null
        mNativeAdListener = null
    }

    fun getNativeAdView(): View? = nativeAdView

    /**
     * True from a successful load until destroy(); it does not tell whether setup() has run.
     */
    public fun isPrepared(): Boolean {
        return (nativeAd != null)
    }

    /**
     * Starts an asynchronous native ad request for ad unit suuid with the given AdChoices
     * placement; results arrive through the cached listeners. A null activity, or a null or blank
     * suuid, returns silently with no callback.
     */
    @SuppressLint("MissingPermission")
    public fun load(activity: Activity?, suuid: String?, adChoicesPosition: Int, isEuConsent: Boolean?) {
        if (activity == null || suuid == null) {
            return
        }

        if (suuid.isBlank()) {
            return
        }

        adLoader = AdLoader.Builder(activity, suuid)
            .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(adChoicesPosition).build())
            .forNativeAd (getNativeAdLoadedListener())
            .withAdListener(getAdListener())
            .build()

        val builder = AdRequest.Builder()
        // Null isEuConsent adds no extras; true sends "npa" as "1" and false sends "0" to the
        // AdMob adapter.
        isEuConsent?.let {
            val extras = Bundle()
            extras.putString("npa", if (isEuConsent) "1" else "0")
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }

        adLoader?.loadAd(builder.build())
    }

    /**
     * Created once and cached. The ad is stored in nativeAd before the video hookup and the
     * success callback, so isPrepared() is already true when onLoadSuccess runs.
     */
    private fun getNativeAdLoadedListener(): OnNativeAdLoadedListener? {
        if (nativeAdLoadedListener == null) {
            nativeAdLoadedListener =  object: OnNativeAdLoadedListener {
                override fun onNativeAdLoaded(ad: NativeAd) {
                    nativeAd = ad

                    // ad.videoController はnullable
                    ad.mediaContent?.videoController?.let { videoController ->
                        if (videoController.hasVideoContent()) {
                            // Hooked only for ads with video: start maps to onVideoStart and end
                            // to onVideoFinish, while mute, pause and play are not forwarded.
                            videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                                override fun onVideoEnd() {
                                    super.onVideoEnd()

                                    mNativeAdListener?.onVideoFinish()
                                }

                                override fun onVideoMute(muted: Boolean) {
                                    super.onVideoMute(muted)
                                }

                                override fun onVideoPause() {
                                    super.onVideoPause()
                                }

                                override fun onVideoPlay() {
                                    super.onVideoPlay()
                                }

                                override fun onVideoStart() {
                                    super.onVideoStart()
                                    mNativeAdListener?.onVideoStart()
                                }
                            }
                        }
                    }

                    mNativeAdListener?.let {
                        // The second argument is true only when media content exists and has
                        // video.
                        it.onLoadSuccess(ad, ad.mediaContent?.hasVideoContent() == true)
                    }
                }
            }
        }

        return nativeAdLoadedListener
    }

    public fun setListener(listener: AdMobHighNativeAdListener?) {
        mNativeAdListener = listener
    }

    /**
     * Created once and cached; it maps SDK events to the listener: load failure to onLoadFail,
     * opening to onClick, and impressions of non-video ads to onAdImpression.
     */
    private fun getAdListener(): AdListener {
        if (adListener == null) {
            adListener = object: AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }

                // Only the numeric error code is forwarded.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    mNativeAdListener?.let {
                        it.onLoadFail(adError.code)
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()

                    // Impressions are forwarded only for ads whose media has no video; with video,
                    // or with no media content, nothing is reported here.
                    nativeAd?.let { nd ->
                        nd.mediaContent?.let { content ->
                            if (!content.hasVideoContent()) {
                                mNativeAdListener?.onAdImpression()
                            }
                        }
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                // The listener's onClick fires on onAdOpened; onAdClicked forwards nothing.
                override fun onAdOpened() {
                    super.onAdOpened()
                    mNativeAdListener?.onClick()
                }
            }
        }

        // adListener is a mutable property, so Kotlin cannot smart-cast it after the null check;
        // this is-check and cast return it as non-null.
        if (adListener is AdListener) {
            return adListener as AdListener
        }

        throw NullPointerException("null cannot be cast to non-null type com.google.android.gms.ads.AdListener")
    }

    /**
     * Does nothing unless activity is given and a load has succeeded. Each call builds a fresh
     * NativeAdView and stores it in nativeAdView.
     */
    public fun setup(activity: Activity?, adWidth: Int, adHeight: Int) {
        if (activity == null) {
            return
        }

        val ad = nativeAd
        ad?.let { nativeAd ->
            val adView = NativeAdView(activity)
            // With a null root, the XML root's own layout params are not applied; the size comes
            // later from changeAdSize().
            val baseLayout = LayoutInflater.from(activity).inflate(R.layout.adf_admob_native_layout, null)
            adView.addView(baseLayout)

            val mediaViewArea = adView.findViewById<RelativeLayout>(R.id.admob_native_media_view_area)
            val mediaView = MediaView(activity)
            // A fixed id lets the view be found again below when it is registered as the media
            // view.
            mediaView.id = 101
            val lParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            lParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            mediaView.layoutParams = lParams
            mediaViewArea.addView(mediaView)

            adView.mediaView = adView.findViewById<MediaView>(101)
            adView.headlineView = adView.findViewById(R.id.admob_native_headline)
            adView.bodyView = adView.findViewById(R.id.admob_native_body)
            adView.callToActionView = adView.findViewById(R.id.admob_native_call_to_action)
            adView.iconView = adView.findViewById(R.id.admob_native_icon)
            adView.advertiserView = adView.findViewById(R.id.admob_native_advertiser)
            // Rating, price and store assets are not shown in this layout.
            adView.starRatingView = null
            adView.priceView = null
            adView.storeView = null

            (adView.headlineView as TextView).text = nativeAd.headline ?: ""
            (adView.bodyView as TextView).text = nativeAd.body ?: ""
            (adView.advertiserView as TextView).text = nativeAd.advertiser ?: ""

            // Call-to-action and icon become visible only when the ad supplies them, which also
            // decides whether changeAdSize() resizes them.
            val cta = nativeAd.callToAction
            cta?.let {
                (adView.callToActionView as TextView).text = cta
                adView.callToActionView?.visibility = View.VISIBLE
            }
            val icon = nativeAd.icon
            icon?.let {
                val drawable = icon.drawable
                drawable?.let {
                    (adView.iconView as ImageView).setImageDrawable(drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }
            }

            nativeAd.mediaContent?.let { mediaContent ->
                adView.mediaView?.setMediaContent(mediaContent)
            }

            // Called after all asset views are assigned, so the SDK binds the ad to them.
            adView.setNativeAd(nativeAd)

            // ad.videoController はnullable
            nativeAd.mediaContent?.videoController?.let { videoController ->
                if (videoController.hasVideoContent()) {
                    // Replaces the callbacks set at load time with the same start/finish mapping.
                    videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                        override fun onVideoEnd() {
                            super.onVideoEnd()

                            mNativeAdListener?.onVideoFinish()
                        }

                        override fun onVideoMute(muted: Boolean) {
                            super.onVideoMute(muted)
                        }

                        override fun onVideoPause() {
                            super.onVideoPause()
                        }

                        override fun onVideoPlay() {
                            super.onVideoPlay()
                        }

                        override fun onVideoStart() {
                            super.onVideoStart()
                            mNativeAdListener?.onVideoStart()
                        }
                    }
                }
            }

            // Must be assigned before changeAdSize(), which does nothing while nativeAdView is
            // null.
            nativeAdView = adView
            changeAdSize(adWidth, adHeight)
        }
    }

    companion object {
        /**
         * Multiplies by display density and truncates: 13dp at density 2.625 gives 34.125, so
         * 34px. A null context, resources or metrics gives 0.
         */
        private fun dpToPx(context: Context?, dp: Int): Int {
            var result = 0
            context?.let {c ->
                val value = c.resources?.displayMetrics?.density
                value?.let {
                    result = (dp * it).toInt()
                }
            }

            return result
        }

        /**
         * Makes the call-to-action frame, whose height is a weight share inside a LinearLayout:
         * white fill, 2px #dddddd stroke, 15px radius pairs that are non-zero on both axes only at
         * the bottom corners, and a 6px top inset above the drawn background.
         */
        private fun createBorderedFrame(context: Context, weight: Float): FrameLayout {

            val internalLayout = FrameLayout(context)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, weight)
            params.gravity = Gravity.CENTER
            internalLayout.layoutParams = params

            val drawable = GradientDrawable()

            val borderColor = "#dddddd"
            drawable.setStroke(2, Color.parseColor(borderColor))
            drawable.setColor(Color.WHITE)

            drawable.shape = GradientDrawable.RECTANGLE

            drawable.cornerRadii = floatArrayOf(15F, 0F, 15F, 0F, 15F, 15F, 15F, 15F)
            val curLayer = LayerDrawable(arrayOf(drawable))
            curLayer.setLayerInset(0, 0, 6, 0, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                internalLayout.background = curLayer
            } else {
                @Suppress("DEPRECATION")
                internalLayout.setBackgroundDrawable(curLayer)
            }

            return internalLayout
        }
    }
}
