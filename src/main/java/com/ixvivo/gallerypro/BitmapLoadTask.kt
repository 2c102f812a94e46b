package com.ixvivo.gallerypro

import L0.b_2
import O0.a_2

/**
 * Loads the image source into BitmapLoadTarget using the application context.
 */
internal class BitmapLoadTask(
    private val activity: EditActivity,
    private val onLoaded: () -> Unit
) : () -> Unit {

    override fun invoke() {
        loadBitmapAsync()
    }

    private fun loadBitmapAsync() {
        com.bumptech.glide.b_2.t(activity.applicationContext)
            .b()
            .B0(activity.imageSource())
            .W(activity.binding.editorLayout.measuredHeight)
            .i(b_2.PREFER_ARGB_8888)
            .f(a_2.d)
            .v0(BitmapLoadTarget(activity, onLoaded))
    }
}
