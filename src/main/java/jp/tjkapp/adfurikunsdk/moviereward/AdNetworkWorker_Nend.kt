/*
 * Adapts the Nend video SDK to the shared AdNetworkWorker lifecycle. initWorker builds either an
 * interstitial or a rewarded Nend video from the "api_key" and "adspot_id" options. preload asks
 * it to load, and play shows it. The inner listener turns Nend callbacks into the worker's notify
 * calls. The `video`, `videoType` and `mIsPlaying` fields are shared between these steps, so
 * initWorker must succeed before preload or play do anything, and destroy releases the video.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Bundle
import net.nend.android.NendAdInterstitialVideo
import net.nend.android.NendAdRewardItem
import net.nend.android.NendAdRewardedActionListener
import net.nend.android.NendAdRewardedVideo
import net.nend.android.NendAdUserFeature
import net.nend.android.NendAdVideo
import net.nend.android.NendAdVideoActionListener
import net.nend.android.NendAdVideoPlayingState
import net.nend.android.NendAdVideoPlayingStateListener
import net.nend.android.NendAdVideoType

internal class AdNetworkWorker_Nend(private val adNetworkKey: String) : AdNetworkWorker() {
    /**
     * Stays null until initWorker builds it and returns to null in destroy, so every later use
     * goes through a null-safe call.
     */
    private var video: NendAdVideo? = null

    /**
     * Set only in onLoaded. If reading the type fails it keeps its previous value, which is null
     * before the first load, and then neither the NORMAL listener in play nor the PLAYABLE finish
     * in onClosed applies.
     */
    private var videoType: NendAdVideoType? = null

    private var playingStateListener: NendAdVideoPlayingStateListener? = null

    /**
     * Built fresh on each read. Age is set only when above zero, for example 25 is sent but 0 is
     * skipped. Gender is set only for MALE or FEMALE, and any other value leaves it unset.
     */
    private val userFeature: NendAdUserFeature
        get() {
            val userFeatureBuilder = NendAdUserFeature.Builder()
            val userAge = AdfurikunMovieOptions.commonUserAge
            if (userAge > 0) {
                userFeatureBuilder.setAge(userAge)
            }
            val userGender = AdfurikunMovieOptions.commonUserGender
            if (userGender == AdfurikunSdk.Gender.MALE) {
                userFeatureBuilder.setGender(NendAdUserFeature.Gender.MALE)
            } else if (userGender == AdfurikunSdk.Gender.FEMALE) {
                userFeatureBuilder.setGender(NendAdUserFeature.Gender.FEMALE)
            }

            return userFeatureBuilder.build()
        }

    override fun getAdNetworkName(): String = "Nend"

    /**
     * Creates the listener on first read and returns the same instance afterwards.
     */
    private val playingStateListenerInstance: NendAdVideoPlayingStateListener
        get() {
            if (playingStateListener == null) {
                playingStateListener = object : NendAdVideoPlayingStateListener {
                    override fun onStarted(video: NendAdVideo) {
                        LogUtil.detail("adfurikun", logPrefix() + ": NendAdVideoPlayingStateListener onStarted")
                    }

                    override fun onCompleted(video: NendAdVideo) {
                        LogUtil.detail("adfurikun", logPrefix() + ": NendAdVideoPlayingStateListener onCompleted")
                        // Only interstitials finish on completion. Rewarded videos finish through
                        // onRewarded instead.
                        if (isInterstitial()) {
                            notifyFinishPlaying()
                        }
                    }

                    override fun onStopped(video: NendAdVideo) {
                        LogUtil.detail("adfurikun", logPrefix() + ": NendAdVideoPlayingStateListener onStopped")
                    }
                }
            }

            return playingStateListener as NendAdVideoPlayingStateListener
        }

    override fun isProvideTestMode(): Boolean {
        return false
    }

    override fun destroy() {
        super.destroy()

        video?.releaseAd()

        video = null
    }

    override fun getAdNetworkKey(): String? {
        return adNetworkKey
    }

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${logPrefix()}: init")

        val activity = getActivity()
        if (activity != null) {
            val apiKey = getOptions()?.getString("api_key")

            val spotIdStr = getOptions()?.getString("adspot_id")

            // A missing or blank key or spot id reports an init failure and leaves `video` null.
            if (apiKey.isNullOrBlank() || spotIdStr.isNullOrBlank()) {
                val error = "${logPrefix()}: init is failed. api_key or spot_id is empty"
                LogUtil.debug("adfurikun", error)
                notifyInitFail(error)
                return
            }

            video = if (isInterstitial()) {
                // The spot id string is parsed with toInt here, and isCheckParams checks
                // separately that it parses as an integer.
                NendAdInterstitialVideo(activity, spotIdStr.toInt(), apiKey)
            } else {
                NendAdRewardedVideo(activity, spotIdStr.toInt(), apiKey)
            }

            video?.setActionListener(NendAdListener())

            video?.apply {
                setMediationName("adfurikun")
                setUserFeature(userFeature)
            }
        }
    }

    /**
     * Requires a bundle, a valid api key and an integer spot id. Any exception while reading them
     * returns false.
     */
    override fun isCheckParams(bundle: Bundle?): Boolean {
        try {
            if (bundle == null) return false

            val apiKey = bundle.getString("api_key")
            if (!isAdNetworkParamsValid(apiKey)) {
                return false
            }

            val spotId = bundle.getString("adspot_id")
            if (spotId?.toIntOrNull() == null) {
                return false
            }
        } catch (e: Exception) {
            return false
        }

        return true
    }

    override fun isPrepared(): Boolean {
        // Ready only when the video exists, reports itself loaded and is not already playing.
        val isPrepared = video != null && video?.isLoaded == true && !mIsPlaying

        LogUtil.debug("adfurikun", "${logPrefix()}: try isPrepared: $isPrepared")

        return isPrepared
    }

    override fun play() {
        super.play()

        val activity = getActivity() ?: return

        video?.apply {
            // Only the interstitial type has a mute setting; for a rewarded video the cast gives
            // null and nothing changes. Sound statuses other than ENABLE and DISABLE leave the SDK
            // default.
            if (AdfurikunMovieOptions.soundStatus == AdfurikunSdk.Sound.ENABLE) {
                (this as? NendAdInterstitialVideo)?.setMuteStartPlaying(false)
            } else if (AdfurikunMovieOptions.soundStatus == AdfurikunSdk.Sound.DISABLE) {
                (this as? NendAdInterstitialVideo)?.setMuteStartPlaying(true)
            }

            // The playing-state listener, whose onCompleted finishes interstitials, is attached
            // only for NORMAL videos.
            if (NendAdVideoType.NORMAL == videoType) {
                playingState().setPlayingStateListener(playingStateListenerInstance)
            }

            showAd(activity)
        }

        // Not reached when there is no activity, because the early return leaves `mIsPlaying`
        // unchanged.
        mIsPlaying = true
    }

    override fun preload() {
        // A load already in progress is not started again.
        if (mIsLoading) {
            LogUtil.detail("adfurikun", logPrefix() + " : preload() already loading. skip")
            return
        }

        // Loads only a video that exists and is not yet loaded, so calling this before a
        // successful initWorker does nothing.
        if (video != null && video?.isLoaded == false) {
            super.preload()

            video?.loadAd()
        }
    }

    /**
     * Maps each Nend action and reward callback onto the worker's notify methods. The two click
     * callbacks only log.
     */
    private inner class NendAdListener : NendAdVideoActionListener, NendAdRewardedActionListener {
        override fun onFailedToPlay(video: NendAdVideo) {
            LogUtil.detail("adfurikun", logPrefix() + ": NendAdVideoListener onFailedToPlay")
            notifyFailedPlaying()
            endPlaying()
        }

        override fun onShown(video: NendAdVideo) {
            LogUtil.detail("adfurikun", logPrefix() + ": NendAdVideoListener onShown")
            notifyStart()
        }

        override fun onLoaded(video: NendAdVideo) {
            LogUtil.detail("adfurikun", logPrefix() + ": NendAdVideoListener onLoaded")
            try {
                videoType = video.type
            } catch (ignored: Exception) {
                // the type stays unset if it can't be read
            }

            notifyPrepareSuccess()
        }

        override fun onFailedToLoad(video: NendAdVideo, errorCode: Int) {
            LogUtil.detail("adfurikun", logPrefix() + ": NendAdVideoListener onFailedToLoad")

            // The failure is sent with the network key and error code before listeners get the
            // error.
            sendLoadFail(adNetworkKey, errorCode, isLoadFailed = true)

            notifyLoadFail(AdNetworkError(adNetworkKey, errorCode))
        }

        override fun onRewarded(video: NendAdVideo, reward: NendAdRewardItem) {
            LogUtil.detail("adfurikun", logPrefix() + ": NendAdRewardedListener onRewarded")

            // Receiving the reward is what counts as finishing playback for rewarded videos.
            notifyFinishPlaying()
        }

        override fun onClosed(video: NendAdVideo) {
            LogUtil.detail("adfurikun", logPrefix() + ": NendAdVideoListener onClosed")

            // PLAYABLE interstitials get no playing-state listener, so closing the ad is where
            // they report finishing.
            if (isInterstitial() && NendAdVideoType.PLAYABLE == videoType) {
                notifyFinishPlaying()
            }

            // The close notice comes before endPlaying, which also runs after a failed play.
            notifyAdClose()
            endPlaying()
        }

        override fun onAdClicked(video: NendAdVideo) {
            LogUtil.detail("adfurikun", logPrefix() + ": NendAdVideoListener onAdClicked")
        }

        override fun onInformationClicked(video: NendAdVideo) {
            LogUtil.detail("adfurikun", logPrefix() + ": NendAdVideoListener InformationClicked")
        }
    }

    companion object
}
