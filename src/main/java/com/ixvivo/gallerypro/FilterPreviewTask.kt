/*
 * When invoked, starts a Glide bitmap load for the given index and delivers it to a
 * FilterBitmapTarget, which passes it to the image holder.
 */
package com.ixvivo.gallerypro

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy

internal class FilterPreviewTask(
    private val activity: EditActivity,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        loadFilterPreview()
    }

    private fun loadFilterPreview() {
        // Glide treats an Int model as a resource id. The decode is bounded to 512x512 and
        // untransformed, skips the disk cache and may use the memory cache.
        Glide.with(activity)
            .asBitmap()
            .load(index)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .dontTransform()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false)
            .override(512, 512)
            .into(FilterBitmapTarget(activity))
    }
}
