// Stand-in for the ad SDK's checked exception: it holds the error code and the offending value.
package com.elvovia.ad.internal.exception;

import com.elvovia.ad.internal.ErrorCode;

public class AdException extends Exception {
    public final ErrorCode code;
    public final int value;

    public AdException(ErrorCode code, int value) {
        super(code + ": " + value);
        this.code = code;
        this.value = value;
    }
}
