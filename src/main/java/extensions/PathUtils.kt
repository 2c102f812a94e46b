/*
 * Path-name checks done on strings only, except isVisible, which also checks the disk: names,
 * hidden status, case-folded keys and media type by extension.
 */
package extensions

import java.io.File

// Path-name helpers: a path is hidden when its name or a parent folder's name starts with ".".
object PathUtils {
    @JvmStatic
    fun getFileName(path: String): String = path.trimEnd('/').substringAfterLast('/')

    /**
     * Any segment that starts with a dot counts, so "/a/.thumbs/b.jpg" is hidden; the "." and ".."
     * segments of relative paths do not count.
     */
    @JvmStatic
    fun isHidden(path: String): Boolean = path.split('/').any { it.startsWith(".") && it != "." && it != ".." }

    @JvmStatic
    fun isVisible(path: String): Boolean = !isHidden(path) && File(path).exists()

    @JvmStatic
    fun normalize(path: String): String = path.trimEnd('/').lowercase()

    /**
     * Qualified by its package because, inside the object, a plain isVideo call would resolve to
     * this member and call itself.
     */
    fun isVideo(path: String): Boolean = extensions.isVideo(path)

    fun isGif(path: String): Boolean = path.endsWith(".gif", true)

    fun isRaw(path: String): Boolean = listOf(".dng", ".orf", ".nef", ".arw", ".rw2", ".cr2", ".cr3").any { path.endsWith(it, true) }

    fun isSvg(path: String): Boolean = path.endsWith(".svg", true)
}

// The last path segment: "/a/DCIM/Camera" gives "Camera".
fun fileName(path: String): String = PathUtils.getFileName(path)

// A path without doubled or trailing separators: "/a//b/" gives "/a/b".
fun normalizePath(path: String): String = path.replace(Regex("/+"), "/").trimEnd('/')

/**
 * Each entry is matched case-insensitively against the end of the path, so "CLIP.MP4" counts.
 */
private val videoExtensions = arrayOf(".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp", ".ts", ".flv", ".wmv")

// Whether the file name has a video extension.
fun isVideo(path: String): Boolean = videoExtensions.any { path.endsWith(it, true) }
