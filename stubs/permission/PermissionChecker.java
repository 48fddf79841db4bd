package permission;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the video ad network's permission check: whether the app holds the permission.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
