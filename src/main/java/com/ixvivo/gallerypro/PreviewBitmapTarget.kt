/*
 * Glide target that hands a loaded bitmap to the activity's image holder. Clearing does nothing,
 * so the holder keeps its bitmap.
 */
package com.ixvivo.gallerypro

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class PreviewBitmapTarget(private val activity: EditActivity) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        showBitmap(resource, transition)
    }

    private fun showBitmap(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Unlike FilterBitmapTarget, the bitmap is set directly in the callback, without
        // runOnUiThread.
        activity.imageHolder().setBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
