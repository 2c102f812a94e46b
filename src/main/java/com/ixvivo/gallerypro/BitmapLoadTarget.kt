/*
 * Shows a Glide-decoded bitmap as the editor frame's source image, on the UI thread. onLoaded runs
 * just before the image is set. Clearing the load does nothing, so the view keeps the last bitmap.
 */
package com.ixvivo.gallerypro

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class BitmapLoadTarget(
    private val activity: EditActivity,
    private val onLoaded: () -> Unit
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onBitmapReady(resource, transition)
    }

    private fun onBitmapReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // runOnUiThread runs the block at once when already on the UI thread, and otherwise posts
        // it there, so the view is only touched from that thread.
        activity.runOnUiThread {
            setBitmapOnUi(onLoaded, activity, resource)
        }
    }

    private fun setBitmapOnUi(onLoaded: () -> Unit, activity: EditActivity, resource: Bitmap) {
        // onLoaded runs before setImageBitmap, so whatever it changes is in place when the bitmap
        // appears.
        onLoaded.invoke()
        activity.binding.editorFrameView.source.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
