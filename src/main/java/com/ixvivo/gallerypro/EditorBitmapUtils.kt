/*
 * Hands the merged drawing to the editor as its image, then clears the drawing canvas.
 */
package com.ixvivo.gallerypro

import android.graphics.Bitmap

object EditorBitmapUtils {
    /** The drawing has gone into the bitmap: it becomes the edited image and the drawing layer is cleared. */
    fun applyBitmap(activity: EditActivity, bitmap: Bitmap) {
        activity.showEditorBitmap(bitmap)
        activity.binding.drawCanvas.clear()
    }
}
