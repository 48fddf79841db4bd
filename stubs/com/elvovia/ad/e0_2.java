// Stand-in for the ad SDK's (obfuscated) error reporter: it writes the throwable to the log.
package com.elvovia.ad;

import android.util.Log;

public class e0_2 {
    private static final String TAG = e0_2.class.getName();

    public static void a(final Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
