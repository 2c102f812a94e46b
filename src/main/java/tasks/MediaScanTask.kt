/*
 * Lists one folder on a background thread and turns each media file into a row, with the type
 * taken from the extension. It then sorts the rows by the folder's sort setting and posts them to
 * the main thread. For the two pseudo folders, database rows come before any scanned files. cancel
 * only stops the callback; the scan itself runs to the end.
 */
package tasks

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.gallery.ui.MediaScanner
import concurrency.runInBackground
import models.Medium
import models.ThumbnailItem
import extensions.config
import extensions.getMediaDao
import extensions.getRecycleBinMedia
import java.io.File
import java.util.Locale

// Reads one folder from disk into media rows (no database), and hands them to the callback on the
// main thread. onlyImages / onlyVideos narrow the types; showHidden keeps dot-files.
class MediaScanTask(
    private val context: Context,
    private val path: String,
    private val onlyImages: Boolean,
    private val onlyVideos: Boolean,
    private val showHidden: Boolean,
    private val callback: (ArrayList<ThumbnailItem>) -> Unit
) {
    /**
     * Written by cancel on the caller's thread and read on the worker and main threads, hence
     * volatile.
     */
    @Volatile
    private var cancelled = false

    fun execute() {
        runInBackground {
            val result = ArrayList<ThumbnailItem>()
            // The pseudo folders' media come from the database, as loadMedia reads them.
            if (path == "favorites") result.addAll(context.getMediaDao().getFavorites())
            if (path == "recycle_bin") result.addAll(context.getRecycleBinMedia())
            // listFiles gives null for a path that is not a readable folder; the result then keeps
            // only the rows added before this step.
            File(path).listFiles()?.forEach { file ->
                if (!file.isFile || (!showHidden && file.name.startsWith("."))) return@forEach
                val type = typeOf(file.name)
                // Unknown extensions are always dropped. onlyImages drops videos such as a.mp4,
                // and onlyVideos drops everything else, gif included, so both flags together leave
                // nothing.
                if (type == 0 || (onlyImages && type == 2) || (onlyVideos && type != 2)) return@forEach
                result.add(
                    Medium(null, file.name, file.absolutePath, path, file.lastModified(), file.lastModified(), file.length(), type, 0, false, 0L)
                )
            }
            // In the folder's sort order, as the folder screen shows it.
            @Suppress("UNCHECKED_CAST")
            MediaScanner(context).applySortFlags(result as ArrayList<Medium>, context.config.getFolderSorting(path))
            // Checked twice, because cancel may come between posting and the main thread running
            // the post.
            if (!cancelled) Handler(Looper.getMainLooper()).post { if (!cancelled) callback(result) }
        }
    }

    fun cancel() {
        cancelled = true
    }

    companion object {
        /**
         * typeOf matches the text after the last dot, lowercased with Locale.ROOT. IMG.JPG gives 1
         * on any device locale, archive.tar.gz is judged by gz alone, and a name with no dot gives
         * 0.
         */
        private val photos = setOf("jpg", "jpeg", "png", "webp", "bmp", "heic", "heif")
        private val videos = setOf("mp4", "mkv", "webm", "avi", "3gp", "mov", "m4v")
        private val raws = setOf("dng", "orf", "nef", "arw", "rw2", "cr2", "cr3")

        // 1 image, 2 video, 4 gif, 8 raw, 16 svg; 0 for anything else.
        @JvmStatic
        fun typeOf(name: String): Int = when (name.substringAfterLast('.', "").lowercase(Locale.ROOT)) {
            in photos -> 1
            in videos -> 2
            "gif" -> 4
            in raws -> 8
            "svg" -> 16
            else -> 0
        }
    }
}
