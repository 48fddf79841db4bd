// Stand-in for the ad SDK's (obfuscated) ad view listener that receives view errors.
package com.elvovia.ad;

import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.view.i_2;

public interface g0 extends i_2.d_2 {
    void t(AdError adError);
}
