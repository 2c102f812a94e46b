/*
 * Callback contract through which copy and move operations report their result.
 */
package commons.interfaces;

/**
 * Told once when a copy or move ends: onComplete with whether it was a copy, whether every item
 * made it and the destination folder, or onFailed when nothing could be done.
 */
public interface CopyMoveListener {
    void onComplete(boolean copyOnly, boolean copiedAll, String destinationPath);

    void onFailed();
}
