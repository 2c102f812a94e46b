package com.ixvivo.gallerypro

import L0.b_2
import O0.a_2

/**
 * Requests a 512 by 512 PREFER_ARGB_8888 preview for an index into FilterBitmapTarget.
 */
internal class FilterPreviewTask(
    private val activity: EditActivity,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        loadFilterPreview()
    }

    private fun loadFilterPreview() {
        com.bumptech.glide.b_2.u(activity)
            .b()
            .C0(index)
            .i(b_2.PREFER_ARGB_8888)
            .h()
            .f(a_2.b)
            .g0(false)
            .X(512, 512)
            .v0(FilterBitmapTarget(activity))
    }
}
