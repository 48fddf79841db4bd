// Stand-in for the ad SDK's result type: a success holds the value given, a failure the error given.
package com.elvovia.ad.internal.util;

import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.ErrorCode;

public class Result<T> {
    public final boolean isSuccess;
    public final AdError error;
    public final T value;

    private Result(boolean isSuccess, AdError error, T value) {
        this.isSuccess = isSuccess;
        this.error = error;
        this.value = value;
    }

    public static <T> Result<T> success(T value) {
        return new Result<>(true, null, value);
    }

    public static <T> Result<T> failure(AdError error) {
        return new Result<>(false, error, null);
    }

    public static <T> Result<T> failureOf(ErrorCode code) {
        return failure(new AdError(code));
    }
}
