package com.elvovia.ad;

/**
 * Stand-in for the FIVE-style SDK's ad formats.
 */
public enum FiveAdFormat {
    VIDEO_REWARD,
    W320_H180,
    CUSTOM_LAYOUT
}
