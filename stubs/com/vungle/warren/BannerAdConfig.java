package com.vungle.warren;

/**
 * Stand-in for Vungle's banner settings: the banner size.
 */
public class BannerAdConfig {
    private final AdConfig.AdSize adSize;

    public BannerAdConfig(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }
}
