package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' reward, handed to the reward listeners.
 */
public interface RewardItem {
}
