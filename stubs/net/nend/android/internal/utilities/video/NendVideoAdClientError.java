package net.nend.android.internal.utilities.video;

/**
 * Stand-in for nend's video ad client errors named by the video loaders.
 */
public enum NendVideoAdClientError {
    NETWORK_IS_NOT_ACTIVE,
    FAILED_AD_FALLBACK,
    FAILED_AD_DOWNLOAD
}
