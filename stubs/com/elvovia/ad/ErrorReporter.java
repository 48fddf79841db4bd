// Stand-in for the ad SDK's error reporter: it writes the throwable to the log.
package com.elvovia.ad;

import android.util.Log;

public class ErrorReporter {
    private static final String TAG = ErrorReporter.class.getName();

    public static void report(final Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
