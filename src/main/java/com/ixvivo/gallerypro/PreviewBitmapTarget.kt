package com.ixvivo.gallerypro

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import e1.c_2
import f1.f_2

/**
 * Puts each loaded bitmap straight into the image holder on the calling thread, with no hop to the
 * UI thread.
 */
internal class PreviewBitmapTarget(private val activity: EditActivity) : c_2<Bitmap>() {

    override fun f(resource: Bitmap, transition: f_2<in Bitmap>?) {
        showBitmap(resource, transition)
    }

    private fun showBitmap(resource: Bitmap, transition: f_2<in Bitmap>?) {
        activity.imageHolder().setBitmap(resource)
    }

    override fun l(placeholder: Drawable?) {}
}
