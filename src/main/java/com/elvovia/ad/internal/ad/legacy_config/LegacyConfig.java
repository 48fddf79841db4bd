/*
 * Mutable holder for a legacy configuration's ads; the list starts empty, not null.
 */
package com.elvovia.ad.internal.ad.legacy_config;

import androidx.annotation.NonNull;

import com.elvovia.ad.internal.ad.AdData;

import java.util.ArrayList;
import java.util.List;

public class LegacyConfig {
    @NonNull
    public List<AdData> ads = new ArrayList();
}
