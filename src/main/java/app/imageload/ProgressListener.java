/*
 * Receives the running count and the expected total while a transfer proceeds.
 */
package app.imageload;

public interface ProgressListener {
    void onProgress(long progress, long max);
}
