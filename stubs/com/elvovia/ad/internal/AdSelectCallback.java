// Stand-in for the ad SDK's internal ad selection callback; callers cast it to AdSelectListener.
package com.elvovia.ad.internal;

public interface AdSelectCallback {
}
