package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for the older Google Mobile Ads unified native ad: the newer native ad's texts, icon and
 * media, with the older icon type and a video controller.
 */
public abstract class UnifiedNativeAd extends com.google.android.gms.ads.nativead.NativeAd {
    @Override
    public abstract NativeAd.Image getIcon();

    public abstract VideoController getVideoController();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
