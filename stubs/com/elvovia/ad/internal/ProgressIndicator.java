// Stand-in for the ad SDK's (obfuscated) progress view interface.
package com.elvovia.ad.internal;

public interface ProgressIndicator {
    void setProgress(int current, int total);
}
