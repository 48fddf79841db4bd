/*
 * Shows a worker's prepared image or GIF ad files full screen, one after another, with a countdown
 * before a close button appears, and reports playback events back to the static sAdNetworkWorker.
 * That worker must be set before the activity starts, since every setting and every file comes
 * from it. One main-looper Handler runs three self-reposting Runnables: a one-second countdown
 * tick, a periodic played-time event, and the switch to the next file. onPause cancels them,
 * saving how long is left until the next file switch, and onResume posts them again, until the
 * countdown finishes. The close button calls release() and then closeAd(), which reports the close
 * and finishes the activity.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.ArrayList

class AdfurikunRewardAd : Activity() {

    /**
     * Seconds still shown on the countdown; starts at the worker's closeSec (or the default) and
     * is decremented once per tick by countdownTask.
     */
    private var countdownSec: Int = 0

    private var mainContent: RelativeLayout? = null
    private var countdownLayout: RelativeLayout? = null
    private var countdownText: TextView? = null
    private var closeButtonLayout: RelativeLayout? = null
    private var closeButtonImage: ImageView? = null
    private var privacyPolicyIcon: ImageView? = null

    /**
     * Created only after the first file loads, so on a failed load no Runnable is ever posted;
     * release() sets it back to null, which turns every later post or cancel into a no-op.
     */
    private var handler: Handler? = null

    private var countdownTask: Runnable? = null

    /**
     * Reports played seconds every playedEventInterval seconds and reposts itself; lastPlayedTime
     * lets schedulePlayedEvent work out the time left after a resume.
     */
    private var playedElapsedTimeTask: Runnable? = null
    private var startPlayTime: Long = 0
    private var lastPlayedTime: Long = 0
    private var playedEventInterval: Int = 0

    /**
     * Advances to the next prepared file; adChangeCount is the index being shown, adChangeNextTime
     * the wall-clock time of the next switch and adChangeRemaining the milliseconds left, kept
     * across pause.
     */
    private var adChangeTask: Runnable? = null
    private var adChangeInterval: Long = 0
    private var adChangeCount: Int = 0
    private var adChangeNextTime: Long = 0
    private var adChangeRemaining: Long = 0

    /**
     * Once true, onPause and onResume no longer touch timers, and ad clicks are accepted even
     * under FINISH click timing.
     */
    private var countdownFinished: Boolean = false

    private var prepareAdList: ArrayList<File> = ArrayList()

    private var adView: AdfurikunRewardAdView? = null
    /**
     * loadAdMedia fills only one of these three media holders per file; the view picks whichever
     * is set.
     */
    private var drawable: Drawable? = null
    private var animatedDrawable: AnimatedImageDrawable? = null
    private var gifStream: InputStream? = null

    /**
     * Views are looked up first because loadPreparedAds adds the ad view to mainContent. The setup
     * calls only build the Runnables. Only startAdChange posts here, which is why the handler must
     * exist before it; the first countdown tick and played event are posted by onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.adfurikun_reward_ad)

        mainContent = findViewById<RelativeLayout>(R.id.fl_main_content)
        countdownLayout = findViewById<RelativeLayout>(R.id.fl_countdown)
        countdownText = findViewById<TextView>(R.id.tv_countdown)
        closeButtonLayout = findViewById<RelativeLayout>(R.id.fl_close_button)
        closeButtonImage = findViewById<ImageView>(R.id.iv_close_button)
        privacyPolicyIcon = findViewById<ImageView>(R.id.iv_privacy_policy_icon)

        // On failure the worker hears failedPlaying and the activity closes before any handler or
        // timer exists.
        if (!loadPreparedAds()) {
            sAdNetworkWorker?.failedPlaying()
            closeAd()
            return
        }

        handler = Handler(Looper.getMainLooper())

        setupCloseIcon()
        setupPrivacyIcon()
        setupCountdown()
        setupPlayedEvents()

        startAdChange()

        sAdNetworkWorker?.startPlaying()
    }

    override fun onPause() {
        super.onPause()

        // Passing true records the time left until the next file switch before its callback is
        // removed. Example: a switch due in 4000 ms gives adChangeRemaining 4000, reposted after
        // 4500 ms on resume.
        if (!countdownFinished) {
            stopTimers(true)
            sAdNetworkWorker?.sendApplicationStateEvent(false)
        }
    }

    override fun onResume() {
        super.onResume()

        // stopTimers runs first so that reposting can never leave two copies of a Runnable queued.
        // On the first resume this also replaces startAdChange's post. Example: closeSec 30 with 3
        // files gives 10000 ms, and the first switch lands at 10500 ms.
        if (!countdownFinished) {
            stopTimers()
            scheduleCountdown()
            schedulePlayedEvent()
            resumeAdChange()
            sAdNetworkWorker?.sendApplicationStateEvent(true)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the margins of the current ad view are rebuilt; the view and its media are kept.
        applyOrientationMargins(newConfig.orientation)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // KEYCODE_BACK は無効にする
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning without calling super skips the default back-key handling.
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Cancels all timers, then drops the handler and Runnables so nothing can be posted again, and
     * frees the media. Any exception is swallowed so that closing still goes ahead.
     */
    fun release() {
        try {
            stopTimers()

            handler = null
            countdownTask = null
            playedElapsedTimeTask = null
            adChangeTask = null

            drawable = null

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                animatedDrawable?.stop()
                animatedDrawable = null
            }
            gifStream = null
            adView?.destroy()
        } catch (ex: Exception) {
        }
    }

    /**
     * Shared end path for both a failed load and the close button: the worker is told first, then
     * the SDK's playing state is released, then the activity finishes.
     */
    private fun closeAd() {
        sAdNetworkWorker?.adClose()
        AdfurikunSdk.releaseAdPlaying()
        finish()
    }

    /**
     * New MATCH_PARENT params are built on each call, because every ad view from loadAdMedia
     * starts with default params; the dp value is converted to pixels for this display.
     */
    private fun applyOrientationMargins(orientation: Int) {
        val adLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        adLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

        // 48dpの無効エリアを設ける
        val pxLeftRight = Util.convertDpToPx(this, 48)
        // The 48dp margins go on the left and right in landscape and on the top and bottom in
        // portrait.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // ランドスケープ時
            adLayoutParams.setMargins(pxLeftRight, 0, pxLeftRight, 0)
        } else {
            // ポートレート時
            adLayoutParams.setMargins(0, pxLeftRight, 0, pxLeftRight)
        }
        adView?.setLayoutParams(adLayoutParams)
    }

    /**
     * A white GradientDrawable with a 1000 px corner radius makes the background fully rounded at
     * the sizes these small layouts use. The version check picks setBackground where it exists,
     * and setBackgroundDrawable below that.
     */
    private fun setRoundBackground(view: View?) {
        if (view != null) {
            val drawable = GradientDrawable()
            drawable.cornerRadius = 1000f
            drawable.setColor(Color.parseColor("#FFFFFF"))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.background = drawable
            } else {
                view.setBackgroundDrawable(drawable)
            }
        }
    }

    /**
     * The close icon is decoded from embedded image data and scaled to a 24 dp square; if decoding
     * returns null the image view is left as it is. The layout itself is only made visible by the
     * countdown's final tick.
     */
    private fun setupCloseIcon() {
        setRoundBackground(closeButtonLayout)

        val closeButtonIconBitmap = GlossomAdsUtils.decodeBase64("iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAE6UlEQVR4Xu2aV88dNRBAT+hNPPB/QhUgRA0CQu+htwgEAhIQoSMQvfeS0JtAIET9R4gHegk6sEaXq7u7Htv7RZ++69e1xzPH41l7POtY423dGrefJYClB6xxAsstsMYdYBkES7bAAcB24FDgKeDmXehFuwGPABcDXwJnAj9G9IkC2B/4HFg/M4kQrgJ2RiZu0FfjXwLOm5H1HXAs8FOu/AiA/YDPgEMWCH8WuHwFIWj8K8A5C3T5toPwcw6EXAAa/ylw2IDQF4BLVgDC7sCrwFkDunwDHAeMQsgBsG9n/OEZRF/u9uNfGX1Lumj868AZGYO/Bo4fg5AD4H3g5IwJU5fXgAuA1hD26ILvaQFd3gNOHeqfA+B3wMkj7Q3gfODPyKCBvs7/JnBKUJ7B0MDd23IAGGld0WhTYYNULYQ9gbeCXph0fRq4ohZAieulOd/pgtUfUXpdf41/G9hQMN5YoRcObsUcD3Bug49ufXqBIu5Dg1YUwl6AAE8smNNf5EVjxis3F0CCMPb76dP1Q2AjYDzJaRovOKN4tLllN+UYHwVg/6EDyJiiHwNG8N9GOu4N+OfxRBdtzwOXRs4iEQ9IygjhxW5/RRX0MGUk/7VnoMbrLcdEBQPPdAEvdCQvAZA8QdoXFijqXcKgNg9hH+Aj4OgCmcX3kVIAaft4B3C/RdsXwEnAL91AT5tukSOjgoDHgWsKxv0zpAZAGi/9ywoU8PqaIvwnwBEFMrwKby4Y99+QWgAJwhNjB44eJT2vq0POPWNexEPADTXGt/CA2fkfA66uVShz/APATZl9B7u18IDZCR4Grmuh2ICMe4FbWs3RGoB6PQhc30rBOTl3AVtbyp4CgPrdD9zYUlFgG3B7Y5nVf4Ehfe5pmDDVcAE0b1N5QFL0TmBLpdaOv7tSRu/wqQE48R3AbYUG3AroSZO1qQF4bzBZWpJQ0Whvdub8Q+f7CK0pASjbS1Op8ckOZXjcngTCVACU68qXXJYWLeBkKfcpACjTm6IZmZZtEgitAUxlfAIZTniMrUBLAMp6rgtaY/PWfHcOb59NYkIrAMopzQ2UwGj2FtkCgDJMR/kuGG0+pdlK/hRFKbB5BWsB1BifUtfqVJpj9OHjyprtUAPAsSpgFjbaTK/7i0yPFove+nNlmpESQlErBeC40lRY3+OpENwS5xZYUgyhBIBjnuwKIqK6jr0c10BQJytVQi0KoMZ4n9YsZxl7Nq95fDE3GUrLRQFIefC1tQe/RVW69pjxabgQjBNnh5bz386hNHkEQKnxOzrjo8/kQnDLDJXC9PExQXttDrxcAKXG19YI+CotBMvfou3RnARtDoD7ClPQFjXowtGVnzc0Uhc0P3Y0iZoD4AfgwCB+ixp03Vrj07SlEL4HDhrSPQfAB8EKDYsadNlWxs9CiBZpqIt1Cb0tB0BOjWCa4N3O+Gg1SK6D6Qn+UQaN6oR9BZzQokxOeUNVokn50lKYXONnPcE/y1C5XFaNoAJzPCBNbLmZpbIHL9DYig7rh6Za+fkpLdwSwqIawOwq0SgA+y8qljZG6JIrZXyCsah2cNJi6TSx5fK6+1HdfvRWl1v8FHX3sf5CMFdoPaKVJ26L7ErxEg+YVcgavl1l+DwYT425x+z/jY3EgLHVWJXflwBW5bI1VHrpAQ1hrkpRSw9YlcvWUOm/Aa812kErBGjPAAAAAElFTkSuQmCC")
        if (closeButtonIconBitmap != null) {
            val size = GlossomAdsUtils.convertDpToPixel(this, 24).toInt()
            val scaledBitmap = Bitmap.createScaledBitmap(closeButtonIconBitmap, size, size, true)
            closeButtonImage?.setImageBitmap(scaledBitmap)
        }

        closeButtonLayout?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The worker is read before release(), and finishPlaying is reported before
                // closeAd releases the ad playback.
                val worker = sAdNetworkWorker
                // release() does not clear sAdNetworkWorker, so worker still refers to the same
                // object here; this only keeps the call on one reference.
                release()
                worker?.finishPlaying()
                closeAd()
            }
        })
    }

    /**
     * Example with closeSec 3: the view shows 3, then 2 and 1 on the next two ticks, and the third
     * tick reaches 0 and shows the close button. With closeSec 0 or below, the first tick goes
     * negative and the button appears after one second.
     */
    private fun setupCountdown() {
        setRoundBackground(countdownLayout)

        countdownSec = sAdNetworkWorker?.closeSec ?: AdNetworkWorker_9998.DEFAULT_CLOSE_SEC
        countdownText?.text = countdownSec.toString()
        countdownLayout?.visibility = View.VISIBLE

        countdownTask = Runnable{
            countdownSec--
            if (countdownSec > 0) {
                countdownText?.text = countdownSec.toString()
                scheduleCountdown()
            } else {
                // Stops the played-event and file-switch Runnables too. Because countdownFinished
                // is set, no later onResume restarts them.
                stopTimers()
                countdownLayout?.visibility = View.GONE
                closeButtonLayout?.visibility = View.VISIBLE
                countdownFinished = true
                sAdNetworkWorker?.sendDisplayedCloseButtonEvent()
            }
        }
    }

    /**
     * Runs only when the layout has the icon view; the embedded image is scaled to 20 dp and the
     * click goes to PrivacyPolicyClickListener.
     */
    private fun setupPrivacyIcon() {
        privacyPolicyIcon?.let {
            val privacyPolicyIconBitmap = GlossomAdsUtils.decodeBase64("iVBORw0KGgoAAAANSUhEUgAAACgAAAAoCAYAAACM/rhtAAAL90lEQVR4AbVZBVRcSdPtz2Xdd+PuLkRxIkjcBYisu7tr3D24hfBj6x53wbLEE2zCMMjgMsLcv+4H6cNGyGqfcx8v3dW37uuuapmoX1IA/FXwN4EiQkN3/ttoLHIrLja/UVJamlBaWppqNpeWlJSY6wm+s45ttKFt6M6d/xYoglyNnOpGuKHBsWPH/iFQxLlzOT2KikqWlZjNF0rLKlBsrsaZC4XYe/gCEr9KQ0T8YRB8Zx3baENb9jFJX3IIFKG5m8F1G/iFjVCnT+e2MJmKNsnIWMsq6rDn0HksWr/DMfHJeNs/xkdalXuYXeBQnmEg+M66v0sbbWjLPuxLDnKRU6D9/NoR1NOZYzAGlJSUmkke/0UKpj2dYFWjw+1qbISjx/RojAjYBrd5sXCbfwWkjm20oS37sC85yEXOHIMpQKAI7fMKNCvuUn5RkMVaj4PHL2LOC0lW5RLm6Dw1Gs6BsXBtFDBk7jY4XQdsow1t2Yd9yUEucpKbPgSKoO9mBcaJgUBJ+YvRVPKVxQZExh+xqTER9naTo+AuIzMyIJaOfxPYlxzkIie56YO+6FOgNVyGfmkaB/nSoaq2Hos27rAo1zAHiV1kFJzmaGe/GeQgFznJvVh80Bd9ChRBLVeOoK7MkyGvs6FB3Mgwh8eC7Rjmr6fsDwG5yEluNTIU9EWf9C24SqBO9xxDsX+NxYEITqtbgzgS/pmgD/qiT/q+mGMKEGhNWm2KpL2xuMy871iWxEe4ncEtX9mELAZDBcP8G8B/E1c5ZZ22E8zVYH+2yTQTl+0aEkmNDbfTt0k0UItAUZvOHEOBeVNRuRWzn0+ytpcgdg7UMddANicaTrMi0GdqGPpPD8eQ2ZFSH32FSNrFYPDsKPSbHi62oegzJUQQzL8YMD0Uw2dHwDUgCi4B0eyPwWLPmOwgPumbGqhFoKiND5V5ztjDWFRui/08Dco1tN59/nYtjk6dxOGgGWHoNG4j+k9aj57j16P7hC0UfIXIBnEDRUj/yZvQZ/xa9PZbRaCX4AGvFVD9l0J1FDivxYjZ4RjpL9yzo5nd9O2ghoLiCis1CZTiw2AqW2Yqs2Pq04nWrlOjMKLJUkIBznMjofqtwLc/psi2VYkCkxlvL0oQJ+vgHBCtp2u4TGn3KWEYHRiMs+cNKCouQ76xWCM7x4j0E+fx5bdH8PpHEnu9FuNfozYIf4SEQDToe6os5tRCTQKluPHnF1Vc+OFAFrjac2qbTtkI/2i089sC38CNqK6uxeVy+NgpqA6L4CLk/AjaU2CnCcHwCdyMqqoaNFfq6+txIvMiZj++VTJ5NUWKrxjREGanFmriAUNlGUvdjOY6fLBup0MC1cF4EGc69twkXlTnpYiO2wkWu90OFgqY9ehmPOC9CcPl653kYxoEBmGs/wbZysrAUlxciu0JO5D42V589+MxikJtbZ0WWlFRhSdfjYByXQvP+dGSoGEOaqEmalOGwuo38opsGP9Egq1n496qA54jMzMUasRSXMy6BBabzQa7fD1LXOIeqDaL4RYYJbEXrQV6U6C5HCxZ2Zeg1PNQ934A1f4TmdaP8eCzQTh5OluLzDOYcJfHcgyeHoLe0yNBLXnFNlCbMhRXJ6SdLcOtcvIYTnFNRo+ZpoavwTuL4sApYdl3IBU5uUaw5OQV4Fa3ZRgwLRhD51BgtBZobhRI294+y+A8Kxiu/uFwnhMmnKugur8v4vO1yKCI70T8CnjMi8Et4yOsaWdLKTBBGYpqUr87kAvlEWp3bbKdMa5c/COhWnyC/Yd+0kSPP78OX393ECwOhwPvLfk/qMGr5GOiwEDvNP5qgS09l2HgtBAM4WowKwqjF0RJ/C7G8nVJmjct4zxUjyXwnCdt7iF2aqI2lWuqLon5/CcKdLjq5YXxFI22vpvhG7ABZeWVYCkwFUPd+RI+WBKjiQ8clr73fyyjEyGjGCUCt14lsJXXci49HOWGxVnsWnpvBGO4sqoaLIZLhejsvQoj5oSLlhAHNVGbyjHV1G/dfhzKKxSu82MZ7A3JEcivXIqI2B1aTNJnEnPqMahur+tpLpcgn7xwI9r4boKzrGkdmxM4tzHb5W/HcVvgPXedtjMVmjF08tqGmB8VAmqiNpVdUFu/5X8CwxyXBTI5hs0Kgxq0GOcuGMBisVrx4ZJITF+wAl5TP8YPOw5r4cxw1XEJPAIj0YGOmx9BERiFVj6bMPWhjcximvFciB6+q2SnCedgOagpu0AEyqMk6vNMKM/QegrUySEr/esfxurk4PLC5aGuzoJagfyVuoa2bBFxs+tSDJkRjM7jKXD9zwS28GQihcCpMQY9GGdOK/Du4u1gHLP8dPIiVN/GGPQMqY+WKaY2lV1oSf16fx4FMkmgk6PdIuzZn6GTofniADNdDV2FPpO2YOzcnwvs5bMczrND4C4j7BYQgd4TN0Op15GSdlYzxCZI+HRaitELYxiDdmqiNpVlqks4eroCd0lqc5lhcnCafCQ5eBtjKS2twKoNiVi6JlEyLxkrN3wqiRKLz77cpx0w09UDH6HfpI0icN0V6+ArUF0WQXVdCtXyE9zmsghff3+EH675PWauQxfZ350DYnDXhAgrNVGbOptf++Z5E+Ani2OPaVHwmh8jybEMYTE/auc796Q2LLaDl8s0rIAauBLqro/l3x+gSHYKFma6X+B6qBEr4BewXgSW6cxfujoOqzd9itDo7/HdjmPcl9mkQ+eTlYlQ/VfICEehx7RIjBMt1HS+wPKGOpVX6XaxsB5vr9nt+IePJAq3tqErZefI19P7hsSicluD0fOjwHYXydaxCyKh2izCjt2p2llM/G4o9QEmLtgIZveNirGgRNbReKgByzFSlpeRMnp/9Q5zUAs1ncqqdFM8LJwzWi58sTcPt/uF2+/0DcaL7yXozf7MuTwo15UYJFnIIGcSDZY45TFJuW7AS+9tB235IafO5MoIroR34BZw2bDZ7KipqQOTqrqmFgyZPFnvjhw/jS1h36K7zyqoIavkoBCOwZI8IwO3cS+2f7HXAGoKDc36t5KHOmWoW3ahGJj0VKK19fhQTHgkCg+/vA0PvRgFvwUh6D4xqPGAqs99DYfNmRLwkhRzngoHbRe+KKdmyeSBU7ci4JlILHw+HPOfCQHh/0QQGNftRkt4tJd47L4cvScHgQnJMyTPAN0lxKiBWs7k1y0TKMXHocySHqeNVltIMneU4HonEfOfsVtxm/cWdJscwh3imqdn1jnNikSrcUG4VWzv9g3CQBE9SNDCT+rGbMZtYzbi1tEbcffYTdxluNxQlGwE0eDWSA5+uOxi3OIcocmZOFNgs1KTQOl7aGZu3abzRcD055Kt3aZEymWGV0NueRTS/P2Dds4C/uWRn+C7hnAQ5OJu0vRO4sT+vNSLT/qmBmoRKGrTl6Z9p4tanLpkN3910AjlHWbnkjOU100trBnQEe2ugNMVuNZFiz54gqfPrw8WgBr2pRS1EChqa7x24h8ClXKx1j+3ElgXm2bjhu02/8+/dtIHfdEnfVODQGviC6FHMi27LiivGnh77X6Lcg0CCYb+CRd3cpKbPuiLPulbcO1fFt6VSoEiMnJtX10saxDJr+MUME7+qJ8+yDVcOMlNH/RFnwJFNNXCh0ZcHP4mUFL+ki4dcqqAtbEZtr9JfHSRIGamkfi3imNfcpCLnOTOqQToiz4FWsNl8NEU+iJPpGRbg7IqgM8OFGLac59aZQlycDvkCDjPi9Vina4FLYq228E+7Kvcgx3k+lw4s8oZc9YggSJu9PObRtOvOHrR6n/C4DCfLAS2JJ3GxKeSrGpsqP1W2RZ7T5djvn+DAJcrwLrh0kYb2rIP+5KDXOQ8fL42QKCIpj6bG0ENxoFeglKqW6Tk2jelX4ItU8jjdxfgtdX7HL6PJ9payclDeYXYBQ41OgQE31nHNtrQln0yTQA5yPWdLCUCRR865q4BPpqDTndiT2Zlj5Tc+mXpBlw4YQTSLgE7My2I32PCluSzWBWTAYLvrGMbbWjLPuxLDoEiNHcz4OOG4Fc2/eWTm/jRLJtbSi7eFMcJ6flIlZEpSTOgnuA769hGG9qyj0ARcb/ivyH+H6dai8N+kbnMAAAAAElFTkSuQmCC")
            if (privacyPolicyIconBitmap != null) {
                val size = GlossomAdsUtils.convertDpToPixel(this, 20).toInt()
                val scaledBitmap = Bitmap.createScaledBitmap(privacyPolicyIconBitmap, size, size, true)
                it.setImageBitmap(scaledBitmap)
            }
            it.setOnClickListener(PrivacyPolicyClickListener)
        }
    }

    private fun setupPlayedEvents() {
        // A missing worker or an interval of 0 or less disables played events entirely: no
        // Runnable is built and nothing is sent.
        playedEventInterval = sAdNetworkWorker?.playedEventInterval ?: 0
        if (playedEventInterval > 0) {
            startPlayTime = System.currentTimeMillis()
            lastPlayedTime = System.currentTimeMillis()
            playedElapsedTimeTask = Runnable {
                lastPlayedTime = System.currentTimeMillis()
                // Seconds since start, truncated by integer division. Example: a tick 10 400 ms
                // after start sends 10.
                val playTime = (lastPlayedTime - startPlayTime) / 1000
                sAdNetworkWorker?.sendPlayedIntervalEvent(playTime.toInt())
                // The Runnable reposts itself through its own field; release() clears that field,
                // and the handler too, which stops the chain.
                playedElapsedTimeTask?.also {
                    handler?.postDelayed(it, playedEventInterval * 1000L)
                }
            }

            // An immediate event with 0 seconds marks the start; the first timed event is posted
            // later by onResume.
            sAdNetworkWorker?.sendPlayedIntervalEvent(0)
        }
    }

    /**
     * Only with two or more files: the close time is split evenly between them. Example: closeSec
     * 30 and 3 files give adChangeInterval 10000 ms, with switches near 10 s and 20 s.
     */
    private fun startAdChange() {
        val count = prepareAdList.size
        if (count > 1) {
            adChangeInterval = (sAdNetworkWorker?.closeSec ?: AdNetworkWorker_9998.DEFAULT_CLOSE_SEC) * 1000L / count

            adChangeTask = Runnable {
                // The index is raised before the bounds check, so after the last file it equals
                // the list size. That stops both this Runnable and resumeAdChange from posting
                // again.
                adChangeCount++
                if (prepareAdList.size > adChangeCount) {
                    loadAdMedia(prepareAdList[adChangeCount])
                    adChangeTask?.also {
                        adChangeRemaining = adChangeInterval
                        adChangeNextTime = System.currentTimeMillis() + adChangeRemaining
                        handler?.postDelayed(it, adChangeInterval)
                    }
                }
            }
            adChangeTask?.also {
                adChangeRemaining = adChangeInterval
                adChangeNextTime = System.currentTimeMillis() + adChangeRemaining
                handler?.postDelayed(it, adChangeInterval)
            }
        }
    }

    /**
     * The default false cancels without touching adChangeRemaining; only onPause passes true to
     * save the time left.
     */
    private fun stopTimers(stopAdChange: Boolean = false) {
        cancelCountdown()
        cancelPlayedEvent()
        pauseAdChange(stopAdChange)
    }

    private fun loadPreparedAds(): Boolean {
        var result = false
        // The worker's files are copied here and then the list the worker returns is cleared.
        // Success depends only on the first file being shown.
        val list = sAdNetworkWorker?.preparedAdList() ?: ArrayList()
        prepareAdList.addAll(list)
        sAdNetworkWorker?.preparedAdList()?.clear()

        if (prepareAdList.isNotEmpty()) {
            result = loadAdMedia(prepareAdList[0])
        }

        return result
    }

    /**
     * Tears down the previous animation and view, decodes the file by its extension, and puts a
     * new view into mainContent. Returns true only if a drawable, an animation or a GIF stream was
     * attached; any exception, or a missing mainContent, leaves it false.
     */
    private fun loadAdMedia(file: File) : Boolean {
        var result = false
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                animatedDrawable?.stop()
                animatedDrawable = null
            }
            adView?.destroy()

            val filepath = file.absolutePath
            // Both holders are reset so that media from the previous file can never be shown with
            // this one.
            gifStream = null
            drawable = null

            val ext = AdfurikunAdDownloadManager.getFileExtensionSuffix(file.name)
            // GIFs are animated through AnimatedImageDrawable on API 28+ (a single-frame GIF is
            // shown as a static drawable) and through a raw stream played by the view on older
            // versions; all other files are loaded as a static drawable.
            if (ext == "gif") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val source = ImageDecoder.createSource(file)
                    val decoded = ImageDecoder.decodeDrawable(source)
                    animatedDrawable = decoded as? AnimatedImageDrawable
                    if (animatedDrawable == null) {
                        drawable = decoded
                    }
                } else {
                    gifStream = FileInputStream(file)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    drawable = DrawableWrapper.createFromPath(filepath)
                } else {
                    drawable = Drawable.createFromPath(filepath)
                }
            }

            mainContent?.also { content ->
                content.removeAllViews()
                adView = AdfurikunRewardAdView(this).also { adView ->
                    if (drawable != null) {
                        adView.setImageDrawable(drawable)
                        result = true
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && animatedDrawable != null) {
                        adView.setImageDrawable(animatedDrawable)
                        animatedDrawable?.start()
                        result = true
                    } else if (gifStream != null) {
                        adView.playGifImage(gifStream)
                        result = true
                    }

                    adView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // With FINISH timing, clicks before the countdown ends are ignored;
                            // with any other timing every click is handled.
                            val isClickAfterMovieFinished = (sAdNetworkWorker?.clickValidTiming == AdNetworkWorker_9998.ClickValidTiming.FINISH)
                            if (!isClickAfterMovieFinished || countdownFinished) {
                                sAdNetworkWorker?.lpUrl?.also { lpUrl ->
                                    // 遷移前に閉じる、の場合は遷移前に広告を閉じる
                                    sAdNetworkWorker?.let {
                                        // With adCloseBeforeTransition 1 and a non-empty URL,
                                        // playback is finished and the ad closed before the
                                        // browser opens; the browser is still opened afterwards.
                                        if (it.adCloseBeforeTransition == 1 && lpUrl.isNotEmpty()) {
                                            it.finishPlaying()
                                            closeAd()
                                        }
                                    }

                                    // onClick is reported only when the browser was actually
                                    // opened.
                                    if (Util.openExternalBrowser(lpUrl)) {
                                        sAdNetworkWorker?.onClick()
                                    }
                                }
                            }
                        }
                    })
                    content.addView(adView)
                }

                val config = resources.configuration
                // If no configuration is available, portrait margins are used.
                applyOrientationMargins(config?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
            }
        } catch (ex: Exception) {
        }
        return result
    }

    private fun pauseAdChange(stopTask: Boolean) {
        if (stopTask) {
            val now = System.currentTimeMillis()
            // The value can be negative if the switch was already due; resumeAdChange clamps it to
            // 0.
            adChangeRemaining = adChangeNextTime - now
        }
        adChangeTask?.also {
            handler?.removeCallbacks(it)
        }
    }

    private fun resumeAdChange() {
        // Nothing is posted when there is only one file or when every file has been shown.
        if (prepareAdList.size > 1 && prepareAdList.size > adChangeCount) {
            adChangeTask?.also {
                if (adChangeRemaining < 0) {
                    adChangeRemaining = 0
                }
                // 広告切り替えまで500msの猶予を加える
                adChangeRemaining += 500
                val now = System.currentTimeMillis()
                adChangeNextTime = now + adChangeRemaining
                handler?.postDelayed(it, adChangeRemaining)
            }
        }
    }

    /**
     * Each tick waits a full second from when it is posted, so a tick interrupted by a pause
     * starts over. Example: a pause 700 ms into a tick means the next tick comes 1000 ms after
     * resume.
     */
    private fun scheduleCountdown() {
        if (!countdownFinished) {
            countdownTask?.also {
                handler?.postDelayed(it, 1000L)
            }
        }
    }

    private fun schedulePlayedEvent() {
        // lastPlayedTime is only set when played events are enabled, so this check also covers a
        // skipped setup.
        if (playedEventInterval > 0 && lastPlayedTime > 0) {
            playedElapsedTimeTask?.also {
                // This is the time since the last interval event (or the start). Example:
                // interval 10 s and last event 4 s ago gives a 6 s delay; if it is already 10 s or
                // more, the event fires at once.
                val elapsed = (System.currentTimeMillis() - lastPlayedTime)
                var nextInterval: Long
                if (elapsed < playedEventInterval * 1000L) {
                    nextInterval = playedEventInterval * 1000L - elapsed
                } else {
                    nextInterval = 0
                }
                handler?.postDelayed(it, nextInterval)
            }
        }
    }

    private fun cancelCountdown() {
        // Removes only the pending tick; the Runnable is kept so that scheduleCountdown can post
        // it again.
        countdownTask?.also {
            handler?.removeCallbacks(it)
        }
    }

    private fun cancelPlayedEvent() {
        playedElapsedTimeTask?.also {
            handler?.removeCallbacks(it)
        }
    }

    companion object {
        /**
         * Set outside this class before the activity starts and read again at each use, so a null
         * worker turns every report into a no-op and leaves defaults in place.
         */
        internal var sAdNetworkWorker: AdNetworkWorker_9998? = null
    }
}
