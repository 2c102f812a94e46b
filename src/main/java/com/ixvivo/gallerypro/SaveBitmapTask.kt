/*
 * When invoked, asks the activity for an output stream for the given path. The stream goes to
 * SaveToGalleryAction, which writes the bitmap or retries in the DCIM editor folder.
 */
package com.ixvivo.gallerypro

import android.graphics.Bitmap
import commons.models.MediaFile
import extensions.fileName
import extensions.getFileOutputStream
import java.io.File

internal class SaveBitmapTask(
    private val path: String,
    private val activity: EditActivity,
    private val bitmap: Bitmap,
    private val keepExif: Boolean
) : () -> Unit {

    override fun invoke() {
        saveBitmapToFile()
    }

    private fun saveBitmapToFile() {
        val file = File(path)
        val mediaFile = MediaFile(path, fileName(path))
        // The File is built from the same path as the MediaFile, so the write goes to the file the
        // stream was opened for.
        activity.getFileOutputStream(mediaFile, true, SaveToGalleryAction(activity, file, bitmap, keepExif))
    }
}
