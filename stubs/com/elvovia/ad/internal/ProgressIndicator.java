// Stand-in for the ad SDK's progress view interface.
package com.elvovia.ad.internal;

public interface ProgressIndicator {
    void setProgress(int current, int total);
}
