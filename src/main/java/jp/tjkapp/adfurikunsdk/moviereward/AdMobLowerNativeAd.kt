/*
 * Loads one AdMob unified native ad and turns it into views in one of two forms: a layout-inflated
 * single view sized to a given width and height, or a card built entirely in code for a carousel.
 * load builds an AdLoader wired to two lazily created listeners. The loaded-ad listener stores the
 * ad in nativeAd, attaches video callbacks and reports success, while the AdListener forwards
 * failures, impressions and opens to the AdMobLowerNativeAdListener given to setListener. setup
 * needs a prior successful load and stores its view in nativeAdView, which changeAdSize then
 * resizes. destroy releases the view and the ad, and drops the loader and every listener.
 */
package jp.tjkapp.adfurikunsdk.moviereward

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
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

internal class AdMobLowerNativeAd {

    /**
     * Set only by the loaded-ad callback and null until then, so both isPrepared and setup depend
     * on it.
     */
    private var nativeAd: UnifiedNativeAd? = null
    /**
     * Assigned at the end of setup; createCarouselView builds its own ad view and never writes
     * this field.
     */
    private var nativeAdView: UnifiedNativeAdView? = null
    /**
     * Receives every outward callback; each call goes through ?. so events are silently dropped
     * while it is null, for example after destroy.
     */
    private var mNativeAdListener: AdMobLowerNativeAdListener? = null

    private var loader: AdLoader? = null
    /**
     * Cached so repeated load calls reuse one instance; destroy clears it, so the next load
     * creates a fresh one.
     */
    private var unifiedListener: UnifiedNativeAd.OnUnifiedNativeAdLoadedListener? = null
    private var adListener: AdListener? = null

