/*
 * Lists one folder's media files straight from the file system and builds a Medium for each. Dates
 * can optionally come from maps that loadDateTakens and loadLastModifieds read from MediaStore.
 * scanFolder only looks those maps up by path, so they must be loaded before the scan.
 * setCancelled may be called from another thread to stop a scan between files.
 */
package app.gallery.ui

import android.content.Context
import android.provider.MediaStore
import extensions.isVideo
import models.Medium
import java.io.File

// Reads one folder's photos and videos from disk for MediaLoader, with dates MediaStore knows.
class FileOps(private val context: Context) {
    /**
     * Volatile so that a change made on another thread is seen by the scan loop.
     */
    @Volatile
    private var cancelled = false

    // A cancelled scan stops listing and returns what it has.
    fun setCancelled(cancelled: Boolean) {
        // scanFolder never resets the flag, so once it is set, scans return an empty list until it
        // is set back to false.
        this.cancelled = cancelled
    }

    // Date taken (ms) by file path, from MediaStore.
    fun loadDateTakens(): HashMap<String, Long> = queryLongs(MediaStore.Images.Media.DATE_TAKEN, 1L)

    // Last modified (ms) by file path, from MediaStore (which keeps seconds).
    fun loadLastModifieds(): HashMap<String, Long> = queryLongs(MediaStore.Images.Media.DATE_MODIFIED, 1000L)

    /**
     * Queries every row of MediaStore's external files table for its path and the given column.
     * Rows with a null path or a zero value are skipped. A failing query leaves the map empty or
     * partly filled.
     */
    private fun queryLongs(column: String, factor: Long): HashMap<String, Long> {
        val map = HashMap<String, Long>()
        try {
            val uri = MediaStore.Files.getContentUri("external")
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA, column), null, null, null)?.use { c ->
                while (c.moveToNext()) {
                    val path = c.getString(0) ?: continue
                    val value = c.getLong(1)
                    // factor turns MediaStore's seconds into milliseconds: a stored 5 becomes
                    // 5000.
                    if (value != 0L) map[path] = value * factor
                }
            }
        } catch (ignored: Exception) {
        }
        return map
    }

    /**
     * The media files directly inside folder. Without getProperLastModified/getProperDateTaken the
     * MediaStore values are not looked at and the file's own time is used; without
     * getProperFileSize the size is 0. Paths in favoritePaths come back as favourites.
     */
    fun scanFolder(
        folder: String,
        isPickImage: Boolean,
        isPickVideo: Boolean,
        getProperDateTaken: Boolean,
        getProperLastModified: Boolean,
        getProperFileSize: Boolean,
        favoritePaths: List<String>,
        getVideoDurations: Boolean,
        dateTakens: HashMap<String, Long>?,
        lastModifieds: HashMap<String, Long>?,
        android11Files: Boolean
    ): ArrayList<Medium> {
        val media = ArrayList<Medium>()
        val files = File(folder).listFiles() ?: return media
        for (file in files) {
            if (cancelled) break
            if (!file.isFile) continue
            val type = mediaType(file.name)
            // isPickImage drops videos and isPickVideo keeps only videos; type 0 is not media.
            if (type == 0 || (isPickImage && type == 2) || (isPickVideo && type != 2)) continue
            // A missing or disallowed MediaStore value falls back to the file's own time, and the
            // date taken falls back to that modified time.
            val modified = (if (getProperLastModified) lastModifieds?.get(file.path) else null) ?: file.lastModified()
            val taken = (if (getProperDateTaken) dateTakens?.get(file.path) else null) ?: modified
            val size = if (getProperFileSize) file.length() else 0L
            media.add(
                Medium(
                    null, file.name, file.path, folder, modified, taken, size, type, 0,
                    favoritePaths.contains(file.path), 0L
                )
            )
        }
        return media
    }

    // 1 image, 2 video, 4 gif, 8 raw, 16 svg; 0 for anything else.
    private fun mediaType(name: String): Int {
        val lower = name.lowercase()
        return when {
            lower.endsWith(".gif") -> 4
            lower.endsWith(".svg") -> 16
            rawExtensions.any { lower.endsWith(it) } -> 8
            isVideo(lower) -> 2
            imageExtensions.any { lower.endsWith(it) } -> 1
            else -> 0
        }
    }

    companion object {
        private val imageExtensions = arrayOf(".jpg", ".jpeg", ".png", ".bmp", ".webp", ".heic", ".heif", ".avif")
        private val rawExtensions = arrayOf(".dng", ".orf", ".nef", ".arw", ".rw2", ".cr2", ".cr3")
    }
}
