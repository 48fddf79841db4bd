/*
 * Runnable that calls GlossomAdsEventTracker.retryCurrentEvent each time it runs.
 */
package jp.tjkapp.adfurikunsdk.moviereward

internal object GlossomAdsEventTrackerMRetryTaskClosure : Runnable {
    override fun run() {
        GlossomAdsEventTracker.retryCurrentEvent()
    }
}
