// Stand-in for the ad SDK's internal ad loader; the SDK side supplies the checks.
package com.elvovia.ad.internal;

import com.elvovia.ad.internal.ad.AdItem;

public interface AdLoader {
    boolean isShowable(AdItem ad, String slotId, int adFormat, AdCompletionState completionState, long currentTime);

    boolean isEligible(AdItem ad, String slotId, int adFormat);
}
