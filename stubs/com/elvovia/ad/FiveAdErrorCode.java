package com.elvovia.ad;

/**
 * Stand-in for the FIVE-style SDK's error, with its numeric code in field a.
 */
public enum FiveAdErrorCode {
    NO_AD(1);

    public final int a;

    FiveAdErrorCode(int a) {
        this.a = a;
    }
}
