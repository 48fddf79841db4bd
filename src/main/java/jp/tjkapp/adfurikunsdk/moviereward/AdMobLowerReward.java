/*
 * Loads and shows a rewarded ad through the older Google Mobile Ads API, in which a RewardedAd
 * object is created on each load and show takes a RewardedAdCallback. Events are forwarded to an
 * AdMobLowerFullScreenListener. Callers call init with an ad unit id, call load with an activity,
 * and call play once isPrepared is true. Readiness comes from the SDK's isLoaded on the held
 * object, and play drops that object right after show. rewardEarned is cleared on open and set on
 * reward, and at close it decides whether the viewing counts as failed.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.text.StringsKt;

public final class AdMobLowerReward {

    /**
     * Replaced by each load that passes its guards and cleared by play and destroy; a held ad may
     * still be loading, which is why isPrepared also checks isLoaded.
     */
    private RewardedAd rewardedAd;
    // Reward Ad用コールバック
    private RewardedAdLoadCallback rewardedAdCallback;
    private AdMobLowerFullScreenListener fullScreenListener;
    private String adUnitId;
    // 報酬発動フラグ
    private boolean rewardEarned;

    // コンストラクタ
    public AdMobLowerReward() {
    }

    /**
     * Built once and reused; this callback does not receive the ad, because load stores the
     * RewardedAd itself before requesting.
     */
    private RewardedAdLoadCallback getLoadCallback() {
        if (rewardedAdCallback == null) {
            rewardedAdCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    if (fullScreenListener != null) {
                        fullScreenListener.onPrepareSuccess();
                    }
                }

                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    // Only an integer code is available, so the listener gets no message.
                    if (AdMobLowerReward.this.fullScreenListener != null) {
                        AdMobLowerReward.this.fullScreenListener.onPrepareFailure(errorCode);
                    }
                }
            };
        }
        return rewardedAdCallback;
    }

    /**
     * A fresh callback per play, passed straight to show.
     */
    private RewardedAdCallback getRewardedAdCallback() {
        return new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                // Reset on every open, so a reward from an earlier showing cannot carry over.
                rewardEarned = false;
                if (AdMobLowerReward.this.fullScreenListener != null) {
                    AdMobLowerReward.this.fullScreenListener.onStartPlaying();
                }
            }

            @Override
            public void onRewardedAdClosed() {
                // Example: the ad closes without onUserEarnedReward having run, so the listener
                // gets onFailedPlaying(-1) and then onAdClose. After a reward, only onAdClose is
                // sent here because onFinishPlaying was already sent.
                if (AdMobLowerReward.this.rewardEarned) {
                    // nothing to do
                } else if (fullScreenListener != null) {
                    fullScreenListener.onFailedPlaying(-1);
                }

                if (AdMobLowerReward.this.fullScreenListener != null) {
                    AdMobLowerReward.this.fullScreenListener.onAdClose();
                }
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // The reward, not the close, is what reports onFinishPlaying for this ad type.
                rewardEarned = true;
                if (fullScreenListener != null) {
                    fullScreenListener.onFinishPlaying();
                }
            }

            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                if (fullScreenListener != null) {
                    fullScreenListener.onFailedPlaying(errorCode);
                }
            }
        };
    }

    public final void destroy() {
        rewardedAd = null;
        rewardedAdCallback = null;
        fullScreenListener = null;
        adUnitId = null;
    }

    public final void init(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * True only for an ad that load created and the SDK has finished loading; false while a
     * request is pending.
     */
    public final boolean isPrepared() {
        RewardedAd ad = rewardedAd;
        return ad != null && ad.isLoaded();
    }

    @SuppressLint("MissingPermission")
    public final void load(Activity activity, Boolean nonPersonalized) {
        if (activity == null) {
            return;
        }
        // An ad that is still loading leaves isPrepared false, so calling load again here replaces
        // the pending RewardedAd with a new request.
        if ((this.adUnitId == null || StringsKt.isBlank(this.adUnitId)) || isPrepared()) {
            return;
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        // Null adds no extra; true or false becomes the AdMob adapter extra "npa" set to "1" or
        // "0".
        if (nonPersonalized != null) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", nonPersonalized ? "1" : "0");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        // Each request gets a new RewardedAd object bound to this activity and the stored id.
        rewardedAd = new RewardedAd(activity, this.adUnitId);
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd == null) {
            return;
        }
        // The result arrives through the cached load callback; until then isPrepared is false.
        rewardedAd.loadAd(builder.build(), getLoadCallback());
    }

    public final void play(Activity activity) {
        if (activity == null) {
            return;
        }
        RewardedAd ad = rewardedAd;
        if (ad == null) {
            return;
        }
        // A shown ad cannot be shown again, so it is dropped: isPrepared() turns false and the
        // next load() requests a new one.
        ad.show(activity, getRewardedAdCallback());
        rewardedAd = null;
    }

    public final void setListener(AdMobLowerFullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }
}
