package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * Stand-in for Vungle's banner loader. No ad network is reached: a load ends with onError, and no
 * banner is there to get.
 */
public final class Banners {
    private Banners() {
    }

    public static void loadBanner(String placementId, BannerAdConfig config, LoadAdCallback callback) {
        callback.onError(placementId, new VungleException(VungleException.NO_NETWORK));
    }

    public static VungleBanner getBanner(String placementId, BannerAdConfig config, PlayAdCallback callback) {
        return null;
    }
}
