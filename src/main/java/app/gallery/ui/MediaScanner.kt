/*
 * Collects media folder paths from MediaStore's image and video rows and from the directory table,
 * without duplicates and in first-seen order. It also applies the chosen sort to one folder's
 * media.
 */
package app.gallery.ui

import android.content.Context
import android.provider.MediaStore
import models.Medium
import models.ThumbnailItem
import extensions.getDirectoryDao
import extensions.sortMedia
import java.io.File

// Finds the folders that hold media and orders a folder's media for display.
class MediaScanner(private val context: Context) {

    // Every folder MediaStore knows photos or videos in, plus the folders cached in the database.
    fun scanFolders(): ArrayList<String> {
        // LinkedHashSet drops duplicates while keeping MediaStore's folders ahead of those found
        // only in the database.
        val folders = LinkedHashSet<String>()
        val uri = MediaStore.Files.getContentUri("external")
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?"
        val args = arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        )
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.DATA), selection, args, null)?.use { c ->
                while (c.moveToNext()) {
                    // Only each file's parent folder is kept; rows with a null path are skipped.
                    c.getString(0)?.let { File(it).parent }?.let { folders.add(it) }
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            context.getDirectoryDao().getDirectories().forEach {
                // Entries for which isFavorites or isRecycleBin is true are left out.
                if (!it.isFavorites() && !it.isRecycleBin()) folders.add(it.path)
            }
        } catch (ignored: Exception) {
        }
        return ArrayList(folders)
    }

    // Random order (bit 16384) is shuffled here; the other keys are sorted by sortMedia.
    fun applySortFlags(media: ArrayList<Medium>, sorting: Int) {
        // Random is a flag bit, so it overrides any sort key combined with it; 16384 or 1 still
        // shuffles.
        if (sorting and 16384 != 0) {
            media.shuffle()
        } else {
            context.sortMedia(media, sorting)
        }
    }

    // The folder's list as the grid shows it: no grouping is configured, so the media themselves.
    fun groupMedia(media: ArrayList<Medium>, path: String): ArrayList<ThumbnailItem> = ArrayList(media)
}
