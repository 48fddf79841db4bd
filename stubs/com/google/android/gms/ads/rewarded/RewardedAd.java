package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for Google Mobile Ads' rewarded ad, with the static load of the newer API and the
 * constructor and loadAd of the older one. No ad network is reached: a load ends with the no-fill
 * error, so no ad is ever loaded and show does nothing.
 */
public final class RewardedAd {
    public RewardedAd(Context context, String adUnitId) {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    /**
     * Fixed false; the real ad returns true once loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }

    public void show(Activity activity, RewardedAdCallback callback) {
    }
}
