package com.vungle.warren.error;

/**
 * Stand-in for Vungle's error, with its code.
 */
public class VungleException extends Exception {
    /** The code the stand-in reports: no ad network in this build. */
    public static final int NO_NETWORK = 1;

    private final int exceptionCode;

    public VungleException(int exceptionCode) {
        super("no ad network in this build");
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
