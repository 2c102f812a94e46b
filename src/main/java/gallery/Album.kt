/*
 * Holds the list row of one album folder: its path, id, name and count, its selection and
 * favourite flags, and a cover file that callers set. Hidden state, protected state and the detail
 * rows are read from disk each time they are asked for, and protected state also reads the
 * password settings. A null path is treated as an empty string throughout.
 */
package gallery

import android.content.Context
import android.text.format.DateFormat
import android.text.format.Formatter
import models.Medium
import java.io.File

/**
 * A folder of photos and videos on the device's storage as the albums screen lists it: path, name,
 * how many media files it holds and its newest file as cover.
 */
class Album(context: Context, var path: String?, var id: Long, var name: String?, var photoCount: Int) {
    /**
     * Keeps the application context when there is one, so the album does not hold the activity it
     * was created with.
     */
    private val context: Context = context.applicationContext ?: context
    var isSelected = false
    var isFavorite = false
    private var thumbnail: ScannedFile? = null

    fun setThumbnail(file: ScannedFile) {
        thumbnail = file
    }

    /** The newest file of the folder. */
    val cover: Medium
        get() = (thumbnail ?: ScannedFile(path ?: "", 0L)).toMedium()

    val title: String
        get() = name ?: ""

    /** A dot-named folder, or one holding a .nomedia file, is hidden from the albums list. */
    val isHidden: Boolean
        get() {
            val folder = File(path ?: "")
            // Only this folder is checked, so a .nomedia file in a parent folder does not make the
            // album hidden here.
            return folder.name.startsWith(".") || File(folder, ".nomedia").exists()
        }

    /** A hidden album while the password guards hidden albums. */
    val isProtected: Boolean
        get() = isHidden && PasswordSettings(context).isPasswordOnHidden()

    /** Name, path, item count, total size and last change, as labelled rows. */
    fun getDetails(context: Context?): Details {
        val ctx = context ?: this.context
        val folder = File(path ?: "")
        // Counts only regular files directly in the folder, not subfolders; a folder that is
        // missing or cannot be listed gives 0.
        val size = folder.listFiles()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
        return Details().apply {
            add("Name" to title)
            add("Path" to (path ?: ""))
            add("Items" to photoCount.toString())
            add("Size" to Formatter.formatShortFileSize(ctx, size))
            // File.lastModified() returns 0 for a missing folder, which formats as the epoch date.
            add("Modified" to DateFormat.getDateFormat(ctx).format(folder.lastModified()))
        }
    }

    /**
     * Rows keep the order they were added in, so index 0 is the name and index 4 is the last
     * change.
     */
    class Details : ArrayList<Pair<String, String>>() {
        fun getName(index: Int): String = this[index].first
        fun getValue(index: Int): String = this[index].second
    }
}
