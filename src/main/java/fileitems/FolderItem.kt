/*
 * Wraps one path on disk with its display name and folder flag; exists() checks the disk on each
 * call, and rescan() hands the path to the commons scanning helpers.
 */
package fileitems

import android.content.Context
import commons.extensions.rescanPaths
import commons.extensions.scanPaths
import java.io.File

// A folder (or file) on disk, by path, that the folder screen asks the media scanner to look at
// again when it opens the folder.
class FolderItem(val path: String, val name: String, val isDirectory: Boolean) {
    fun exists(): Boolean = File(path).exists()

    // Rescans the folder itself, or with recursive also everything below it.
    fun rescan(context: Context, recursive: Boolean) {
        // Both helpers get a one-element list; the recursive branch passes no completion callback.
        if (recursive) scanPaths(context, listOf(path), null) else rescanPaths(context, listOf(path))
    }
}
