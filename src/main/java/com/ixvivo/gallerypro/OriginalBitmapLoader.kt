/*
 * Loads the image source at full size, stores the result as the filter editor's original and
 * initialises the editor with it. Running out of memory shows a toast.
 */
package com.ixvivo.gallerypro

import android.graphics.Bitmap
import commons.extensions.showToast
import com.bumptech.glide.Glide
import gallery.FilterItem

internal class OriginalBitmapLoader(
    private val activity: EditActivity,
    private val filter: FilterItem,
    private val path: String
) : Function0<Unit> {

    override fun invoke() {
        loadOriginalBitmap()
    }

    private fun loadOriginalBitmap() {
        try {
            // Integer.MIN_VALUE is Glide's original-size value. get() blocks until decoding ends,
            // and Glide refuses it on the main thread, so this must run off the UI thread.
            val originalBitmap: Bitmap = Glide.with(activity.applicationContext)
                .asBitmap()
                .load(activity.imageSource())
                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get()
            // The original is stored on the filter's editor before initEditor runs, so it is
            // already set during initialisation.
            filter.editor().original = originalBitmap
            activity.initEditor(originalBitmap, path, false)
        } catch (e: OutOfMemoryError) {
            showToast(activity, R.string.out_of_memory_error)
        }
    }
}
