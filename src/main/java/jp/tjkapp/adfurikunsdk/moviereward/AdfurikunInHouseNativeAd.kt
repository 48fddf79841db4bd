/*
 * Shows a native ad built from a list of prepared image files, rotating through them over the ad's
 * close time and reporting playback results to a shared worker. Construction inflates the layout,
 * takes over the worker's prepared files and shows the first one, or reports failure and tears
 * down if none can be shown. movieStart starts the timed rotation, and pause, resume and destory
 * drive it from outside. Each rotation step replaces the content view with a fresh
 * AdfurikunRewardAdView. After the last step the worker's finishPlaying is called. All state,
 * including the handler, the rotation counters and the current drawable, stream and view, lives in
 * the instance, while the worker is a static shared by every instance.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * The ad is ready to use once the constructor returns. If setup failed, the worker has already
 * been told and the instance has been torn down.
 */
internal class AdfurikunInHouseNativeAd(mContext: Context) {
    companion object {
        /**
         * This is read during construction and by the click listeners, so it must be assigned
         * before an instance is created. It is shared by every instance.
         */
        internal var sAdNetworkWorker: NativeAdWorker_9998? = null
    }

    private val context: Context

    var mainView: View? = null
    private var mainContent: FrameLayout? = null
    private var privacyPolicyIcon: ImageView? = null

    /**
     * This holds the files in display order. Index 0 is shown at setup, and each rotation step
     * shows the next index.
     */
    private var prepareAdList = ArrayList<File>()
    private var mHandler: Handler? = null
    private var adChangeTask: Runnable? = null
    /**
     * This is the milliseconds each material stays on screen, set by scheduleAdChange.
     */
    private var adChangeInterval: Long = 0
    /**
     * This is the index of the material currently shown, which starts at 0 because setup already
     * shows the first file.
     */
    private var adChangeCount = 0
    /**
     * This is the wall-clock time at which the pending rotation post should fire. pause uses it to
     * work out how much time is left.
     */
    private var adChangeNextTime: Long = 0
    /**
     * This is the milliseconds left until the next rotation. It is saved by pause and used as the
     * delay by resumeAdChange.
     */
    private var adChangeRemaining: Long = 0
    private var rewardAdView: AdfurikunRewardAdView? = null
    private var imageDrawable: Drawable? = null
    private var animatedDrawable: AnimatedImageDrawable? = null
    private var gifStream: InputStream? = null

    init {
        this.context = mContext
        // The handler is only created when the first file was displayed, so a failed instance
        // never posts rotation tasks.
        val isSetupSuccess = setupAdView()
        if (isSetupSuccess) {
            mHandler = Handler(Looper.getMainLooper())
        } else {
            sAdNetworkWorker?.failedPlaying()
            destory()
        }

    }

    //-------------------------------------------------------------
    /***
     * 画像素材の切り替え
     */
    private fun scheduleAdChange() {
        val materialCount = prepareAdList.size
        if (materialCount > 1) {
            // This falls back to the worker class's default when no worker is set.
            val closeTimeSec = (sAdNetworkWorker?.closeSec ?: NativeAdWorker_9998.DEFAULT_CLOSE_SEC)
            // The close time is split evenly across the materials. For example, 30 seconds with 3
            // files gives 10000 ms. The task then shows index 1 at 10 s and index 2 at 20 s, and
            // at 30 s the count reaches 3 and finishPlaying is called.
            adChangeInterval = closeTimeSec * 1000L / materialCount
            // The task reposts itself after each material it shows, so one post keeps the chain
            // going until the list runs out.
            adChangeTask = Runnable {
                adChangeCount += 1
                if (prepareAdList.size > adChangeCount) {
                    val adFile = prepareAdList[adChangeCount]
                    loadAdFile(adFile)
                    adChangeTask?.let {
                        adChangeRemaining = adChangeInterval
                        adChangeNextTime = System.currentTimeMillis() + adChangeRemaining
                        mHandler?.postDelayed(it, adChangeInterval)
                    }
                } else {
                    // This is reached one interval after the last material was shown, so the total
                    // run matches the close time.
                    sAdNetworkWorker?.finishPlaying()
                }
            }
            // This is the first post. Its timing fields are recorded so that pause can work out
            // the time still left.
            adChangeTask?.let {
                adChangeRemaining = adChangeInterval
                adChangeNextTime = System.currentTimeMillis() + adChangeRemaining
                mHandler?.postDelayed(it, adChangeInterval)
            }
        }
    }

