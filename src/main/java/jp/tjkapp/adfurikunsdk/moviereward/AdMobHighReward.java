/*
 * Loads and shows one Google Mobile Ads rewarded ad and reports its life cycle to an
 * AdMobHighFullScreenListener, following the same init, load, isPrepared, play order as the
 * interstitial wrapper. The main addition is the rewardEarned flag, shared between the show
 * callbacks and the reward listener passed to show. The flag is cleared when the ad appears, set
 * when the SDK grants the reward, and read on dismissal to decide whether the viewing failed.
 * rewardedAd is set by a successful load and cleared on dismissal, show failure, load failure or
 * destroy.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.text.StringsKt;

public final class AdMobHighReward {

    /**
     * Non-null exactly when isPrepared is true; load refuses to request another while it is held.
     */
    private RewardedAd rewardedAd;
    private RewardedAdLoadCallback loadCallback;
    private AdMobHighFullScreenListener fullScreenListener;
    private String adUnitId;
    // 報酬発動フラグ
    private boolean rewardEarned;

    // コンストラクタ
    public AdMobHighReward() {
    }

    /**
     * Built once and reused; its methods read fullScreenListener when they fire, not when the
     * callback is created.
     */
    private RewardedAdLoadCallback getLoadCallback() {
        if (loadCallback == null) {
            loadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    // Qualified with the outer class because the parameter shadows the field.
                    AdMobHighReward.this.rewardedAd = rewardedAd;
                    if (fullScreenListener != null) {
                        fullScreenListener.onPrepareSuccess();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    rewardedAd = null;
                    if (fullScreenListener != null) {
                        int code = adError.getCode();
                        String message = adError.getMessage();
                        fullScreenListener.onPrepareFailure(code, message);
                    }
                }
            };
        }
        return loadCallback;
    }

    /**
     * A fresh callback per play, so each showing gets its own set of show events.
     */
    private FullScreenContentCallback getFullScreenContentCallback() {
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // Reset at the start of each showing, so a reward from an earlier showing cannot
                // mark this one as earned.
                rewardEarned = false;
                if (fullScreenListener != null) {
                    fullScreenListener.onStartPlaying();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // Example: the user closes the ad before the reward is granted, so rewardEarned is
                // still false and the listener gets onFailedPlaying with code -1 and an empty
                // message, then onAdClose. If the reward was granted, onFinishPlaying has already
                // come from the reward listener and only onAdClose follows.
                if (rewardEarned) {
                    // do nothing
                } else if (fullScreenListener != null) {
                    fullScreenListener.onFailedPlaying(-1, "");
                }

                if (fullScreenListener != null) {
                    fullScreenListener.onAdClose();
                }
                // Dropping the shown ad makes isPrepared false, so the next load requests a new
                // one.
                rewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                if (fullScreenListener != null) {
                    int code = adError.getCode();
                    String message = adError.getMessage();
                    fullScreenListener.onFailedPlaying(code, message);
                }
                // Cleared on a failed show as well, so load is not skipped afterwards.
                rewardedAd = null;
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        };
    }

    public final void destroy() {
        rewardedAd = null;
        loadCallback = null;
        fullScreenListener = null;
        adUnitId = null;
    }

    public final void init(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final boolean isPrepared() {
        return rewardedAd != null;
    }

    public final void load(Activity activity, Boolean nonPersonalized) {
        if (activity == null) {
            return;
        }
        // Skipped for a null, empty or whitespace-only id, or while an ad is already held.
        if ((this.adUnitId == null || StringsKt.isBlank(this.adUnitId)) || isPrepared()) {
            return;
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        if (nonPersonalized != null) {
            Bundle bundle = new Bundle();
            // Null adds no extra; true or false becomes the AdMob adapter extra "npa" set to "1"
            // or "0".
            bundle.putString("npa", nonPersonalized ? "1" : "0");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        // Completes asynchronously in getLoadCallback, which stores the ad and notifies the
        // listener.
        RewardedAd.load(activity, this.adUnitId, builder.build(), getLoadCallback());
    }

    public final void play(Activity activity) {
        if (activity == null) {
            return;
        }
        RewardedAd ad = rewardedAd;
        if (ad == null) {
            return;
        }
        ad.setFullScreenContentCallback(getFullScreenContentCallback());
        // For a rewarded ad, onFinishPlaying is sent from this reward listener and not on
        // dismissal; the flag it sets is what onAdDismissedFullScreenContent checks.
        ad.show(activity,
                new OnUserEarnedRewardListener() {
                    @Override
                    public final void onUserEarnedReward(RewardItem rewardItem) {
                        rewardEarned = true;
                        if (fullScreenListener != null) {
                            fullScreenListener.onFinishPlaying();
                        }
                    }
                });
    }

    public final void setListener(AdMobHighFullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }
}
