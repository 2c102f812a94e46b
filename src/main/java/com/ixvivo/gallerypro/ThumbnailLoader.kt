/*
 * When invoked, starts a Glide bitmap load for the given index and sends it to a
 * PreviewBitmapTarget, which sets it on the image holder.
 */
package com.ixvivo.gallerypro

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy

internal class ThumbnailLoader(private val activity: EditActivity) : (Int) -> Unit {

    override fun invoke(index: Int) {
        loadThumbnail(index)
    }

    private fun loadThumbnail(index: Int) {
        // Glide treats an Int model as a resource id. The decode is bounded to 512x512 and
        // untransformed, skips the disk cache and may use the memory cache.
        val requestManager = Glide.with(activity)
        requestManager
            .asBitmap()
            .dontTransform()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .load(index)
            .override(512, 512)
            .into(PreviewBitmapTarget(activity))
    }
}
