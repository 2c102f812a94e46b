/*
 * Lists, through the system storage service, the mount points of volumes that are neither mounted
 * nor mounted read-only. Each getInstance call builds a new, stateless object around the
 * application context.
 */
package gallery;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageVolume;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/** The device's storage volumes as FolderScanner sees them. */
public final class StorageManager {
    private final Context context;

    private StorageManager(Context context) {
        // The application context lives as long as the process, so this object never keeps a
        // screen alive.
        this.context = context.getApplicationContext();
    }

    public static StorageManager getInstance(Context context) {
        return new StorageManager(context);
    }

    /** Mount points of volumes that can't be read now (not mounted), which scans must skip. */
    public Collection<File> getVolumeRoots() {
        ArrayList<File> roots = new ArrayList<>();
        // StorageVolume.getDirectory exists only from Android 11, so older systems always get an
        // empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return roots;
        }
        android.os.storage.StorageManager manager = (android.os.storage.StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (manager == null) {
            return roots;
        }
        for (StorageVolume volume : manager.getStorageVolumes()) {
            String state = volume.getState();
            File dir = volume.getDirectory();
            if (dir != null && !Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                roots.add(dir);
            }
        }
        return roots;
    }
}
