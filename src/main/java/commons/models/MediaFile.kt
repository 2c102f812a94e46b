/*
 * Describes one file or folder and reads facts about it on demand from the file system and from
 * media metadata. The constructor values are snapshots, while sizes, counts and times are read
 * fresh from disk on each call; the stored size is used only when the file has vanished. Image
 * dimensions come from a header-only decode. Video and audio facts come from
 * MediaMetadataRetriever, which is opened and released again for every single value.
 */
package commons.models

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.media.MediaMetadataRetriever
import commons.extensions.isGif
import commons.extensions.isImage
import java.io.File

/**
 * A file or folder on disk as the file operations see it (the Simple-Commons FileDirItem shape):
 * path, name, and for folders the number of children; size and modified are what the caller read,
 * 0 when unknown.
 */
open class MediaFile @JvmOverloads constructor(
    val path: String,
    val name: String = "",
    val isDirectory: Boolean = false,
    val children: Int = 0,
    val size: Long = 0L,
    val modified: Long = 0L
) {
    /**
     * Text before the last slash, or empty when the path has no slash. Unlike getParentPath in
     * PathUtils, a trailing slash is not trimmed first.
     */
    val parentPath: String
        get() = path.substringBeforeLast('/', "")

    /**
     * Bytes on disk: the file's length, or for a folder the sum of the files below it (names
     * starting with a dot only when countHidden).
     */
    fun getProperSize(context: Context, countHidden: Boolean): Long = sizeOf(File(path), countHidden)

    private fun sizeOf(file: File, countHidden: Boolean): Long {
        // A missing file falls back to the size given at construction, so a file deleted since
        // then still reports the size the caller last read.
        if (!file.isDirectory) return if (file.exists()) file.length() else size
        // Recurses into subfolders. Unless countHidden, a hidden folder is skipped together with
        // everything inside it. An unreadable folder counts as 0.
        return file.listFiles()?.filter { countHidden || !it.name.startsWith('.') }?.sumOf { sizeOf(it, countHidden) } ?: 0L
    }

    /** The entries right inside this folder (names starting with a dot only when countHidden). */
    fun countChildren(context: Context, countHidden: Boolean): Int =
        File(path).listFiles()?.count { countHidden || !it.name.startsWith('.') } ?: 0

    /** The files anywhere below this folder, or 1 for a file. */
    fun countFiles(context: Context, countHidden: Boolean): Int = filesOf(File(path), countHidden)

    private fun filesOf(file: File, countHidden: Boolean): Int {
        // A missing path counts 0 files rather than 1.
        if (!file.isDirectory) return if (file.exists()) 1 else 0
        return file.listFiles()?.filter { countHidden || !it.name.startsWith('.') }?.sumOf { filesOf(it, countHidden) } ?: 0
    }

    /** Width and height of an image (read from its header) or a video; null when unknown. */
    fun getResolution(context: Context): Point? {
        if (isImage(File(path)) || isGif(File(path))) {
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels; when
            // decoding fails they stay at 0 or below, which gives null.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            return if (options.outWidth > 0 && options.outHeight > 0) Point(options.outWidth, options.outHeight) else null
        }
        // Each metadata value opens the file again. A missing or non-numeric width or height gives
        // null.
        val width = metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: return null
        val height = metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: return null
        return Point(width, height)
    }

    /** The play length of a video or audio file as "m:ss" or "h:mm:ss"; null when unknown. */
    fun getDuration(context: Context): String? {
        // The duration is in milliseconds and only whole seconds are kept. Example: 3725000 ms
        // gives 3725 s, which prints as "1:02:05"; 75000 ms prints as "1:15".
        val seconds = (metadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: return null) / 1000
        return if (seconds >= 3600) String.format("%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        else String.format("%d:%02d", seconds / 60, seconds % 60)
    }

    fun getSongTitle(context: Context): String? = metadata(MediaMetadataRetriever.METADATA_KEY_TITLE)

    fun getArtist(context: Context): String? = metadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)

    fun getAlbum(context: Context): String? = metadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)

    /** The file's own last-modified time in milliseconds. */
    fun getLastModified(context: Context): Long = File(path).lastModified()

    // One value from the file's media metadata; null when absent or the file cannot be read.
    private fun metadata(key: Int): String? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(key)?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        } finally {
            // release runs in finally, so the retriever is freed even when setDataSource throws.
            retriever.release()
        }
    }

    override fun toString(): String = "MediaFile(path=$path, name=$name, isDirectory=$isDirectory, children=$children, size=$size)"
}
