// Stand-in for the ad SDK's ad model as the ad selector reads it: it holds the values it is given.
package com.elvovia.ad.internal.ad;

import java.util.List;

public class AdItem {
    public final String adId;
    public final long endTime;
    public final List<AdSegment> deliveryPeriods;
    public final List<String> excludedSlotIds;
    public final List<String> allowedSlotIds;

    public AdItem(String adId, long endTime, List<AdSegment> deliveryPeriods,
            List<String> excludedSlotIds, List<String> allowedSlotIds) {
        this.adId = adId;
        this.endTime = endTime;
        this.deliveryPeriods = deliveryPeriods;
        this.excludedSlotIds = excludedSlotIds;
        this.allowedSlotIds = allowedSlotIds;
    }
}
