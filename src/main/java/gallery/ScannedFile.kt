/*
 * Records a file's path and change time, then builds a media row from them on demand.
 */
package gallery

import models.Medium
import tasks.MediaScanTask
import java.io.File

/** A media file found by FolderScanner: its path and when it last changed. */
class ScannedFile(val path: String, val lastModified: Long) {

    constructor(file: File) : this(file.absolutePath, file.lastModified())

    /** The file as the app's media model, read from disk. */
    fun toMedium(): Medium {
        val file = File(path)
        // Name, folder and size are read at this call, and both dates reuse the recorded time. A
        // file with no parent gets an empty folder.
        return Medium(null, file.name, path, file.parent ?: "", lastModified, lastModified, file.length(),
            MediaScanTask.typeOf(file.name), 0, false, 0L)
    }
}
