// Stand-in for the ad SDK's prefetch of an ad context's auxiliary contents. Stand-ins make no network calls, so
// it fetches nothing.
package com.elvovia.ad.internal.http.auxcache;

import com.elvovia.ad.internal.context.AdContext;

public class AuxCachePrefetchTask implements Runnable {
    public final AuxCache cache;
    public final AdContext adContext;

    public AuxCachePrefetchTask(AuxCache cache, AdContext adContext) {
        this.cache = cache;
        this.adContext = adContext;
    }

    @Override
    public void run() {
    }
}
