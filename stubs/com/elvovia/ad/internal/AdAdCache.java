// Stand-in for the ad SDK's internal ad cache state: the last error, guarded by lock.
package com.elvovia.ad.internal;

public class AdAdCache {
    public final Object lock = new Object();
    public AdError lastError;
}
