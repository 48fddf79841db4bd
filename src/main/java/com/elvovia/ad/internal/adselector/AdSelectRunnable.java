/*
 * Finishes a selection on the main thread once an ad holds a context. It loads the full AdContext
 * for that ad, starts prefetching its aux and movie content, and reports the outcome to the
 * listener.
 */
package com.elvovia.ad.internal.adselector;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.elvovia.ad.AdSelectListener;
import com.elvovia.ad.internal.AdSelectCallback;
import com.elvovia.ad.internal.context.AdContext;
import com.elvovia.ad.internal.context.ContextAd;
import com.elvovia.ad.internal.context.RequestContext;
import com.elvovia.ad.internal.http.auxcache.AuxCache;
import com.elvovia.ad.internal.http.auxcache.AuxCachePrefetchTask;
import com.elvovia.ad.internal.http.movcache.MovCache;
import com.elvovia.ad.internal.http.movcache.MovCachePrefetchTask;
import com.elvovia.ad.internal.util.Result;

public class AdSelectRunnable implements Runnable {
    @NonNull
    public final AdSelector adSelector;
    @NonNull
    public final AdSelectCallback callback;
    @NonNull
    public final ContextAd contextAd;
    @NonNull
    public final RequestContext requestContext;

    public AdSelectRunnable(
            @NonNull AdSelector adSelector,
            @NonNull ContextAd contextAd,
            @NonNull RequestContext requestContext,
            @NonNull AdSelectCallback callback) {
        this.adSelector = adSelector;
        this.contextAd = contextAd;
        this.requestContext = requestContext;
        this.callback = callback;
    }

    @MainThread
    @Override
    public void run() {
        // A failed load is reported with the loader's own error, and neither prefetch is started.
        Result<AdContext> result =
                adSelector.contextLoader.loadContext(contextAd, requestContext, true);
        if (!result.isSuccess) {
            ((AdSelectListener) callback).onAdSelectFailed(result.error);
            return;
        }

        // Prefetch the aux and movie contents of the loaded context.
        AdContext adContext = result.value;
        AuxCache auxCache = adSelector.auxCache;
        // The prefetch tasks are only posted to each cache's handler, so they run later and the
        // listener below is called without waiting for them.
        auxCache.mainCacheHandler.post(new AuxCachePrefetchTask(auxCache, adContext));
        MovCache movCache = adSelector.movCache;
        movCache.mainCacheHandler.post(new MovCachePrefetchTask(movCache, adContext));
        // and return the adContext via callback.
        ((AdSelectListener) callback).onAdSelected(adContext);
    }
}
