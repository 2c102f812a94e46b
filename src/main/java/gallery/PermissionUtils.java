/*
 * Wraps runtime permission checks and requests. Storage access is judged by READ_EXTERNAL_STORAGE
 * alone. Requests go through ActivityCompat, whose result arrives in the activity's permission
 * callback with the given requestCode.
 */
package gallery;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class PermissionUtils {

    private static boolean hasPermission(final Context context, final String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(final Context context) {
        return hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
    }

    public static void requestPermissions(final Object host, final int requestCode, final String... permissions) {
        if (host instanceof Activity) {
            // Only Activity hosts are handled. Any other host is ignored without a request.
            ActivityCompat.requestPermissions((Activity) host, permissions, requestCode);
        }

    }
}
