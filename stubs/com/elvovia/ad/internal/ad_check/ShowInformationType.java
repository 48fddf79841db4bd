// Stand-in for the ad SDK's kind of a win ad.
package com.elvovia.ad.internal.ad_check;

public enum ShowInformationType {
    FRESH_AD,
    CACHED_AD
}
