package com.elvovia.ad;

/**
 * Stand-in for the FIVE-style SDK's view event listener.
 */
public interface FiveAdViewEventListener {
    void onFiveAdClick(FiveAdInterface ad);

    void onFiveAdClose(FiveAdInterface ad);

    void onFiveAdImpression(FiveAdInterface ad);

    void onFiveAdPause(FiveAdInterface ad);

    void onFiveAdRecover(FiveAdInterface ad);

    void onFiveAdReplay(FiveAdInterface ad);

    void onFiveAdResume(FiveAdInterface ad);

    void onFiveAdStall(FiveAdInterface ad);

    void onFiveAdStart(FiveAdInterface ad);

    void onFiveAdViewError(FiveAdInterface ad, FiveAdErrorCode errorCode);

    void onFiveAdViewThrough(FiveAdInterface ad);
}
