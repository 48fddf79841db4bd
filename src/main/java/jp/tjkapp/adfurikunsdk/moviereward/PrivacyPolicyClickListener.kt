/*
 * Opens the current reward worker's privacy policy URL in an external browser on click, passing ""
 * when there is no worker or URL.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.view.View

internal object PrivacyPolicyClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        var url = ""

        AdfurikunRewardAd.sAdNetworkWorker?.run {
            url = privacyPolicyUrl ?: ""
        }

        Util.openExternalBrowser(url)
    }
}
