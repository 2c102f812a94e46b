/*
 * When invoked, starts an asynchronous Glide load of the activity's image source, sized to the
 * editor layout. The result goes to a BitmapLoadTarget, which sets the image and calls onLoaded.
 */
package com.ixvivo.gallerypro

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy

internal class BitmapLoadTask(
    private val activity: EditActivity,
    private val onLoaded: () -> Unit
) : () -> Unit {

    override fun invoke() {
        loadBitmapAsync()
    }

    private fun loadBitmapAsync() {
        // The one-argument override uses the editor layout's measured height for both bounds, so a
        // height of 1200 asks for a 1200x1200 fit. The layout must already be measured.
        Glide.with(activity.applicationContext)
            .asBitmap()
            .load(activity.imageSource())
            .override(activity.binding.editorLayout.measuredHeight)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(BitmapLoadTarget(activity, onLoaded))
    }
}
