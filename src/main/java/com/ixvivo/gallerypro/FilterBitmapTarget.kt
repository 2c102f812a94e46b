package com.ixvivo.gallerypro

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import e1.c_2
import f1.f_2

/**
 * Loads filter previews. The result may arrive off the UI thread, as FilterSelectListener starts
 * the request through runAsync.
 */
internal class FilterBitmapTarget(private val activity: EditActivity) : c_2<Bitmap>() {

    override fun f(resource: Bitmap, transition: f_2<in Bitmap>?) {
        onBitmapReady(resource, transition)
    }

    private fun onBitmapReady(resource: Bitmap, transition: f_2<in Bitmap>?) {
        // Posted to the UI thread before the image holder is touched.
        activity.runOnUiThread {
            setImageBitmap(activity, resource)
        }
    }

    private fun setImageBitmap(activity: EditActivity, resource: Bitmap) {
        activity.imageHolder().setBitmap(resource)
    }

    override fun l(placeholder: Drawable?) {}
}
