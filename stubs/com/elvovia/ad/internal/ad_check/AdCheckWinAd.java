// Stand-in for the ad SDK's win ad of an AdCheck result: it holds the values it is given.
package com.elvovia.ad.internal.ad_check;

import com.elvovia.ad.internal.ad.AdItem;

public class AdCheckWinAd {
    public final ShowInformationType showInformationType;
    public final AdItem ad;
    public final String adId;

    public AdCheckWinAd(ShowInformationType showInformationType, AdItem ad, String adId) {
        this.showInformationType = showInformationType;
        this.ad = ad;
        this.adId = adId;
    }
}