    /***
     * 画像素材の切り替えを中断する
     * @param isKeepFlag trueの場合は、次の切り替えまでの残り時間を保持する
     */
    private fun cancelAdChange(isKeepFlag: Boolean) {
        if (isKeepFlag) {
            // The result can be negative if the post was already due. resumeAdChange clamps that
            // case to zero.
            adChangeRemaining = adChangeNextTime - System.currentTimeMillis()
        }
        adChangeTask?.let {
            mHandler?.removeCallbacks(it)
        }
    }

    //-------------------------------------------------------------
    /***
     * 広告素材表示
     * @param file 広告素材
     * @return ture:成功, false:失敗
     */
    private fun loadAdFile(file: File): Boolean {
        var isSuccess = false
        try {
            // The previous animation is stopped and the previous view is destroyed before new
            // content is decoded, so only one material is ever active.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                animatedDrawable?.stop()
                animatedDrawable = null
            }
            rewardAdView?.destroy()
            gifStream = null
            imageDrawable = null
            // GIFs are decoded as AnimatedImageDrawable on API 28 and above, or as a plain drawable
            // when they have a single frame. Below that, they are handed to the view as a raw stream.
            if (AdfurikunAdDownloadManager.getFileExtensionSuffix(file.name) == "gif") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(file))
                    animatedDrawable = drawable as? AnimatedImageDrawable
                    if (animatedDrawable == null) {
                        imageDrawable = drawable
                    }
                } else {
                    gifStream = FileInputStream(file)
                }
            } else {
                imageDrawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    DrawableWrapper.createFromPath(file.absolutePath)
                } else {
                    Drawable.createFromPath(file.absolutePath)
                }
            }


            // If the layout lookup found no container, nothing is shown and the result stays
            // false.
            mainContent?.let { frameLayout ->
                frameLayout.removeAllViews()
                val mainContentView = AdfurikunRewardAdView(context)
                // A static drawable takes precedence over an animation, which takes precedence
                // over a raw GIF stream. If none was produced, the empty view is still added but
                // the result is false.
                when {
                    imageDrawable != null -> {
                        mainContentView.setImageDrawable(imageDrawable)
                        isSuccess = true
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && animatedDrawable != null -> {
                        mainContentView.setImageDrawable(animatedDrawable)
                        animatedDrawable?.start()
                        isSuccess = true
                    }
                    gifStream != null -> {
                        gifStream?.let {
                            mainContentView.playGifImage(it)
                        }
                        isSuccess = true
                    }
                }
                // A click counts only when a landing URL exists and the browser actually opened.
                mainContentView.setOnClickListener {
                    sAdNetworkWorker?.let { worker ->
                        worker.lpUrl?.let {
                            if (Util.openExternalBrowser(it)) {
                                sAdNetworkWorker?.onClick()
                            }
                        }
                    }
                }
                frameLayout.addView(mainContentView)

                // This view is kept so that the next load or destory can release it.
                rewardAdView = mainContentView
            }

        } catch (e: Exception) {
        }

        // Any exception thrown during decoding or view setup skips the assignments, leaving this
        // false.
        return isSuccess
    }

    /***
     * 広告表示の準備
     * @return ture:成功, false:失敗
     */
    private fun setupAdView(): Boolean {
        mainView = LayoutInflater.from(context).inflate(R.layout.adfurikun_native_ad, null)
        mainView?.let {
            mainContent = it.findViewById(R.id.fl_main_content)
            privacyPolicyIcon = it.findViewById(R.id.iv_privacy_policy_icon)
        }
        setupPrivacyPolicyIcon()
        // The files are copied into this instance's own list before the worker's list is cleared,
        // so clearing does not empty prepareAdList.
        val list: ArrayList<File> = sAdNetworkWorker?.preparedAdList() ?: ArrayList()

        prepareAdList.addAll(list)
        sAdNetworkWorker?.preparedAdList()?.clear()

        var isSuccess = false
        // With no prepared files, setup reports failure, and the constructor then calls
        // failedPlaying.
        if (prepareAdList.isNotEmpty()) {
            val adFile = prepareAdList[0]
            isSuccess = loadAdFile(adFile)
        }

        return isSuccess
    }

    /***
     * プライバシーポリシーアイコンの準備
     */
    private fun setupPrivacyPolicyIcon() {
        privacyPolicyIcon?.let {
            // This decodes an embedded Base64 image for the icon. If decoding returns null, the
            // icon keeps no bitmap but stays clickable.
            val decoded = GlossomAdsUtils.decodeBase64("iVBORw0KGgoAAAANSUhEUgAAACgAAAAoCAYAAACM/rhtAAAL90lEQVR4AbVZBVRcSdPtz2Xdd+PuLkRxIkjcBYisu7tr3D24hfBj6x53wbLEE2zCMMjgMsLcv+4H6cNGyGqfcx8v3dW37uuuapmoX1IA/FXwN4EiQkN3/ttoLHIrLja/UVJamlBaWppqNpeWlJSY6wm+s45ttKFt6M6d/xYoglyNnOpGuKHBsWPH/iFQxLlzOT2KikqWlZjNF0rLKlBsrsaZC4XYe/gCEr9KQ0T8YRB8Zx3baENb9jFJX3IIFKG5m8F1G/iFjVCnT+e2MJmKNsnIWMsq6rDn0HksWr/DMfHJeNs/xkdalXuYXeBQnmEg+M66v0sbbWjLPuxLDnKRU6D9/NoR1NOZYzAGlJSUmkke/0UKpj2dYFWjw+1qbISjx/RojAjYBrd5sXCbfwWkjm20oS37sC85yEXOHIMpQKAI7fMKNCvuUn5RkMVaj4PHL2LOC0lW5RLm6Dw1Gs6BsXBtFDBk7jY4XQdsow1t2Yd9yUEucpKbPgSKoO9mBcaJgUBJ+YvRVPKVxQZExh+xqTER9naTo+AuIzMyIJaOfxPYlxzkIie56YO+6FOgNVyGfmkaB/nSoaq2Hos27rAo1zAHiV1kFJzmaGe/GeQgFznJvVh80Bd9ChRBLVeOoK7MkyGvs6FB3Mgwh8eC7Rjmr6fsDwG5yEluNTIU9EWf9C24SqBO9xxDsX+NxYEITqtbgzgS/pmgD/qiT/q+mGMKEGhNWm2KpL2xuMy871iWxEe4ncEtX9mELAZDBcP8G8B/E1c5ZZ22E8zVYH+2yTQTl+0aEkmNDbfTt0k0UItAUZvOHEOBeVNRuRWzn0+ytpcgdg7UMddANicaTrMi0GdqGPpPD8eQ2ZFSH32FSNrFYPDsKPSbHi62oegzJUQQzL8YMD0Uw2dHwDUgCi4B0eyPwWLPmOwgPumbGqhFoKiND5V5ztjDWFRui/08Dco1tN59/nYtjk6dxOGgGWHoNG4j+k9aj57j16P7hC0UfIXIBnEDRUj/yZvQZ/xa9PZbRaCX4AGvFVD9l0J1FDivxYjZ4RjpL9yzo5nd9O2ghoLiCis1CZTiw2AqW2Yqs2Pq04nWrlOjMKLJUkIBznMjofqtwLc/psi2VYkCkxlvL0oQJ+vgHBCtp2u4TGn3KWEYHRiMs+cNKCouQ76xWCM7x4j0E+fx5bdH8PpHEnu9FuNfozYIf4SEQDToe6os5tRCTQKluPHnF1Vc+OFAFrjac2qbTtkI/2i089sC38CNqK6uxeVy+NgpqA6L4CLk/AjaU2CnCcHwCdyMqqoaNFfq6+txIvMiZj++VTJ5NUWKrxjREGanFmriAUNlGUvdjOY6fLBup0MC1cF4EGc69twkXlTnpYiO2wkWu90OFgqY9ehmPOC9CcPl653kYxoEBmGs/wbZysrAUlxciu0JO5D42V589+MxikJtbZ0WWlFRhSdfjYByXQvP+dGSoGEOaqEmalOGwuo38opsGP9Egq1n496qA54jMzMUasRSXMy6BBabzQa7fD1LXOIeqDaL4RYYJbEXrQV6U6C5HCxZ2Zeg1PNQ934A1f4TmdaP8eCzQTh5OluLzDOYcJfHcgyeHoLe0yNBLXnFNlCbMhRXJ6SdLcOtcvIYTnFNRo+ZpoavwTuL4sApYdl3IBU5uUaw5OQV4Fa3ZRgwLRhD51BgtBZobhRI294+y+A8Kxiu/uFwnhMmnKugur8v4vO1yKCI70T8CnjMi8Et4yOsaWdLKTBBGYpqUr87kAvlEWp3bbKdMa5c/COhWnyC/Yd+0kSPP78OX393ECwOhwPvLfk/qMGr5GOiwEDvNP5qgS09l2HgtBAM4WowKwqjF0RJ/C7G8nVJmjct4zxUjyXwnCdt7iF2aqI2lWuqLon5/CcKdLjq5YXxFI22vpvhG7ABZeWVYCkwFUPd+RI+WBKjiQ8clr73fyyjEyGjGCUCt14lsJXXci49HOWGxVnsWnpvBGO4sqoaLIZLhejsvQoj5oSLlhAHNVGbyjHV1G/dfhzKKxSu82MZ7A3JEcivXIqI2B1aTNJnEnPqMahur+tpLpcgn7xwI9r4boKzrGkdmxM4tzHb5W/HcVvgPXedtjMVmjF08tqGmB8VAmqiNpVdUFu/5X8CwxyXBTI5hs0Kgxq0GOcuGMBisVrx4ZJITF+wAl5TP8YPOw5r4cxw1XEJPAIj0YGOmx9BERiFVj6bMPWhjcximvFciB6+q2SnCedgOagpu0AEyqMk6vNMKM/QegrUySEr/esfxurk4PLC5aGuzoJagfyVuoa2bBFxs+tSDJkRjM7jKXD9zwS28GQihcCpMQY9GGdOK/Du4u1gHLP8dPIiVN/GGPQMqY+WKaY2lV1oSf16fx4FMkmgk6PdIuzZn6GTofniADNdDV2FPpO2YOzcnwvs5bMczrND4C4j7BYQgd4TN0Op15GSdlYzxCZI+HRaitELYxiDdmqiNpVlqks4eroCd0lqc5lhcnCafCQ5eBtjKS2twKoNiVi6JlEyLxkrN3wqiRKLz77cpx0w09UDH6HfpI0icN0V6+ArUF0WQXVdCtXyE9zmsghff3+EH675PWauQxfZ350DYnDXhAgrNVGbOptf++Z5E+Ani2OPaVHwmh8jybEMYTE/auc796Q2LLaDl8s0rIAauBLqro/l3x+gSHYKFma6X+B6qBEr4BewXgSW6cxfujoOqzd9itDo7/HdjmPcl9mkQ+eTlYlQ/VfICEehx7RIjBMt1HS+wPKGOpVX6XaxsB5vr9nt+IePJAq3tqErZefI19P7hsSicluD0fOjwHYXydaxCyKh2izCjt2p2llM/G4o9QEmLtgIZveNirGgRNbReKgByzFSlpeRMnp/9Q5zUAs1ncqqdFM8LJwzWi58sTcPt/uF2+/0DcaL7yXozf7MuTwo15UYJFnIIGcSDZY45TFJuW7AS+9tB235IafO5MoIroR34BZw2bDZ7KipqQOTqrqmFgyZPFnvjhw/jS1h36K7zyqoIavkoBCOwZI8IwO3cS+2f7HXAGoKDc36t5KHOmWoW3ahGJj0VKK19fhQTHgkCg+/vA0PvRgFvwUh6D4xqPGAqs99DYfNmRLwkhRzngoHbRe+KKdmyeSBU7ci4JlILHw+HPOfCQHh/0QQGNftRkt4tJd47L4cvScHgQnJMyTPAN0lxKiBWs7k1y0TKMXHocySHqeNVltIMneU4HonEfOfsVtxm/cWdJscwh3imqdn1jnNikSrcUG4VWzv9g3CQBE9SNDCT+rGbMZtYzbi1tEbcffYTdxluNxQlGwE0eDWSA5+uOxi3OIcocmZOFNgs1KTQOl7aGZu3abzRcD055Kt3aZEymWGV0NueRTS/P2Dds4C/uWRn+C7hnAQ5OJu0vRO4sT+vNSLT/qmBmoRKGrTl6Z9p4tanLpkN3910AjlHWbnkjOU100trBnQEe2ugNMVuNZFiz54gqfPrw8WgBr2pRS1EChqa7x24h8ClXKx1j+3ElgXm2bjhu02/8+/dtIHfdEnfVODQGviC6FHMi27LiivGnh77X6Lcg0CCYb+CRd3cpKbPuiLPulbcO1fFt6VSoEiMnJtX10saxDJr+MUME7+qJ8+yDVcOMlNH/RFnwJFNNXCh0ZcHP4mUFL+ki4dcqqAtbEZtr9JfHSRIGamkfi3imNfcpCLnOTOqQToiz4FWsNl8NEU+iJPpGRbg7IqgM8OFGLac59aZQlycDvkCDjPi9Vina4FLYq228E+7Kvcgx3k+lw4s8oZc9YggSJu9PObRtOvOHrR6n/C4DCfLAS2JJ3GxKeSrGpsqP1W2RZ7T5djvn+DAJcrwLrh0kYb2rIP+5KDXOQ8fL42QKCIpj6bG0ENxoFeglKqW6Tk2jelX4ItU8jjdxfgtdX7HL6PJ9payclDeYXYBQ41OgQE31nHNtrQln0yTQA5yPWdLCUCRR865q4BPpqDTndiT2Zlj5Tc+mXpBlw4YQTSLgE7My2I32PCluSzWBWTAYLvrGMbbWjLPuxLDoEiNHcz4OOG4Fc2/eWTm/jRLJtbSi7eFMcJ6flIlZEpSTOgnuA769hGG9qyj0ARcb/ivyH+H6dai8N+kbnMAAAAAElFTkSuQmCC")
            if (decoded != null) {
                // The bitmap is scaled to a 15 dp square converted to pixels for this device.
                val size = GlossomAdsUtils.convertDpToPixel(context, 15).toInt()
                val scaledBitmap = Bitmap.createScaledBitmap(decoded, size, size, true)
                it.setImageBitmap(scaledBitmap)
            }
            it.setOnClickListener {
                // When no worker or URL is set, an empty string is passed.
                Util.openExternalBrowser(sAdNetworkWorker?.privacyPolicyUrl
                    ?: "")
            }
        }
    }

    /***
     * 中断した画像素材の切り替えを再開する
     */
    private fun resumeAdChange() {
        val materialCount = prepareAdList.size
        if (materialCount > 1) {
            // Nothing is reposted once every material has been shown or the finish step has run.
            if (prepareAdList.size > adChangeCount) {
                adChangeTask?.let {
                    // A negative remainder means the post was already overdue when paused, so it
                    // fires after only the added margin.
                    if (adChangeRemaining < 0) {
                        adChangeRemaining = 0
                    }
                    // A fixed 500 ms margin is added to every resumed delay. For example, 3000 ms
                    // left at pause becomes a 3500 ms post.
                    adChangeRemaining += 500
                    adChangeNextTime = System.currentTimeMillis() + adChangeRemaining
                    mHandler?.postDelayed(it, adChangeRemaining)
                }
            }
        }
    }

    /**
     * The pending post is removed before the handler is dropped. With mHandler null, any later
     * post attempts do nothing.
     */
    fun destory() {
        cancelAdChange(false)
        mHandler = null
        adChangeTask = null
        imageDrawable = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            animatedDrawable?.stop()
            animatedDrawable = null
        }
        gifStream = null
        rewardAdView?.destroy()
    }

    /**
     * This must follow construction. Rotation starts counting from index 0, which is already on
     * screen, and only starts when there are two or more files.
     */
    fun movieStart() {
        scheduleAdChange()
    }

    /**
     * The time left until the next material is saved so that resume can continue from it.
     */
    fun pause() {
        cancelAdChange(true)
    }

    fun resume() {
        // Any pending post is removed first so that resuming cannot leave two copies of the task
        // queued. The remainder is not recomputed here, so it comes from the last pause.
        cancelAdChange(false)
        resumeAdChange()
    }
}
