/*
 * Decides for each folder path whether the list shows it, checking in a fixed order: the favorites
 * and recycle bin entries, then included paths, then excluded paths, then hidden names and
 * .nomedia markers. The .nomedia cache is only read here; each disk check goes to onResolved, so
 * the caller can store it. MediaTypes folds a folder's media into one type bitmask.
 */
package filters

import models.Medium
import java.io.File

// Which folders the folder list shows: excluded folders and their subfolders are left out unless
// included again, hidden folders (a dot name or a .nomedia up the tree) only when asked for.
object FolderFilter {
    @JvmStatic
    fun normalize(path: String): String = path.trimEnd('/').lowercase()

    @JvmStatic
    fun isIncludedPath(path: String, includedFolders: Set<String>): Boolean =
        includedFolders.any { path == it || path.startsWith("${it.trimEnd('/')}/") }

    private fun isExcluded(path: String, excludedFolders: Set<String>): Boolean =
        excludedFolders.any { path == it || path.startsWith("${it.trimEnd('/')}/") }

    @JvmStatic
    fun passes(
        path: String,
        excludedFolders: Set<String>,
        includedFolders: Set<String>,
        showHidden: Boolean,
        noMediaCache: HashMap<String, Boolean>,
        onResolved: (path: String, hasNoMedia: Boolean) -> Unit
    ): Boolean {
        if (path == "favorites" || path == "recycle_bin") return true
        // Included beats excluded, so with "/a" excluded and "/a/b" included, "/a/b" is still
        // shown; showHidden then skips both hidden checks.
        if (isIncludedPath(path, includedFolders)) return true
        if (isExcluded(path, excludedFolders)) return false
        if (showHidden) return true
        if (path.split('/').any { it.startsWith(".") }) return false
        var cur = path
        while (cur.isNotEmpty() && cur != "/") {
            val key = "$cur/.nomedia"
            // Cache keys are .nomedia file paths: "/a/b" checks "/a/b/.nomedia" and then
            // "/a/.nomedia", and the walk stops once the parent becomes empty.
            val hasNoMedia = noMediaCache[key] ?: File(key).exists().also { onResolved(key, it) }
            if (hasNoMedia) return false
            cur = cur.substringBeforeLast('/', "")
        }
        return true
    }
}

object MediaTypes {
    // The OR of the media types (1 image, 2 video, 4 gif, 8 raw, 16 svg, 32 portrait) present.
    @JvmStatic
    fun getTypeMask(media: List<Medium>): Int = media.fold(0) { mask, medium -> mask or medium.type }
}
