package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener, with the load failure of both API generations (an
 * error object in the newer one, a code in the older); every event does nothing by default.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
