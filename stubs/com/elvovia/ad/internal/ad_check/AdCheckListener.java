// Stand-in for the ad SDK's listener of an AdCheck request.
package com.elvovia.ad.internal.ad_check;

import com.elvovia.ad.internal.AdError;

public interface AdCheckListener {
    void onError(AdError adError);

    void handleAdCheck(AdCheckResult adCheckResult);
}