    /**
     * Lazily creates the loaded-ad callback. When an ad arrives it replaces nativeAd, hooks the
     * video callbacks, then calls onLoadSuccess with a flag that is true only when the ad's video
     * controller reports video content; a null ad is ignored and no callback is sent.
     */
    private fun getUnifiedListener(): UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        if (unifiedListener == null) {
            unifiedListener = object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd?) {
                    ad?.let {
                        nativeAd = it
                        bindVideoCallbacks(it)
                        mNativeAdListener?.onLoadSuccess(it, it.videoController?.hasVideoContent() == true)
                    }
                }
            }
        }
        // The cast cannot fail because the field was filled just above.
        return unifiedListener as UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
    }

    /**
     * Registers lifecycle callbacks only for ads with video content, and only start and end reach
     * the listener; the other overrides just call super. It runs on load and again from setup,
     * setting callbacks on the same controller each time.
     */
    private fun bindVideoCallbacks(ad: UnifiedNativeAd) {
        ad.videoController?.let { videoController ->
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(
                        object : VideoController.VideoLifecycleCallbacks() {
                            override fun onVideoEnd() {
                                super.onVideoEnd()
                                mNativeAdListener?.onVideoFinish()
                            }

                            override fun onVideoMute(isMuted: Boolean) {
                                super.onVideoMute(isMuted)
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
                        })
            }
        }
    }

    /**
     * Lazily creates the ad-event listener given to AdLoader. Load failures pass the error code
     * through unchanged, and opening the ad is reported as onClick, while onAdClicked itself
     * forwards nothing.
     */
    private fun getAdListener(): AdListener {
        if (adListener == null) {
            adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    mNativeAdListener?.onLoadFail(errorCode)
                }

                override fun onAdImpression() {
                    super.onAdImpression()

                    // Impressions are reported only for ads whose controller has no video content;
                    // if nativeAd or its controller is null nothing is sent, and video ads report
                    // through onVideoStart and onVideoFinish instead.
                    nativeAd?.videoController?.let { videoController ->
                        if (! videoController.hasVideoContent()) {
                            mNativeAdListener?.onAdImpression()
                        }
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    mNativeAdListener?.onClick()
                }
            }
        }
        return adListener as AdListener
    }

    /**
     * Returns without any callback when activity is null or the unit id is null, empty or
     * whitespace. Otherwise it rebuilds the loader on every call with the given AdChoices
     * placement and the cached listeners, then issues a PublisherAdRequest.
     */
    fun load(activity: Activity?, adUnitId: String?, adChoicesPlacement: Int, isPersonalized: Boolean?) {
        if (activity == null || adUnitId.isNullOrBlank()) {
            return
        }

        loader = AdLoader.Builder(activity, adUnitId)
                .withNativeAdOptions(NativeAdOptions.Builder()
                        .setAdChoicesPlacement(adChoicesPlacement)
                        .build())
                .forUnifiedNativeAd(getUnifiedListener())
                .withAdListener(getAdListener())
                .build()

        // 広告リクエストの発行
        val adRequest: PublisherAdRequest.Builder = PublisherAdRequest.Builder()
        // The "npa" extra is attached only when isPersonalized is non-null. Here true maps to "0"
        // and false to "1". A null value sends the request without the extra.
        isPersonalized?.let {
            val extras = Bundle()
            extras.putString("npa", if (it) "0" else "1")
            adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        // The result arrives asynchronously through the listeners, never as a return value.
        loader?.loadAd(adRequest.build())
    }

    /**
     * True once any ad has loaded, and it stays true until destroy, even after setup has used the
     * ad.
     */
    fun isPrepared(): Boolean {
        return nativeAd != null
    }

    /**
     * ============================================
     *              レイアウト操作
     * ============================================
     */
    private fun computeAspectScale(viewWidth: Int, viewHeight: Int): Float {
        // Zero or negative sizes would divide by zero or flip the sign, so they fall back to no
        // scaling.
        if (viewWidth <= 0 || viewHeight <= 0) return 1.0f
        // The result is the width-to-height ratio relative to 16:9, e.g. 320x180 gives 1.0 and
        // 320x240 gives 1.333 / 1.778 ≈ 0.75.
        val currentRatio = viewWidth.toFloat() / viewHeight.toFloat()
        // 16:9 = 1.7778Fを基準にする
        return currentRatio / (16f / 9f)
    }

    /**
     * Returns silently until setup has stored a view. Every size derives from the height times the
     * aspect factor; e.g. 320x180 gives scale 1.0, base 36 px, icon 28 px (28.8 truncated),
     * headline 10.8 px, and body and advertiser text 7.2 px each. The media view is then given 80%
     * of the height.
     */
    fun changeAdSize(width: Int, height: Int) {
        val nativeAdView = this.nativeAdView ?: return

        val aspectScale = computeAspectScale(width, height)
        val baseFontSize = height.toFloat() * (0.2f) * aspectScale
        val iconSize = (baseFontSize * 0.8f).toInt()
        val headlineFontSize = baseFontSize * 0.3f
        val descriptionFontSize = baseFontSize * 0.2f
        val adTextFontSize = baseFontSize * 0.2f
        // Expects the layout inflated in setup; FrameLayout params are used because the parent is
        // the UnifiedNativeAdView, which is a FrameLayout.
        val targetView = nativeAdView.findViewById<RelativeLayout>(R.id.admob_native_parent)
        targetView.layoutParams = FrameLayout.LayoutParams(width, height)

        // 動画サイズの変更
        nativeAdView.mediaView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (height.toFloat() * 0.8f).toInt())

        // アイコンのサイズ
        val iconView = nativeAdView.iconView as ImageView
        // The icon is resized only while visible; setup turns it visible when the ad supplies an
        // icon drawable.
        if (iconView.visibility == View.VISIBLE) {
            iconView.layoutParams.width = iconSize
            iconView.layoutParams.height = iconSize
        }

        // テキストのサイズ
        val headlineView = nativeAdView.headlineView as TextView
        // Sizes are set in raw pixels, so the user's font scale does not change them.
        headlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, headlineFontSize)
        val descriptionView = nativeAdView.bodyView as TextView
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionFontSize)
        val adTextView = nativeAdView.advertiserView as TextView
        adTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adTextFontSize)

        // callToAction部のレイアウト
        val callToActionView = nativeAdView.callToActionView as TextView
        // Resized only while visible, which setup arranges when the ad has call-to-action text;
        // its height matches the icon and its text matches the headline.
        if (callToActionView.visibility == View.VISIBLE) {
            callToActionView.layoutParams.height = iconSize
            callToActionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, headlineFontSize)
        }
    }

    /**
     * Null before setup and after destroy.
     */
    fun getNativeAdView(): View? {
        return nativeAdView
    }

    /**
     * ============================================
     *              シングルビュー対応
     * ============================================
     */
    fun setup(activity: Activity?, width: Int, height: Int) {
        // Builds nothing when activity is null or no ad has loaded yet.
        if (activity == null) {
            return
        }
        val nativeAd = this.nativeAd ?: return

        val adView = UnifiedNativeAdView(activity)

        val admobView = LayoutInflater.from(activity).inflate(R.layout.adf_admob_native_layout, null)
        adView.addView(admobView)

        // media view, icon, text, call to action
        val mediaViewRoot = adView.findViewById<RelativeLayout>(R.id.admob_native_media_view_area)
        val mediaView = MediaView(activity)
        // The MediaView is created in code and given id 101 so that the lookup below finds it
        // inside adView.
        mediaView.id = 101
        val mediaViewParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        mediaViewParam.addRule(RelativeLayout.CENTER_IN_PARENT)
        mediaView.layoutParams = mediaViewParam
        mediaViewRoot.addView(mediaView)

        // 対応するIDをセットする
        adView.mediaView = adView.findViewById(101)
        // Each asset view is registered with the ad view so the SDK can track it; star rating,
        // price and store are left unset.
        adView.headlineView = adView.findViewById(R.id.admob_native_headline)
        adView.bodyView = adView.findViewById(R.id.admob_native_body)
        adView.callToActionView = adView.findViewById(R.id.admob_native_call_to_action)
        adView.iconView = adView.findViewById(R.id.admob_native_icon)
        adView.advertiserView = adView.findViewById(R.id.admob_native_advertiser)

        //表示しない場所
        adView.starRatingView = null
        adView.priceView = null
        adView.storeView = null

        //それぞれに情報を挿入
        (adView.headlineView as TextView).text = nativeAd.headline.orEmpty()
        (adView.bodyView as TextView).text = nativeAd.body.orEmpty()
        (adView.advertiserView as TextView).text = nativeAd.advertiser.orEmpty()

        val callToAction: String? = nativeAd.callToAction
        // The call-to-action is shown only when the ad provides text; otherwise the view keeps the
        // visibility from the layout.
        if (callToAction != null) {
            (adView.callToActionView as TextView).text = callToAction
            adView.callToActionView.visibility = View.VISIBLE
        }
        // Likewise the icon is shown only when the ad has an icon with a non-null drawable.
        val icon = nativeAd.icon
        icon?.let {
            val drawable = icon.drawable
            if (drawable != null) {
                (adView.iconView as ImageView).setImageDrawable(drawable)
                adView.iconView.visibility = View.VISIBLE
            }
        }
        // setNativeAd comes after every asset view is registered and filled.
        adView.setNativeAd(nativeAd)
        bindVideoCallbacks(nativeAd)

        // Stored before changeAdSize, which reads this field and would return early without it.
        this.nativeAdView = adView

        changeAdSize(width, height)
    }

    /**
     * ============================================
     *              カルーセルビュー対応
     * ============================================
     */
    fun createCarouselView(context: Context, nativeAd: Any?, parentWidth: Int, parentHeight: Int,
                           adBoxWeight: Float = 0f, adIconAndTextWeight: Float = 0f, callToActionWeight: Float = 0f): HashMap<String, View?>? {
        // Builds a card from whatever ad is passed, independent of the nativeAd field, and returns
        // null when it is not a UnifiedNativeAd. The card stacks three weighted rows: the media
        // box, the body and advertiser text block, and the call-to-action frame. The map holds the
        // outer LinearLayout under WRAPPER and the UnifiedNativeAdView that contains it under
        // NATIVE_AD_VIEW.
        val nativeAdView = UnifiedNativeAdView(context)
        val adContainer = nativeAdView.parent as? ViewGroup
        adContainer?.removeView(nativeAdView)

        // The type check runs after the ad view is created, so on a mismatch that view is simply
        // discarded.
        val unifiedAd: UnifiedNativeAd = (nativeAd as? UnifiedNativeAd) ?: return null

        //外枠のレイアウト
        val rootBlock = LinearLayout(context)
        rootBlock.orientation = LinearLayout.VERTICAL
        // Each row's height is its weight argument's share of 7.3, since every row is declared
        // with height 0.
        rootBlock.weightSum = 7.3f
        rootBlock.layoutParams = LinearLayout.LayoutParams(parentWidth, parentHeight)
        rootBlock.removeAllViews()

        /** メディア部分の枠 */
        val adBox = LinearLayout(context)
        val adBoxParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, adBoxWeight)
        adBoxParam.gravity = Gravity.CENTER
        adBox.orientation = LinearLayout.VERTICAL
        // Within the media row, weightSum 10 splits into 2 top, 6 media and 2 bottom, e.g. a 100
        // px row gives 20, 60 and 20 px.
        adBox.weightSum = 10f
        adBox.layoutParams = adBoxParam
        adBox.setPadding(2, 2, 2, -2)
        adBox.removeAllViews()

        // 上部の空白空間
        val topGhostView = View(context)
        topGhostView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2f)

        // 背景のドローアブルを定義
        val shadowDrawable = GradientDrawable()
        shadowDrawable.setColor(Color.parseColor("#eeeeee"))
        shadowDrawable.shape = GradientDrawable.RECTANGLE
        shadowDrawable.cornerRadii = floatArrayOf(0f, 15f, 15f, 15f, 15f, 0f, 0f, 0f)

        // layer-listを作成
        val ld = LayerDrawable(arrayOf(shadowDrawable))
        // Insets the rounded background 2 px on the left and right.
        ld.setLayerInset(0, 2, 0, 2, 0)

        // 背景を変更
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            topGhostView.background = ld
        } else {
            topGhostView.setBackgroundDrawable(ld)
        }

        //SDKをロードしたときに画像を表示させるための空間
        val mediaBox = LinearLayout(context)
        mediaBox.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 6f)
        mediaBox.orientation = LinearLayout.VERTICAL
        mediaBox.setBackgroundColor(Color.parseColor("#eeeeee"))
        mediaBox.weightSum = 10f

        // 下部の空白空間
        val bottomGhostView = View(context)
        bottomGhostView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2f)
        bottomGhostView.setBackgroundColor(Color.parseColor("#eeeeee"))

        adBox.addView(topGhostView, 0)
        adBox.addView(mediaBox, 1)
        adBox.addView(bottomGhostView, 2)

        rootBlock.removeView(adBox)
        rootBlock.addView(adBox, 0)

        /** Admobのメディアビューを追加する */
        val mediaView = MediaView(context)
        mediaView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        mediaBox.addView(mediaView)

        /** 広告テキスト、広告バッジ、広告主名を配置 */
        val adIconAndTextBlock = RelativeLayout(context)
        adIconAndTextBlock.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, adIconAndTextWeight)
        adIconAndTextBlock.setPadding(12, 5, 12, 5)

        //広告テキスト
        val bodyTextView = TextView(context)
        val textViewTextParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        textViewTextParam.addRule(RelativeLayout.CENTER_IN_PARENT)
        textViewTextParam.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        bodyTextView.layoutParams = textViewTextParam
        bodyTextView.setTextColor(Color.BLACK)
        bodyTextView.setLineSpacing(0.5f, 1f)
        bodyTextView.typeface = Typeface.create("sans-serif", Typeface.BOLD)
        bodyTextView.id = 232342
        bodyTextView.maxLines = 3
        bodyTextView.ellipsize = TextUtils.TruncateAt.END
        // dpToPx keeps physical size constant across screens while setting the size in px, e.g. 14
        // dp at density 2.0 gives 28 px.
        bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(context, 14).toFloat())
        adIconAndTextBlock.addView(bodyTextView, 0)

        //  広告バッジ
        val textViewAdBadge = TextView(context)
        val textViewAdBadgeParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        textViewAdBadgeParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        textViewAdBadgeParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        textViewAdBadgeParam.setMargins(0, 0, 3, 0)
        textViewAdBadge.layoutParams = textViewAdBadgeParam
        textViewAdBadge.setTextColor(Color.parseColor("#888888"))
        textViewAdBadge.text = "PR" //広告バッジに書く文字を指定
        // Id 100 is the anchor the advertiser name aligns RIGHT_OF below.
        textViewAdBadge.id = 100
        textViewAdBadge.setPadding(6, 6, 6, 6)

        // 枠線のドローアブルを定義
        val badgeDrawable = GradientDrawable()
        badgeDrawable.cornerRadius = 9f
        badgeDrawable.setStroke(3, Color.parseColor("#eeeeee"))
        badgeDrawable.setColor(Color.parseColor("#eeeeee"))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            textViewAdBadge.background = badgeDrawable
        } else {
            textViewAdBadge.setBackgroundDrawable(badgeDrawable)
        }
        textViewAdBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(context, 10).toFloat())
        adIconAndTextBlock.addView(textViewAdBadge, 1)

        // 広告主名
        val textViewAdName = TextView(context)
        val textViewAdNameParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        textViewAdNameParam.addRule(RelativeLayout.CENTER_IN_PARENT)
        // Places the advertiser name to the right of the badge, on the bottom edge of the block.
        textViewAdNameParam.addRule(RelativeLayout.RIGHT_OF, 100)
        textViewAdNameParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        textViewAdName.layoutParams = textViewAdNameParam
        textViewAdName.setTextColor(Color.parseColor("#888888"))
        textViewAdName.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(context, 10).toFloat())
        adIconAndTextBlock.addView(textViewAdName, 2)

        /** くわしくはこちらを配置 */
        val callToActionBlock = createCardFrame(context, callToActionWeight)
        val button = TextView(context)
        val linearLayoutButtonParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        linearLayoutButtonParam.gravity = Gravity.CENTER
        linearLayoutButtonParam.topMargin = 3
        button.layoutParams = linearLayoutButtonParam
        button.setTextColor(Color.parseColor("#466DB2"))
        button.text = "\u8a73\u3057\u304f\u306f\u3053\u3061\u3089" //ボタンに書く文字を指定
        button.gravity = Gravity.CENTER
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(context, 13).toFloat())
        button.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        callToActionBlock.removeView(button)
        callToActionBlock.addView(button)

        rootBlock.addView(adIconAndTextBlock, 1)
        rootBlock.addView(callToActionBlock, 2)

        // Both values are assigned as returned by the ad, without orEmpty as in setup.
        bodyTextView.text = unifiedAd.body
        textViewAdName.text = unifiedAd.advertiser
        mediaView.setMediaContent(unifiedAd.mediaContent)
        mediaView.imageScaleType = ImageView.ScaleType.FIT_CENTER

        // The built views are registered with the ad view before setNativeAd, mirroring the order
        // used in setup.
        nativeAdView.headlineView = bodyTextView
        nativeAdView.bodyView = textViewAdBadge
        nativeAdView.advertiserView = textViewAdName
        nativeAdView.callToActionView = callToActionBlock
        nativeAdView.mediaView = mediaView
        nativeAdView.setNativeAd(unifiedAd)

        // rootBlock now has nativeAdView as its parent, so the WRAPPER view cannot be added to
        // another ViewGroup without first being removed.
        nativeAdView.addView(rootBlock)

        val returnValue: HashMap<String, View?> = HashMap()
        returnValue["WRAPPER"] = rootBlock
        returnValue["NATIVE_AD_VIEW"] = nativeAdView

        return returnValue
    }

    /**
     * May be called before or after load, since callbacks read the field when each event fires.
     */
    fun setListener(listener: AdMobLowerNativeAdListener?) {
        mNativeAdListener = listener
    }

    /**
     * Destroys the view and the ad through the SDK, then clears the references; the loader is only
     * dropped, not stopped. A later load still works because the listeners are recreated lazily.
     */
    fun destroy() {
        nativeAdView?.destroy()
        nativeAdView = null

        nativeAd?.destroy()
        nativeAd = null

        loader = null
        unifiedListener = null
        adListener = null
        mNativeAdListener = null
    }

    /**
     * ============================================
     *              レイアウト生成
     * ============================================
     */
    companion object {
        /**
         * Returns 0 when context or its resources are null; the product is truncated toward zero,
         * e.g. 10 dp at density 1.5 gives 15 px.
         */
        private fun dpToPx(context: Context?, dp: Int): Int {
            val displayMetrics = context?.resources?.displayMetrics ?: return 0
            return (dp.toFloat() * displayMetrics.density).toInt()
        }

        /**
         * Builds the call-to-action row: a FrameLayout with zero height and the given weight,
         * backed by a white rectangle with a 2 px light border.
         */
        private fun createCardFrame(context: Context, weight: Float): FrameLayout {
            val frameLayout = FrameLayout(context)
            val outer = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, weight)
            outer.gravity = Gravity.CENTER
            frameLayout.layoutParams = outer

            // 枠線のドローアブルを定義
            val shadowDrawable = GradientDrawable()
            shadowDrawable.setStroke(2, Color.parseColor("#dddddd"))
            shadowDrawable.setColor(Color.WHITE)
            shadowDrawable.shape = GradientDrawable.RECTANGLE
            shadowDrawable.cornerRadii = floatArrayOf(15f, 0f, // Top left
                15f, 0f, // Top right
                15f, 15f, // Bottom right
                15f, 15f) // Bottom left

            // layer-listを作成
            val ld = LayerDrawable(arrayOf(shadowDrawable))
            // Pushes the background 6 px down from the top, leaving a gap above the card.
            ld.setLayerInset(0, 0, 6, 0, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                frameLayout.background = ld
            } else {
                frameLayout.setBackgroundDrawable(ld)
            }

            return frameLayout
        }
    }
}
