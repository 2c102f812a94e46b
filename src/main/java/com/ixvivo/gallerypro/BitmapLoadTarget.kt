package com.ixvivo.gallerypro

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import e1.c_2
import f1.f_2

/**
 * Runs onLoaded, then shows the bitmap in the editor frame, both on the UI thread.
 */
internal class BitmapLoadTarget(
    private val activity: EditActivity,
    private val onLoaded: () -> Unit
) : c_2<Bitmap>() {

    override fun f(resource: Bitmap, transition: f_2<in Bitmap>?) {
        onBitmapReady(resource, transition)
    }

    private fun onBitmapReady(resource: Bitmap, transition: f_2<in Bitmap>?) {
        // runOnUiThread runs at once on the UI thread and posts from any other thread.
        activity.runOnUiThread {
            setBitmapOnUi(onLoaded, activity, resource)
        }
    }

    /**
     * onLoaded always runs before the source view gets the new bitmap.
     */
    private fun setBitmapOnUi(onLoaded: () -> Unit, activity: EditActivity, resource: Bitmap) {
        onLoaded.invoke()
        activity.binding.editorFrameView.source.setImageBitmap(resource)
    }

    override fun l(placeholder: Drawable?) {}
}
