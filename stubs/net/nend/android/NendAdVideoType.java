package net.nend.android;

/**
 * Stand-in for nend's video ad type.
 */
public enum NendAdVideoType {
    NORMAL,
    PLAYABLE
}
