package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * Stand-in for the ad SDK's rewarded-video object: a plain ad service with no ad network behind
 * it. load prepares one ad and reports onPrepareSuccess; play shows it and reports start, finish
 * and close. Every report is posted to the main thread and goes to the listener set at that time.
 * The played-ad data carries empty network key and name, since no network played.
 */
class AdfurikunMovieReward(private val appId: String, activity: Activity) {
    private val activity = WeakReference(activity)
    private val handler = Handler(Looper.getMainLooper())
    private var listener: AdfurikunMovieRewardListener? = null
    private var isLoading = false
    private var isLoaded = false

    fun setAdfurikunMovieRewardListener(listener: AdfurikunMovieRewardListener?) {
        this.listener = listener
    }

    fun isPrepared(): Boolean = isLoaded && !AdfurikunSdk.isAdPlaying

    fun load() {
        if (isLoaded || isLoading) {
            return
        }
        isLoading = true
        LogUtil.debug("adfurikun", "$appId: load")
        handler.post {
            isLoading = false
            isLoaded = true
            listener?.onPrepareSuccess(AdfurikunSdk.isAdNetworkTestMode())
        }
    }

    fun play() {
        if (!isPrepared() || activity.get() == null) {
            return
        }
        isLoaded = false
        AdfurikunSdk.isAdPlaying = true
        val data = MovieRewardData("", "")
        handler.post { listener?.onStartPlaying(data) }
        handler.post { listener?.onFinishedPlaying(data) }
        handler.post {
            AdfurikunSdk.releaseAdPlaying()
            listener?.onAdClose(data)
        }
    }

    // The lifecycle calls have nothing to pass on: no network view is held.
    fun onStart() {}

    fun onPause() {}

    fun onResume() {}

    fun onStop() {}

    fun onDestroy() {
        listener = null
        isLoading = false
        isLoaded = false
    }
}
