/*
 * Records the editor's bitmap result in a shared reference and shows it. On failure it falls back
 * to a capture of the editor frame view.
 */
package com.ixvivo.gallerypro

import android.graphics.Bitmap
import com.ixvivo.gallerypro.photoeditor.BitmapListener
import kotlin.jvm.internal.Ref

// ── Bitmap load callbacks ────────────────────────────────────────────────────

class EditorLoadCallback(
    private val bitmapRef: Ref.ObjectRef<Bitmap?>,
    private val activity: EditActivity
) : BitmapListener {

    override fun onLoaded(bitmap: Bitmap?) {
        // The reference is set even when the bitmap is null, which clears any earlier value, but
        // only a non-null bitmap is shown.
        bitmapRef.element = bitmap
        bitmap?.let { activity.showEditorBitmap(it) }
    }

    override fun onFailure(e: Exception) {
        // The exception is not used. The captured frame takes its place and is shown only if
        // non-null.
        bitmapRef.element = activity.captureBitmap(activity.binding.editorFrameView)
        bitmapRef.element?.let { activity.showEditorBitmap(it) }
    }
}
