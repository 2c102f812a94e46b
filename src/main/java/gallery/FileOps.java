/*
 * Moves and deletes files on disk, then scans every path involved so the media store matches the
 * disk. It also lists storage roots by trimming each external app files folder back to its volume.
 * All methods are static; move and delete are visible only inside the package.
 */
package gallery;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File moves and deletes for the recycle bin; the media store is told about each changed path. */
public final class FileOps {

    private FileOps() {
    }

    /** Moves from onto to (replacing it): a rename where the file system allows, else copy then delete. */
    static void move(Context context, File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            // Creates any missing target folders; the result is not checked, so a failure surfaces
            // in the rename or the copy.
            parent.mkdirs();
        }
        if (to.exists()) {
            // An existing target is removed first, so the rename or copy below replaces it.
            to.delete();
        }
        // renameTo fails across file systems, for example from internal storage to an SD card, and
        // that case falls through to the byte copy.
        if (!from.renameTo(to)) {
            // If the copy throws, the exception leaves the method before from is deleted, so the
            // source file stays.
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // Without this, the copy would carry the current time instead of the source's time.
            to.setLastModified(from.lastModified());
            from.delete();
        }
        // Both paths are scanned: the old one so its entry is dropped, and the new one so it is
        // added.
        scan(context, from, to);
    }

    /** Deletes the file; with recursive, a folder goes with everything in it. */
    static boolean delete(Context context, File file, boolean recursive) {
        // Children are deleted first because File.delete() fails on a non-empty folder; their
        // results are ignored, and only the top file's result is returned.
        if (recursive && file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(context, child, true);
                }
            }
        }
        boolean deleted = file.delete();
        scan(context, file);
        return deleted;
    }

    /** Tells the media store about each path (new, changed or gone). */
    public static void scanFiles(Context context, String[] paths) {
        MediaScannerConnection.scanFile(context, paths, null, null);
    }

    /** The roots of the device's storage: the primary one and each removable volume's. */
    public static java.util.HashSet<File> getStorageRoots(Context context) {
        java.util.HashSet<File> roots = new java.util.HashSet<>();
        roots.add(android.os.Environment.getExternalStorageDirectory());
        for (File dir : context.getExternalFilesDirs(null)) {
            // An app folder is <root>/Android/data/<package>/files.
            int index = dir == null ? -1 : dir.getAbsolutePath().indexOf("/Android/data/");
            // index > 0 skips both a missing marker (-1) and a path that starts with it; null
            // entries are volumes that are not currently available.
            if (index > 0) {
                roots.add(new File(dir.getAbsolutePath().substring(0, index)));
            }
        }
        // A HashSet, so the primary root, which is also found through its app folder, is listed
        // only once.
        return roots;
    }

    private static void scan(Context context, File... files) {
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        MediaScannerConnection.scanFile(context, paths, null, null);
    }
}
