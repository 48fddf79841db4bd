package com.elvovia.ad;

/**
 * Stand-in for the FIVE-style SDK's load listener.
 */
public interface FiveAdLoadListener {
    void onFiveAdLoad(FiveAdInterface ad);

    void onFiveAdLoadError(FiveAdInterface ad, FiveAdErrorCode errorCode);
}
