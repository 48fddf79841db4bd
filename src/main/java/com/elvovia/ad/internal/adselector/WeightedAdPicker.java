/*
 * Picks a cached ad for a request. After a random suppression check it keeps only the entries that
 * pass eligibility, expiry, delivery-period, slot-list, weight, completion and load-time tests. It
 * then draws among them in proportion to weight until one acquires a context. If none does, it
 * reports the error stored in the shared AdAdCache, clearing it under that object's lock, or else
 * NO_CACHED_AD.
 */
package com.elvovia.ad.internal.adselector;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.AdAdCache;
import com.elvovia.ad.internal.AdCompletionState;
import com.elvovia.ad.internal.AdEntry;
import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.AdLoader;
import com.elvovia.ad.internal.ErrorCode;
import com.elvovia.ad.internal.ad.AdSegment;
import com.elvovia.ad.internal.context.AdRequestParams;
import com.elvovia.ad.internal.context.ContextAd;
import com.elvovia.ad.internal.context.ContextStore;
import com.elvovia.ad.internal.context.RequestContext;
import com.elvovia.ad.internal.util.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WeightedAdPicker {
    @NonNull
    public final AdLoader adLoader;
    @NonNull
    public final ContextStore contextStore;
    @NonNull
    public final Random random;
    @NonNull
    public final AdAdCache lastCachedAd;

    public WeightedAdPicker(
            @NonNull AdLoader adLoader,
            @NonNull ContextStore contextStore,
            @NonNull Random random,
            @NonNull AdAdCache lastCachedAd) {
        this.adLoader = adLoader;
        this.contextStore = contextStore;
        this.random = random;
        this.lastCachedAd = lastCachedAd;
    }

    @NonNull
    public Result<ContextAd> pickAd(@NonNull RequestContext requestContext) {
        AdRequestParams requestParams = requestContext.params;

        // nextDouble lies in [0, 1), so a suppressRate of 0 never suppresses and a rate of 1
        // always does.
        if (random.nextDouble() < requestContext.config.suppressRate) {
            return Result.failureOf(ErrorCode.SUPPRESSED);
        }

        // Cached ads that may be shown for this request.
        List<AdEntry> candidates = new ArrayList<>();
        for (AdEntry entry : requestContext.adEntries) {
            boolean ready = adLoader.isEligible(entry.ad, requestParams.slotId,
                    requestParams.adFormat) &&
                    entry.ad.endTime >= requestContext.currentTime;
            if (ready) {
                List<AdSegment> segments = entry.ad.deliveryPeriods;
                // A null or empty period list puts no time limit on the ad.
                if (segments != null && segments.size() > 0) {
                    boolean isSegmentAllowed = false;
                    for (AdSegment segment : entry.ad.deliveryPeriods) {
                        // Periods are half-open: the start instant is inside and the end instant
                        // is not.
                        if (segment.start <= requestContext.currentTime
                                && requestContext.currentTime < segment.end) {
                            isSegmentAllowed = true;
                            break;
                        }
                    }
                    ready = ready && isSegmentAllowed;
                }
            }
            // The slot lists are checked even for ads already rejected. An excluded slot always
            // rejects, and a null allow list admits every slot.
            List<String> disallow = entry.ad.excludedSlotIds;
            if (disallow != null && disallow.contains(requestParams.slotId)) {
                ready = false;
            }
            List<String> allow = entry.ad.allowedSlotIds;
            if (allow != null && !allow.contains(requestParams.slotId)) {
                ready = false;
            }
            // Only positive weights get through, so the total weight is positive whenever a draw
            // happens.
            if (ready && entry.weight > 0
                    && (entry.completionState == AdCompletionState.COMPLETE
                    || entry.completionState == AdCompletionState.ENOUGH)
                    && entry.loadedTime <= requestContext.currentTime) {
                candidates.add(entry);
            }
        }

        // Pick by weight until an ad gets a context.
        while (!candidates.isEmpty()) {
            // segments[i] is where entry i's interval starts on a line as long as the total
            // weight: weights 2, 1, 3 give starts 0, 2, 3 and a total of 6.
            double[] segments = new double[candidates.size()];
            int index = 0;
            double accumulated = 0.0;
            for (AdEntry entry : candidates) {
                segments[index] = accumulated;
                accumulated += entry.weight;
                ++index;
            }
            // With those weights, r = 2.5 falls in [2, 3) and picks index 1. r = 4 matches no
            // inner interval, so the default last index picks entry 2.
            double r = random.nextDouble() * accumulated;
            int selectedIndex = index - 1;
            for (int i = 0; i < index - 1; i++) {
                if (segments[i] <= r && r < segments[i + 1]) {
                    selectedIndex = i;
                    break;
                }
            }
            // Removing the drawn entry makes the loop end, and each retry draws over the remaining
            // weights only.
            AdEntry selectedAdEntry = candidates.remove(selectedIndex);
            ContextAd contextAd = contextStore.acquire(selectedAdEntry.ad);
            if (contextAd != null) {
                return Result.success(contextAd);
            }
        }
        AdError adError;
        // Reading and clearing the stored error in one locked step means each stored error is
        // reported by at most one failed pick.
        synchronized (lastCachedAd.lock) {
            adError = lastCachedAd.lastError;
            lastCachedAd.lastError = null;
        }
        if (adError == null) {
            adError = new AdError(ErrorCode.NO_CACHED_AD);
        }
        return Result.failure(adError);
    }
}
