// Stand-in for the ad SDK's cache of an ad's auxiliary contents; prefetch tasks are posted to its handler.
package com.elvovia.ad.internal.http.auxcache;

import android.os.Handler;

public class AuxCache {
    public final Handler mainCacheHandler;

    public AuxCache(Handler mainCacheHandler) {
        this.mainCacheHandler = mainCacheHandler;
    }
}
