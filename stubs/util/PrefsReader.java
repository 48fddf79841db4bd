package util;

import android.content.Context;

/**
 * Stand-in for the video ad network's preference reader: a string from the app's default
 * preferences, or the default when none is stored.
 */
public final class PrefsReader {
    private PrefsReader() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }
}
