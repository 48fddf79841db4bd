package util;

import android.util.Log;

/**
 * Stand-in for the video ad network's event log: each event and its value go to the debug log.
 */
public final class Events {
    private Events() {
    }

    public static void log(String event, Object value) {
        Log.d("nend", event + ": " + value);
    }
}
