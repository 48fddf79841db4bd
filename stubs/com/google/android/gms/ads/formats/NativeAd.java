package com.google.android.gms.ads.formats;

/**
 * Stand-in for the older Google Mobile Ads native ad base, of which only the image type is used:
 * the newer native ad's image.
 */
public abstract class NativeAd {
    public abstract static class Image extends com.google.android.gms.ads.nativead.NativeAd.Image {
    }
}
