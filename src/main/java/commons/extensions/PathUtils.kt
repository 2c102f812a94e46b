/*
 * String helpers for file paths, plus two Android lookups: mime types from the platform's
 * extension map with a built-in fallback for common photo and video types, and free space via
 * StatFs on the nearest existing folder. Path splitting trims trailing slashes first, so "/a/b/"
 * is treated like "/a/b".
 */
@file:JvmName("PathUtils")

package commons.extensions

import android.os.StatFs
import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

/** "/a/b/c.jpg" gives "/a/b". */
fun getParentPath(path: String): String = path.trimEnd('/').substringBeforeLast('/', "")

/** "/a/b/c.jpg" gives "c.jpg". */
fun getFilenameFromPath(path: String): String = path.trimEnd('/').substringAfterLast('/')

/** The mime type from the extension, "" when unknown. */
fun getMimeType(path: String): String {
    val extension = path.substringAfterLast('.', "").lowercase(Locale.getDefault())
    if (extension.isEmpty()) return ""
    // The platform map is asked first; the table below only answers when the map has no entry for
    // the extension.
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: when (extension) {
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "gif" -> "image/gif"
        "webp" -> "image/webp"
        "heic" -> "image/heic"
        "mp4" -> "video/mp4"
        "mkv" -> "video/x-matroska"
        "3gp" -> "video/3gpp"
        "webm" -> "video/webm"
        else -> ""
    }
}

/** Free bytes on the volume holding path (or its nearest existing parent), -1 when unknown. */
fun getAvailableSpace(path: String): Long {
    var file: File? = File(path)
    // Climbs to the nearest existing parent, so a folder not yet created reports the free space of
    // the volume it would land on.
    while (file != null && !file.exists()) file = file.parentFile
    if (file == null) return -1L
    return try {
        StatFs(file.path).availableBytes
    } catch (e: Exception) {
        -1L
    }
}

/** "/a/b/c.jpg" gives "jpg"; "" when the file name has no dot. */
fun getExtension(path: String): String = getFilenameFromPath(path).substringAfterLast('.', "")
