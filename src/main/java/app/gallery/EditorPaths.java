/*
 * Static storage paths and media-type constants: the editor folder under public DCIM is fixed when
 * the class loads, while the recycle bin path is computed by RecycleBinPathProvider on the first
 * getRecycleBinPath call and reused afterwards.
 */
package app.gallery;

import android.os.Environment;

import java.io.File;

public abstract class EditorPaths {
    private static final int VIDEO_MEDIA_TYPES = 2;
    private static final int PHOTO_MEDIA_TYPES = 29;
    private static final String editorDirPath;
    private static final kotlin.Lazy recycleBinPathLazy;

    static {
        String absolutePath = android.os.Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
        ).toString();
        editorDirPath = absolutePath + File.separator + "editor";
        // Kotlin's default lazy is synchronized, so concurrent first calls still run the provider
        // once.
        recycleBinPathLazy = kotlin.LazyKt.lazy(RecycleBinPathProvider.INSTANCE);
    }

    public static final int getDefaultFilterMedia() {
        return 31;
    }

    public static final String getEditorDirPath() {
        return editorDirPath;
    }

    /**
     * true gives 2 and false gives 29.
     */
    public static final int selectMediaTypes(boolean videoOnly) {
        return videoOnly ? VIDEO_MEDIA_TYPES : PHOTO_MEDIA_TYPES;
    }

    public static final int getVideoMediaTypes() {
        return VIDEO_MEDIA_TYPES;
    }

    public static final int getPhotoMediaTypes() {
        return PHOTO_MEDIA_TYPES;
    }

    public static final String getRecycleBinPath() {
        return (String) recycleBinPathLazy.getValue();
    }

    public static final File getRecycleBinDir() {
       return new File(getRecycleBinPath());
    }
}
