package app.callback;

import java.io.File;

/**
 * Callback that receives a file or the error that occurred instead.
 */
public interface FileCallback {
    /**
     * Receives the resulting file; onError is called in its place when producing the file fails.
     */
    void onFile(File file);
    void onError(Exception exception);
}
