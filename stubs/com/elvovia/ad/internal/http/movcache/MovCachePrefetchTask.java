// Stand-in for the ad SDK's prefetch of an ad context's movie contents. Stand-ins make no network calls, so
// it fetches nothing.
package com.elvovia.ad.internal.http.movcache;

import com.elvovia.ad.internal.context.AdContext;

public class MovCachePrefetchTask implements Runnable {
    public final MovCache cache;
    public final AdContext adContext;

    public MovCachePrefetchTask(MovCache cache, AdContext adContext) {
        this.cache = cache;
        this.adContext = adContext;
    }

    @Override
    public void run() {
    }
}
