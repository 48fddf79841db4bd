// Stand-in for the ad SDK's (obfuscated) ad view listener that receives view errors.
package com.elvovia.ad;

import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.view.AdViewController;

public interface g0 extends AdViewController.Listener {
    void t(AdError adError);
}
