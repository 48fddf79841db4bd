package util;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the video ad network's device id: the system's Android id.
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
