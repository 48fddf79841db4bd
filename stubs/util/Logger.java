package util;

import android.util.Log;

import net.nend.android.internal.utilities.NendStatus;

/**
 * Stand-in for the video ad network's logger: writes to the Android log.
 */
public final class Logger {
    private static final String TAG = "nend";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(NendStatus code, Throwable throwable) {
        Log.e(TAG, code.name(), throwable);
    }
}
