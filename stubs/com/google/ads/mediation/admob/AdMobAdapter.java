package com.google.ads.mediation.admob;

/**
 * Stand-in for Google Mobile Ads' AdMob adapter, named as the key of the extras bundle an ad
 * request carries for it.
 */
public final class AdMobAdapter {
}
