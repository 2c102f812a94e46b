/*
 * Handles taps on folder tiles. It first tags the folder with video or photo media types to match
 * the fragment. A plain tap then opens the folder through the fragment, and a long tap passes it
 * to the host activity's DirectoryListener.
 */
package app.settings

import app.gallery.EditorPaths
import models.Directory as MediaDirectory

/**
 * Handed to DirectoryAdapter as its click callback, with the long-click flag as the second
 * argument.
 */
internal class DirectorySelectionHandler(
    private val fragment: DirectoriesFragment2
) : (MediaDirectory, Boolean) -> Unit {

    override fun invoke(dir: MediaDirectory, isLongClick: Boolean) {
        applyDirectoryChange(dir, isLongClick)
    }

    private fun applyDirectoryChange(dir: MediaDirectory, isLongClick: Boolean) {
        if (DirectoriesFragment2.isVideoOnly(fragment)) {
            dir.mediaTypes = EditorPaths.getVideoMediaTypes()
        } else {
            dir.mediaTypes = EditorPaths.getPhotoMediaTypes()
        }
        if (!isLongClick) {
            DirectoriesFragment2.openDirectory(fragment, dir)
        } else {
            // If the host is not a DirectoryListener, a long tap does nothing beyond setting the
            // media types.
            fragment.getCallbacks()?.onDirectorySelected(dir)
        }
    }
}
