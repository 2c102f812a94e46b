package app.gallery;

import android.os.Environment;

import java.io.File;

/**
 * Fixed storage paths and codes for the editor and the recycle bin.
 */
public abstract class EditorPaths {
    private static final int CODE_2 = 2;
    private static final int CODE_29 = 29;
    private static final String editorDirPath;
    private static final kotlin.Lazy recycleBinPathLazy;

    static {
        // Computed once when the class loads, giving <DCIM>/editor. Later storage changes are not
        // picked up.
        String absolutePath = android.os.Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
        ).toString();
        editorDirPath = absolutePath + File.separator + "editor";
        recycleBinPathLazy = kotlin.LazyKt.lazy(RecycleBinPathProvider.INSTANCE);
    }

    public static final int getDefaultFilterMedia() {
        return 31;
    }

    public static final String getEditorDirPath() {
        return editorDirPath;
    }

    /**
     * true gives 2, false gives 29.
     */
    public static final int selectCode(boolean version) {
        return version ? CODE_2 : CODE_29;
    }

    public static final int getCodeTwo() {
        return CODE_2;
    }

    public static final int getCodeTwentyNine() {
        return CODE_29;
    }

    /**
     * The path comes from RecycleBinPathProvider through recycleBinPathLazy.
     */
    public static final String getRecycleBinPath() {
        return (String) recycleBinPathLazy.getValue();
    }

    public static final File getRecycleBinDir() {
       return new File(getRecycleBinPath());
    }
}
