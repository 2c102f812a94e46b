/*
 * Shows the editor's save messages as long toasts through the application context, with no hop to
 * the main thread.
 */
package editor

import android.content.Context
import android.widget.Toast

/** Messages of the photo editor's save step. */
object EditorMessages {
    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
    }
}
