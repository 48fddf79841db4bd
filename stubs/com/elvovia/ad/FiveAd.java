package com.elvovia.ad;

import android.app.Activity;

/**
 * Stand-in for the FIVE-style SDK's entry point: d initializes it with a config, and the singleton
 * answers c() with the SDK version (0 here). The SDK's callers use both its readable and its
 * obfuscated method names.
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

    /** The obfuscated name of isInitialized. */
    public static boolean e() {
        return isInitialized();
    }

    public static synchronized void d(Activity activity, FiveAdConfig config) {
        if (singleton == null) {
            singleton = new FiveAd(config);
        }
    }

    public static synchronized FiveAd getSingleton() {
        return singleton;
    }

    /** The obfuscated name of getSingleton. */
    public static FiveAd b() {
        return getSingleton();
    }

    public int c() {
        return 0;
    }
}
