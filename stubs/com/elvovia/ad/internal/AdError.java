// Stand-in for the ad SDK's internal error object: it holds the code and details it is given.
package com.elvovia.ad.internal;

public class AdError {
    public final ErrorCode code;
    public final String message;
    public final Throwable cause;
    public final String detail;

    public AdError(ErrorCode code) {
        this(code, null, null, null);
    }

    public AdError(ErrorCode code, String message, Throwable cause, String detail) {
        this.code = code;
        this.message = message;
        this.cause = cause;
        this.detail = detail;
    }
}
