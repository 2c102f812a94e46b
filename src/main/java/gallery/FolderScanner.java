/*
 * Builds a list of Album entries by walking each storage root from FileOps.getStorageRoots.
 * scanMedia reads the video preference into includeVideo, then walks with scanRecursive or
 * scanNoMedia. scanRecursive skips hidden folders and folders holding a .nomedia file, while
 * scanNoMedia collects exactly those folders, and both add albums through scanFolder. Folders in
 * excludedDirs are never scanned: these are the Android folder under each root plus the
 * StorageManager volume roots. listFolder is a separate static lister for a single folder.
 */
package gallery;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public class FolderScanner {
    private final ArrayList<File> excludedDirs;
    private final PreferenceHelper preferences;
    /**
     * Read by scanFolder through VisibleFileFilter. scanMedia overwrites it from preferences
     * before each walk.
     */
    private boolean includeVideo = true;

    public FolderScanner(final Context context) {
        this.preferences = PreferenceHelper.getInstance(context);
        this.excludedDirs = this.buildExcludedRoots(context);
    }

    private void scanFolder(final Context context, final File folder, final ArrayList albums) {
        final File[] files = folder.listFiles(new VisibleFileFilter(this.includeVideo));
        // An album is added only for a folder with at least one visible file, and its count is the
        // number of those files.
        if (files != null && files.length > 0) {
            final Album album = new Album(context, folder.getAbsolutePath(), -1L, folder.getName(),
                    files.length);
            // Finds the most recently modified file to use as the thumbnail. Because the
            // comparison is strict, the first file listed wins when times are equal.
            long newestTime = Long.MIN_VALUE;
            File newest = null;
            for (final File file : files) {
                if (file.lastModified() > newestTime) {
                    newestTime = file.lastModified();
                    newest = file;
                }
            }

            if (newest != null) {
                album.setThumbnail(new ScannedFile(newest.getAbsolutePath(), newest.lastModified()));
            }

            albums.add(album);
        }
    }

    private void scanRecursive(final Context context, final File folder, final ArrayList albums) {
        if (!this.excludedDirs.contains(folder)) {
            this.scanFolder(context, folder, albums);
            final File[] children = folder.listFiles(new DirectoryFilter());
            if (children != null) {
                for (final File child : children) {
                    final File nomedia = new File(child, ".nomedia");
                    // A child that is hidden or holds .nomedia is not entered, so its whole
                    // subtree is left out.
                    if (!this.excludedDirs.contains(child) && !child.isHidden() && !nomedia.exists()) {
                        this.scanRecursive(context, child, albums);
                    }
                }
            }
        }
    }

    private void scanNoMedia(final Context context, final File folder, final ArrayList albums) {
        if (!this.excludedDirs.contains(folder)) {
            final File[] children = folder.listFiles(new DirectoryFilter());
            if (children != null) {
                for (final File child : children) {
                    final File nomedia = new File(child, ".nomedia");
                    // Only hidden folders or folders holding .nomedia become albums here.
                    if (!this.excludedDirs.contains(child) && (nomedia.exists() || child.isHidden())) {
                        this.scanFolder(context, child, albums);
                    }

                    // Recursion continues into every child, because hidden or .nomedia folders can
                    // sit deeper. Excluded children are stopped by the check at the top of the
                    // call.
                    this.scanNoMedia(context, child, albums);
                }
            }
        }
    }

    private ArrayList<File> buildExcludedRoots(final Context context) {
        final ArrayList<File> roots = new ArrayList<>();
        for (final File root : FileOps.getStorageRoots(context)) {
            roots.add(new File(root.getPath(), "Android"));
        }
        roots.addAll(StorageManager.getInstance(context).getVolumeRoots());
        return roots;
    }

    public static ArrayList<ScannedFile> listFolder(final String folderPath, final boolean includeVideo) {
        ArrayList<ScannedFile> filesInFolder = null;
        try {
            filesInFolder = new ArrayList<>();
            final File folder = new File(folderPath);
            final File[] files = folder.listFiles(new VisibleFileFilter(includeVideo));
            // For a path that is not a readable folder, listFiles gives null, the loop throws, and
            // the catch returns the list as filled so far.
            for (final File file : files) {
                filesInFolder.add(new ScannedFile(file));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return filesInFolder;
    }

    public ArrayList<Album> scanMedia(final Context context, final boolean noMediaOnly) {
        final ArrayList<Album> albums = new ArrayList<>();
        // Defaults to false when the preference is unset.
        this.includeVideo = this.preferences.getBoolean("set_include_video", false);

        if (noMediaOnly) {
            for (final File root : FileOps.getStorageRoots(context)) {
                this.scanNoMedia(context, root, albums);
            }
        } else {
            for (final File root : FileOps.getStorageRoots(context)) {
                this.scanRecursive(context, root, albums);
            }

        }
        return albums;
    }


}
