package com.elvovia.ad;

/**
 * Stand-in for the FIVE-style SDK's error, with its numeric code in field value.
 */
public enum FiveAdErrorCode {
    NO_AD(1);

    public final int value;

    FiveAdErrorCode(int value) {
        this.value = value;
    }
}
