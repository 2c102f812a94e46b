/*
 * Applies a chosen font file to the font preview view and then tells the shared font adapter which
 * file is selected.
 */
package com.ixvivo.gallerypro

import android.graphics.Typeface
import app.editor.FontAdapter
import java.io.File
import kotlin.jvm.internal.Ref

internal class TypefaceLoader(
    private val activity: EditActivity,
    private val adapterRef: Ref.ObjectRef<FontAdapter?>
) : (File) -> Unit {

    override fun invoke(file: File) {
        applyTypeface(file)
    }

    private fun applyTypeface(file: File) {
        // fontPreviewView is called again for each assignment. A null result skips that step, but
        // the adapter still selects the font, and a null adapter reference skips only that call.
        activity.fontPreviewView()?.typeface = Typeface.createFromFile(file)
        activity.fontPreviewView()?.tag = file
        adapterRef.element?.selectFont(file, activity.binding.textActions.recyclerView.layoutManager)
    }
}
