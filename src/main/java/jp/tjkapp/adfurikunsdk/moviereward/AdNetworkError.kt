/*
 * Holds an ad network key with an optional error code and message, each returned unchanged by its
 * getter and possibly null.
 */
package jp.tjkapp.adfurikunsdk.moviereward

internal class AdNetworkError(private val adNetworkKey: String?, private val errorCode: Int? = null, private val errorMessage: String? = null) {

    fun getAdNetworkKey(): String? {
        return adNetworkKey
    }

    fun getErrorCode(): Int? {
        return errorCode
    }

    fun getErrorMessage(): String? {
        return errorMessage
    }

}
