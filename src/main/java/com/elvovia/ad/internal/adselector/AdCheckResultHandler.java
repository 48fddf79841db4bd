/*
 * Turns the verdict of an ad check into one outcome for the ad-selection callback. The check's own
 * errors and refusing verdicts become AdErrors posted through the selector's main-thread handler.
 * A WIN_ADS verdict walks the winning ads in order and hands the first usable one that acquires a
 * context to an AdSelectRunnable. The callback is never called directly, and at most one outcome
 * is posted per verdict.
 */
package com.elvovia.ad.internal.adselector;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.AdCompletionState;
import com.elvovia.ad.internal.AdEntry;
import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.AdSelectCallback;
import com.elvovia.ad.internal.ErrorCode;
import com.elvovia.ad.internal.ad.AdItem;
import com.elvovia.ad.internal.ad_check.AdCheckListener;
import com.elvovia.ad.internal.ad_check.AdCheckResult;
import com.elvovia.ad.internal.ad_check.AdCheckWinAd;
import com.elvovia.ad.internal.context.AdRequestParams;
import com.elvovia.ad.internal.context.ContextAd;
import com.elvovia.ad.internal.context.RequestContext;
import com.elvovia.ad.internal.util.Result;

import java.util.List;

public class AdCheckResultHandler implements AdCheckListener {
    @NonNull
    public final AdSelector adSelector;
    @NonNull
    public final AdSelectCallback callback;
    @NonNull
    public final RequestContext requestContext;

    public AdCheckResultHandler(
            @NonNull AdSelector adSelector,
            @NonNull AdSelectCallback callback,
            @NonNull RequestContext requestContext) {
        this.adSelector = adSelector;
        this.callback = callback;
        this.requestContext = requestContext;
    }

    @Override
    public void onError(AdError adError) {
        // The check's own error is forwarded unchanged and delivered later on the main thread
        // through postError.
        AdSelector.postError(adSelector, adError, callback);
    }

    @Override
    public void handleAdCheck(AdCheckResult adCheckResult) {
        // A result type not listed here falls to default and returns without notifying the
        // callback at all.
        switch (adCheckResult.type) {
            case NOT_TO_SHOW_AD:
                // The AdCheck server says not to show an ad.
                AdSelector.postError(
                        adSelector,
                        new AdError(ErrorCode.AD_CHECK_ERROR_AD_CHECK_SERVER_RESPONDS_NOT_TO_SHOW_AD),
                        callback);
                return;
            case SUPPRESSED:
                AdSelector.postError(
                        adSelector,
                        new AdError(ErrorCode.AD_CHECK_ERROR_SUPPRESSED),
                        callback);
                return;
            case WIN_ADS: {
                // Try the win ads in order; the first one that gets a context is selected.
                List<AdCheckWinAd> winAds = adCheckResult.winAds;
                // Holds only the most recent failure. If a fresh ad that is not showable is
                // followed by a cached ad that is missing, the callback sees
                // AD_CHECK_ERROR_LAST_CACHED_WIN_AD_NOT_FOUND.
                AdError lastError = null;
                for (AdCheckWinAd winAd : winAds) {
                    Result<AdItem> result;
                    switch (winAd.showInformationType) {
                        case FRESH_AD: {
                            // Freshly delivered ad
                            AdRequestParams params = requestContext.params;
                            // The fresh ad is tested against this request's slot, format and time,
                            // with NEVER as its completion state. If the loader refuses it, this
                            // win ad fails and the loop moves on.
                            if (adSelector.adLoader.isShowable(winAd.ad, params.slotId, params.adFormat,
                                    AdCompletionState.NEVER, requestContext.currentTime)) {
                                result = Result.success(winAd.ad);
                            } else {
                                result = Result.failure(
                                        new AdError(ErrorCode.AD_CHECK_ERROR_LAST_FRESH_WIN_AD_NOT_LOADABLE));
                            }
                            break;
                        }
                        case CACHED_AD: {
                            // Cached ad, looked up by its id
                            String cachedAdId = winAd.adId;
                            AdEntry cachedEntry = null;
                            // Linear search of the request's cached entries: the first entry with
                            // an equal adId is used, and no match means the ad is reported as not
                            // found.
                            for (AdEntry entry : requestContext.adEntries) {
                                if (cachedAdId.equals(entry.ad.adId)) {
                                    cachedEntry = entry;
                                    break;
                                }
                            }
                            if (cachedEntry == null) {
                                result = Result.failure(
                                        new AdError(ErrorCode.AD_CHECK_ERROR_LAST_CACHED_WIN_AD_NOT_FOUND));
                            } else if (cachedEntry.loadable) {
                                result = Result.success(cachedEntry.ad);
                            } else {
                                result = Result.failure(
                                        new AdError(ErrorCode.AD_CHECK_ERROR_SELECTED_CACHED_AD_CANNOT_BE_LOADED));
                            }
                            break;
                        }
                        default:
                            // An unknown type throws out of the whole handler, so nothing is
                            // posted for this verdict.
                            throw new RuntimeException("Unknown ShowInformationType!");
                    }
                    if (!result.isSuccess) {
                        lastError = result.error;
                        continue;
                    }
                    // Acquiring a context can fail even for a usable ad. For either kind of win ad
                    // a null result is recorded as an error, and the next win ad is tried.
                    ContextAd contextAd = adSelector.contextStore.acquire(result.value);
                    if (contextAd != null) {
                        // The runnable loads the context and reports success or failure itself, so
                        // returning here ends this handler's part.
                        adSelector.handler.post(new AdSelectRunnable(adSelector, contextAd, requestContext, callback));
                        return;
                    }
                    lastError = new AdError(ErrorCode.AD_CHECK_ERROR_LAST_CACHED_WIN_AD_EXCEED_NUM_MAX_LOAD);
                }
                // Every iteration that does not return assigns lastError, so it stays null only
                // when the win ad list is empty, which gets its own error code.
                if (lastError != null) {
                    adSelector.handler.post(new ErrorNotifier(adSelector, callback, lastError));
                } else {
                    AdError emptyError = new AdError(ErrorCode.AD_CHECK_ERROR_WIN_AD_LIST_EMPTY);
                    adSelector.handler.post(new ErrorNotifier(adSelector, callback, emptyError));
                }
                return;
            }
            default:
                return;
        }
    }
}
