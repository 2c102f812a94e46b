package commons.models

import android.content.Context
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
    val parentPath: String
        get() = path.substringBeforeLast('/', "")

    /**
     * Bytes on disk: the file's length, or for a folder the sum of the files below it (names
     * starting with a dot only when countHidden).
     */
    fun getProperSize(context: Context, countHidden: Boolean): Long = sizeOf(File(path), countHidden)

    private fun sizeOf(file: File, countHidden: Boolean): Long {
        if (!file.isDirectory) return if (file.exists()) file.length() else size
        return file.listFiles()?.filter { countHidden || !it.name.startsWith('.') }?.sumOf { sizeOf(it, countHidden) } ?: 0L
    }

    override fun toString(): String = "MediaFile(path=$path, name=$name, isDirectory=$isDirectory, children=$children, size=$size)"
}
