// Stand-in for the ad SDK's cache of an ad's movie contents; prefetch tasks are posted to its handler.
package com.elvovia.ad.internal.http.movcache;

import android.os.Handler;

public class MovCache {
    public final Handler mainCacheHandler;

    public MovCache(Handler mainCacheHandler) {
        this.mainCacheHandler = mainCacheHandler;
    }
}
