/*
 * Second save attempt. It writes the bitmap to the file when a stream was opened, and shows an
 * editing-failed toast otherwise.
 */
package com.ixvivo.gallerypro

import android.graphics.Bitmap
import commons.extensions.showToast
import app.resources2.StringIds
import java.io.File
import java.io.OutputStream

internal class SaveBitmapCallback(
    private val activity: EditActivity,
    private val file: File,
    private val bitmap: Bitmap,
    private val keepExif: Boolean
) : (OutputStream?) -> Unit {

    override fun invoke(stream: OutputStream?) {
        saveBitmap(stream)
    }

    private fun saveBitmap(stream: OutputStream?) {
        if (stream != null) {
            activity.writeBitmap(file, bitmap, stream, keepExif)
        } else {
            // There is no further fallback here, so a null stream ends the save with only this
            // toast.
            showToast(activity, StringIds.image_editing_failed)
        }
    }
}
