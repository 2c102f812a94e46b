/*
 * A FileFilter for media listings that decides by file flags and type checks alone.
 */
package gallery;

import java.io.File;
import java.io.FileFilter;

import commons.extensions.FileTypes;

/** Accepts files that are not hidden and are photos or GIFs, and videos when includeVideo. */
public class VisibleFileFilter implements FileFilter {
    private final boolean includeVideo;

    public VisibleFileFilter(boolean includeVideo) {
        this.includeVideo = includeVideo;
    }

    @Override
    public boolean accept(File file) {
        // && binds tighter than ||, so includeVideo gates videos only. Directories fail isFile,
        // and a name starting with a dot counts as hidden.
        return file.isFile() && !file.isHidden()
                && (FileTypes.isImage(file) || FileTypes.isGif(file) || includeVideo && FileTypes.isVideo(file));
    }
}
