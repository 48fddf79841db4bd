/*
 * Immutable result of an ad fetch that pairs a count and an optional token with a list of ads.
 */
package com.elvovia.ad.internal.ad.format_config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvovia.ad.internal.ad.AdData;

import java.util.ArrayList;
import java.util.List;

public class AdBundle {
    public final int count;
    @NonNull
    public final List<AdData> ads;
    @Nullable
    public final String token;

    // The second argument is not used.
    public AdBundle(int count, int ignored, @Nullable List<AdData> ads, @Nullable String token) {
        this.count = count;
        // A null list becomes a new empty list, so readers never see a null ads field.
        this.ads = ads != null ? ads : new ArrayList<>();
        this.token = token;
    }
}
