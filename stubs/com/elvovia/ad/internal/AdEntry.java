// Stand-in for the ad SDK's internal cache entry: it holds the values it is given.
package com.elvovia.ad.internal;

import com.elvovia.ad.internal.ad.AdItem;

public class AdEntry {
    public final AdItem ad;
    public final boolean loadable;
    public final int weight;
    public final AdCompletionState completionState;
    public final long loadedTime;

    public AdEntry(AdItem ad, boolean loadable, int weight, AdCompletionState completionState, long loadedTime) {
        this.ad = ad;
        this.loadable = loadable;
        this.weight = weight;
        this.completionState = completionState;
        this.loadedTime = loadedTime;
    }
}
