package com.adcolony.sdk;

import android.app.Activity;

/**
 * Stand-in for AdColony's SDK entry point. No ad network is reached: configure accepts the app and
 * zones, and every banner request ends with onRequestNotFilled. The SDK version is empty.
 */
public final class AdColony {
    private AdColony() {
    }

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        return true;
    }

    public static String getSDKVersion() {
        return "";
    }

    /**
     * Calls onRequestNotFilled before returning; AdColony answers later, asynchronously.
     */
    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        listener.onRequestNotFilled(new AdColonyZone(zoneId));
        return true;
    }
}
