package com.elvovia.ad;

import android.app.Activity;

/**
 * Stand-in for the FIVE-style SDK's entry point: initialize sets it up with a config, and the
 * singleton answers getSdkVersion() with the SDK version (0 here).
 */
public final class FiveAd {
    private static FiveAd singleton;

    private final FiveAdConfig config;

    private FiveAd(FiveAdConfig config) {
        this.config = config;
    }

    public static synchronized boolean isInitialized() {
        return singleton != null;
    }

    public static synchronized void initialize(Activity activity, FiveAdConfig config) {
        if (singleton == null) {
            singleton = new FiveAd(config);
        }
    }

    public static synchronized FiveAd getSingleton() {
        return singleton;
    }

    public int getSdkVersion() {
        return 0;
    }
}
