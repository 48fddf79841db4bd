// Stand-in for the ad SDK's ad selection listener; only the members this tree calls.
package com.elvovia.ad;

import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.AdSelectCallback;
import com.elvovia.ad.internal.context.AdContext;

public interface AdSelectListener extends AdSelectCallback {
    void onAdSelected(AdContext adContext);

    void onAdSelectFailed(AdError adError);
}
