package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * Stand-in for the ad SDK's entry point. init keeps the application context and the SDK's
 * preferences file and follows the resumed activity; ads reach the network through no call here.
 */
object AdfurikunSdk {
    enum class Gender {
        MALE,
        FEMALE
    }

    enum class Sound {
        ENABLE,
        DISABLE
    }

    var appContext: Context? = null
        private set
    var filePreferences: SharedPreferences? = null
        private set

    private var currentActivity: WeakReference<Activity>? = null
    private var adNetworkTestMode = false
    internal var isAdPlaying = false
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(application: Application) {
        appContext = application.applicationContext
        filePreferences = application.getSharedPreferences("adfurikun", Context.MODE_PRIVATE)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity?.get() === activity) {
                    currentActivity = null
                }
            }
        })
    }

    fun runOnMainThread(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    fun isAdNetworkTestMode(): Boolean = adNetworkTestMode

    fun releaseAdPlaying() {
        isAdPlaying = false
    }

    fun getCurrentActivity(): Activity? = currentActivity?.get()

    fun getCurrentActivityName(): String? = getCurrentActivity()?.javaClass?.name
}
