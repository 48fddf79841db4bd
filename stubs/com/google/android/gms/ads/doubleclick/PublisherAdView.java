package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Stand-in for the older Google Mobile Ads publisher banner view: the Ad Manager banner view with
 * the older sizes and request. No ad network is reached: a load ends with the no-fill error on the
 * listener and the view stays empty.
 */
public final class PublisherAdView extends AdManagerAdView {
    private AdSize[] adSizes;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    /**
     * Fails inside this call; the real view answers asynchronously.
     */
    public void loadAd(PublisherAdRequest adRequest) {
        AdListener adListener = getAdListener();
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
