package com.ixvivo.gallerypro

import L0.b_2
import O0.a_2

/**
 * Loads a 512 by 512 preview for an index into PreviewBitmapTarget, built from the activity's own
 * request manager.
 */
internal class ThumbnailLoader(private val activity: EditActivity) : (Int) -> Unit {

    override fun invoke(index: Int) {
        loadThumbnail(index)
    }

    private fun loadThumbnail(index: Int) {
        val requestManager = com.bumptech.glide.b_2.u(activity)
        requestManager
            .b()
            .h()
            .g0(false)
            .f(a_2.b)
            .i(b_2.PREFER_ARGB_8888)
            .C0(index)
            .X(512, 512)
            .v0(PreviewBitmapTarget(activity))
    }
}
