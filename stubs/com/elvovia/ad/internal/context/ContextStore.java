// Stand-in for the ad SDK's context store; acquire answers null when the ad may not be loaded again.
package com.elvovia.ad.internal.context;

import com.elvovia.ad.internal.ad.AdItem;

public interface ContextStore {
    ContextAd acquire(AdItem ad);
}
