package com.ixvivo.gallerypro

import android.graphics.Bitmap
import app.details.DetailStringRes
import app.extensions.toast
import com.bumptech.glide.b_2
import gallery.FilterItem

/**
 * Loads the image source and hands it to both the filter's editor and initEditor.
 */
internal class OriginalBitmapLoader(
    private val activity: EditActivity,
    private val filter: FilterItem,
    private val path: String
) : Function0<Unit> {

    /**
     * Works synchronously on the caller's thread.
     */
    override fun invoke() {
        loadOriginalBitmap()
    }

    private fun loadOriginalBitmap() {
        // Only OutOfMemoryError is caught. Then a toast is shown and neither the editor nor its
        // original is changed.
        try {
            val originalBitmap: Bitmap = b_2.t(activity.applicationContext)
                .b()
                .B0(activity.imageSource())
                .H0(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get()
            // Set before initEditor runs.
            filter.editor().original = originalBitmap
            activity.initEditor(originalBitmap, path, false)
        } catch (e: OutOfMemoryError) {
            toast(activity, DetailStringRes.out_of_memory_error)
        }
    }
}
