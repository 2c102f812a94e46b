package host;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's media scanner, which belongs to the host: under Robolectric,
 * MediaScannerConnection.scanFile never answers. This Robolectric shadow answers each scanned path
 * through the callback, off the main thread as a device's scanner does, with the path's row in the
 * media store (host.MediaStoreStandIn, which reads the storage itself), or null where it has none.
 * robolectric.properties registers it (shadows=host.MediaScannerStandIn) for the start and the tests.
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerStandIn {
    /**
     * The mimeTypes argument is ignored and nothing is added to the store: a path gets a row only
     * if MediaStoreStandIn's scan of external storage finds the file, whereas a device's scanner
     * adds it.
     */
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        if (callback == null) return;
        new Thread(() -> {
            for (String path : paths) callback.onScanCompleted(path, rowOf(context, path));
        }).start();
    }

    private static Uri rowOf(Context context, String path) {
        Uri files = MediaStore.Files.getContentUri("external");
        try (Cursor cursor = context.getContentResolver().query(files, new String[]{"_id"}, "_data = ?", new String[]{path}, null)) {
            return cursor != null && cursor.moveToFirst() ? ContentUris.withAppendedId(files, cursor.getLong(0)) : null;
        }
    }
}
