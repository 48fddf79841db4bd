// Stand-in for the ad SDK's ad view listener that receives view errors.
package com.elvovia.ad;

import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.view.AdViewController;

public interface AdViewListener extends AdViewController.Listener {
    void onViewError(AdError adError);
}
