// Stand-in for the ad SDK's delivery period [start, end) of an ad.
package com.elvovia.ad.internal.ad;

public class AdSegment {
    public final long start;
    public final long end;

    public AdSegment(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
