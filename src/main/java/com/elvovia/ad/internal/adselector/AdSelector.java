/*
 * Holds the collaborators shared by a selection pass: the loaders, the context store, the weighted
 * picker and the two content caches, which AdCheckResultHandler and AdSelectRunnable reach through
 * its public fields. It also owns a handler bound to the main looper. Errors reported through it
 * are posted rather than delivered inline, so listeners hear about failures on the main thread
 * after the current call returns.
 */
package com.elvovia.ad.internal.adselector;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.AdLoader;
import com.elvovia.ad.internal.AdSelectCallback;
import com.elvovia.ad.internal.AdSelectorCallbacks;
import com.elvovia.ad.internal.context.ContextLoader;
import com.elvovia.ad.internal.context.ContextStore;
import com.elvovia.ad.internal.http.auxcache.AuxCache;
import com.elvovia.ad.internal.http.movcache.MovCache;

public class AdSelector {
    private static final String TAG = AdSelector.class.toString();
    @NonNull
    public final ContextLoader contextLoader;
    @NonNull
    public final AdLoader adLoader;
    @NonNull
    public final ContextStore contextStore;
    @NonNull
    public final WeightedAdPicker weightedPicker;
    @NonNull
    public final AdSelectorCallbacks adCache;
    @NonNull
    public final AuxCache auxCache;
    @NonNull
    public final MovCache movCache;

    public final Handler handler;

    public AdSelector(
            @NonNull ContextLoader contextLoader,
            @NonNull AdLoader adLoader,
            @NonNull ContextStore contextStore,
            @NonNull AdSelectorCallbacks adCache,
            @NonNull WeightedAdPicker weightedPicker,
            @NonNull AuxCache auxCache,
            @NonNull MovCache movCache) {
        this.contextLoader = contextLoader;
        this.adLoader = adLoader;
        this.contextStore = contextStore;
        this.adCache = adCache;
        this.weightedPicker = weightedPicker;
        this.auxCache = auxCache;
        this.movCache = movCache;

        // Bound to the main looper whichever thread builds the selector, so posted runnables
        // always run on the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public final void notifyError(@NonNull AdError error, @NonNull AdSelectCallback callback) {
        handler.post(new ErrorNotifier(this, callback, error));
    }

    /**
     * Static wrapper over notifyError for callers that hold the selector as an argument.
     */
    public static void postError(@NonNull AdSelector adSelector, @NonNull AdError error, @NonNull AdSelectCallback callback) {
        adSelector.notifyError(error, callback);
    }
}
