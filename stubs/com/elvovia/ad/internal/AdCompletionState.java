// Stand-in for the ad SDK's internal completion state of a cached ad.
package com.elvovia.ad.internal;

public enum AdCompletionState {
    NEVER,
    COMPLETE,
    ENOUGH
}
