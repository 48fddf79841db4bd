/*
 * Runnable that hands one stored AdError to the selection listener when it runs. It is posted to
 * the selector's main-thread handler, so failures arrive asynchronously.
 */
package com.elvovia.ad.internal.adselector;

import androidx.annotation.NonNull;

import com.elvovia.ad.AdSelectListener;
import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.AdSelectCallback;

public class ErrorNotifier implements Runnable {
    @NonNull
    public final AdSelectCallback callback;
    @NonNull
    public final AdError error;

    public ErrorNotifier(@NonNull AdSelector adSelector, @NonNull AdSelectCallback callback, @NonNull AdError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        ((AdSelectListener) callback).onAdSelectFailed(error);
    }
}
