// Stand-in for the ad SDK's ad request parameters: it holds the values it is given.
package com.elvovia.ad.internal.context;

public class AdRequestParams {
    public final String slotId;
    public final int adFormat;

    public AdRequestParams(String slotId, int adFormat) {
        this.slotId = slotId;
        this.adFormat = adFormat;
    }
}
