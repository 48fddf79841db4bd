package net.nend.android;

/**
 * Stand-in for nend's reward, handed to the rewarded video listener.
 */
public class NendAdRewardItem {
}
