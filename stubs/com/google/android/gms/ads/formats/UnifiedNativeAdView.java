package com.google.android.gms.ads.formats;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Stand-in for the older Google Mobile Ads native ad view: the newer native ad view, the container
 * that knows which child shows which asset of the native ad set on it.
 */
public final class UnifiedNativeAdView extends NativeAdView {
    public UnifiedNativeAdView(Context context) {
        super(context);
    }
}
