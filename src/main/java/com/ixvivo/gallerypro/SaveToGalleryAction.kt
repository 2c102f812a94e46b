package com.ixvivo.gallerypro

import android.graphics.Bitmap
import android.os.Environment
import commons.models.MediaFile
import extensions.fileName
import extensions.getFileOutputStream
import java.io.File
import java.io.OutputStream

/**
 * Writes to the given stream. If there is none, it retries once under the DCIM "editor" folder.
 */
internal class SaveToGalleryAction(
    private val activity: EditActivity,
    private val file: File,
    private val bitmap: Bitmap,
    private val keepExif: Boolean
) : (OutputStream?) -> Unit {

    override fun invoke(stream: OutputStream?) {
        saveToDcimFolder(stream)
    }

    private fun saveToDcimFolder(stream: OutputStream?) {
        if (stream != null) {
            // The stream is the file's own; the fallback below hands SaveBitmapCallback its file.
            activity.writeBitmap(file, bitmap, stream, keepExif)
        } else {
            // For example, the public DCIM directory plus "/editor/" and the file's name.
            val filepath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .toString() + File.separator + "editor" + File.separator + file.name
            val mediaFile = MediaFile(filepath, fileName(filepath))
            // Any failure of this retry goes to SaveBitmapCallback, which shows a toast and stops.
            activity.getFileOutputStream(mediaFile, true, SaveBitmapCallback(activity, File(filepath), bitmap, keepExif))
        }
    }
}
