/*
 * Stores the loaded bitmap in a shared reference and applies it through EditorBitmapUtils. On
 * failure it applies a capture of the editor layout instead.
 */
package com.ixvivo.gallerypro

import android.graphics.Bitmap
import com.ixvivo.gallerypro.photoeditor.BitmapListener
import kotlin.jvm.internal.Ref

class ImageLoadCallback(
    private val bitmapRef: Ref.ObjectRef<Bitmap?>,
    private val activity: EditActivity
) : BitmapListener {

    override fun onLoaded(bitmap: Bitmap?) {
        bitmapRef.element = bitmap
        bitmap?.let { EditorBitmapUtils.applyBitmap(activity, it) }
    }

    override fun onFailure(e: Exception) {
        // The fallback captures editorLayout, whereas EditorLoadCallback captures editorFrameView.
        // Only a non-null capture is applied.
        bitmapRef.element = activity.captureBitmap(activity.binding.editorLayout)
        bitmapRef.element?.let { EditorBitmapUtils.applyBitmap(activity, it) }
    }
}
