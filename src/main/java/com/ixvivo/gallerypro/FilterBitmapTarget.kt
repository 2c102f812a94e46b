/*
 * Receives a bitmap from a Glide request and hands it to the activity's image holder through
 * setBitmap on the UI thread. Clearing the load does nothing, so the holder keeps its last bitmap.
 */
package com.ixvivo.gallerypro

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class FilterBitmapTarget(private val activity: EditActivity) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onBitmapReady(resource, transition)
    }

    private fun onBitmapReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // runOnUiThread runs the block at once when already on the UI thread, and otherwise posts
        // it there.
        activity.runOnUiThread {
            setImageBitmap(activity, resource)
        }
    }

    private fun setImageBitmap(activity: EditActivity, resource: Bitmap) {
        activity.imageHolder().setBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
