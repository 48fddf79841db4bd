// Stand-in for the ad SDK's AdCheck result: it holds the values it is given.
package com.elvovia.ad.internal.ad_check;

import java.util.List;

public class AdCheckResult {
    public enum Type {
        NOT_TO_SHOW_AD,
        SUPPRESSED,
        WIN_ADS
    }

    public final Type type;
    public final List<AdCheckWinAd> winAds;

    public AdCheckResult(Type type, List<AdCheckWinAd> winAds) {
        this.type = type;
        this.winAds = winAds;
    }
}
