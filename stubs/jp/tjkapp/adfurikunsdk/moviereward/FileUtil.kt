package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stand-in for the ad SDK's stored values: the in-house ad's daily play count with the date of the
 * last play, and each ad network's init state, all in the SDK's preferences file.
 */
internal object FileUtil {
    private const val KEY_LAST_IMP_DATE = "inhouse_ad_last_imp_date"
    private const val KEY_FREQUENCY = "inhouse_ad_frequency_"
    private const val KEY_ADNW_STATE = "adnw_state_"

    enum class AdnwState {
        INITIALIZING,
        NOTHING
    }

    fun getInHouseAdLastImpDate(): String? = AdfurikunSdk.filePreferences?.getString(KEY_LAST_IMP_DATE, null)

    fun getInHouseAdFrequency(adId: String?): Int = AdfurikunSdk.filePreferences?.getInt(KEY_FREQUENCY + adId, 0) ?: 0

    fun removeInHouseAdLastImpDate() {
        AdfurikunSdk.filePreferences?.edit()?.remove(KEY_LAST_IMP_DATE)?.apply()
    }

    /**
     * Counts one play today; a count from an earlier day starts again from zero.
     */
    fun incrementInHouseAdFrequency(adId: String?) {
        val preferences = AdfurikunSdk.filePreferences ?: return
        val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        val count = if (today == getInHouseAdLastImpDate()) getInHouseAdFrequency(adId) else 0
        preferences.edit().putString(KEY_LAST_IMP_DATE, today).putInt(KEY_FREQUENCY + adId, count + 1).apply()
    }

    fun saveAdnwState(context: Context?, adNetworkKey: String?, state: AdnwState) {
        val preferences = context?.getSharedPreferences("adfurikun", Context.MODE_PRIVATE) ?: AdfurikunSdk.filePreferences
        preferences?.edit()?.putString(KEY_ADNW_STATE + adNetworkKey, state.name)?.apply()
    }
}
