/*
 * A photo or video row that also serves as a list entry. Its identity rests on the path alone. The
 * Uri, thumbnail load and detail map are all derived from path, modified and size when asked for.
 */
package models

import android.content.Context
import android.net.Uri
import android.text.format.DateFormat
import android.text.format.Formatter
import android.widget.ImageView
import app.resources2.StringIds
import com.bumptech.glide.Glide
import java.io.File
import java.io.Serializable

// One photo or video as the media table keeps it. type: 1 image, 2 video, 4 gif, 8 raw, 16 svg,
// 32 portrait. deletedTS is 0 unless the medium sits in the recycle bin.
data class Medium(
    var id: Long?,
    var name: String,
    var path: String,
    var parentPath: String,
    var modified: Long,
    var taken: Long,
    var size: Long,
    var type: Int,
    var videoDuration: Int,
    var isFavorite: Boolean,
    var deletedTS: Long
) : ThumbnailItem(), Serializable {
    @Transient
    var isSelected = false

    // The same file is the same medium, whether read from the media table (with its id) or found by a scan.
    override fun equals(other: Any?) = other is Medium && other.path == path

    /**
     * Path-only hashing matches equals, so a HashSet keeps one medium per file even when id, dates
     * or flags differ.
     */
    override fun hashCode() = path.hashCode()

    val duration: Long
        get() = videoDuration.toLong()

    /**
     * These checks compare the exact type value, so raw, svg or portrait media count as neither
     * image, video nor gif here.
     */
    fun isVideo() = type == 2

    fun isImage() = type == 1

    fun isGif() = type == 4

    /**
     * A file Uri built from the path each time, not a MediaStore content Uri.
     */
    val uri: Uri
        get() = Uri.fromFile(File(path))

    /** Draws the file's thumbnail into view. */
    fun loadInto(view: ImageView) {
        Glide.with(view.context).load(path).into(view)
    }

    /** Date and size, keyed by their localized labels. */
    fun getDetails(context: Context): LinkedHashMap<String, String> = linkedMapOf(
        context.getString(StringIds.date) to DateFormat.getDateFormat(context).format(modified),
        context.getString(StringIds.size) to Formatter.formatShortFileSize(context, size)
    )
}
