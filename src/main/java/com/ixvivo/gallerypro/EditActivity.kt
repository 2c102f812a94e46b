package com.ixvivo.gallerypro

/**
 * The photo editor screen. Only what the core reads so far: ThemedActivity.openEditor starts it
 * with the image as data, "output" (where to write the result) and extraKey = "true".
 */
open class EditActivity : ThemedActivity() {
    companion object {
        /** Extra telling the editor it was opened from the gallery to edit one file. */
        val extraKey = "from_gallery"
    }
}
