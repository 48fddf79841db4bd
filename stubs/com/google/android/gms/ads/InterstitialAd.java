package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the older Google Mobile Ads interstitial. No ad network is reached: a load ends
 * with the no-fill error on the listener, so the ad is never loaded and show does nothing.
 */
public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * No unset-adUnitId check, unlike Google Mobile Ads.
     */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public void show() {
    }
}
