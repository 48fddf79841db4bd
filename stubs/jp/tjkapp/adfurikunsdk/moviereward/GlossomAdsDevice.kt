package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Stand-in for the ad SDK's device facts put into event URLs, read from the system. The
 * advertising id is the one stored in the SDK's preferences, or empty.
 */
internal object GlossomAdsDevice {
    fun getUserAgent(context: Context?, isWebView: Boolean): String = System.getProperty("http.agent") ?: ""

    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getOsName(): String = "Android"

    fun getModelName(): String = Build.MODEL ?: ""

    fun getMakerName(): String = Build.MANUFACTURER ?: ""

    fun getLocalLanguage(context: Context): String = context.resources.configuration.locales[0].language

    fun getDeviceType(context: Context): String {
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "phone"
    }

    fun getCountryName(context: Context): String = context.resources.configuration.locales[0].country.ifEmpty { Locale.getDefault().country }

    fun getConnectionType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "none"
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            else -> "other"
        }
    }

    fun getCarrierName(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""

    fun getAppVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    fun getAppName(context: Context): String = context.packageName

    fun getPreferencesAdvertisingId(context: Context): String =
        context.getSharedPreferences("adfurikun", Context.MODE_PRIVATE).getString("advertising_id", null) ?: ""
}
