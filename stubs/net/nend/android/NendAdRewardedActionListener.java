package net.nend.android;

/**
 * Stand-in for nend's rewarded video listener.
 */
public interface NendAdRewardedActionListener extends NendAdVideoActionListener {
    void onRewarded(NendAdVideo video, NendAdRewardItem reward);
}
