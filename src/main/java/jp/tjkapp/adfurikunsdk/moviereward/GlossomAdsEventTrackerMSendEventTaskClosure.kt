/*
 * Runnable that calls GlossomAdsEventTracker.sendNextEvent each time it runs.
 */
package jp.tjkapp.adfurikunsdk.moviereward

internal object GlossomAdsEventTrackerMSendEventTaskClosure : Runnable {
    override fun run() {
        GlossomAdsEventTracker.sendNextEvent()
    }
}
