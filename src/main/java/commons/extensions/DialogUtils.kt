/*
 * UI helpers shared by activities: media-scanner requests with a single completion callback, the
 * action bar title in a contrasting colour, and one common way to show an AlertDialog and its
 * keyboard. scanPaths first walks folders into a flat list of paths. rescanPaths then counts the
 * scanner's completions down to one callback.
 */
@file:JvmName("DialogUtils")

package commons.extensions

import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks the media scanner to look at each path; the callback runs once after the last one is done
 * (at once for an empty list).
 */
@JvmOverloads
fun rescanPaths(context: Context, paths: List<String>, callback: (() -> Unit)? = null) {
    if (paths.isEmpty()) {
        callback?.invoke()
        return
    }
    // One count per path; each scanner completion takes one off. The atomic decrement means only
    // the completion that reaches zero runs the callback, even if completions arrive on different
    // threads.
    val remaining = AtomicInteger(paths.size)
    MediaScannerConnection.scanFile(context.applicationContext, paths.toTypedArray(), null) { _, _ ->
        if (remaining.decrementAndGet() == 0) callback?.invoke()
    }
}

/** Rescans the paths, and everything below those that are folders. */
fun scanPaths(context: Context, paths: List<String>, callback: (() -> Unit)?) {
    val all = ArrayList<String>()
    // Example: folder A holding a.jpg and subfolder B with b.jpg yields A, A/a.jpg, A/B,
    // A/B/b.jpg, each folder listed before its contents.
    paths.forEach { collect(File(it), all) }
    rescanPaths(context, all, callback)
}

/** Rescans path and everything below it. */
@JvmOverloads
fun scanPathRecursively(context: Context, path: String, callback: (() -> Unit)? = null) = scanPaths(context, listOf(path), callback)

private fun collect(file: File, into: MutableList<String>) {
    into.add(file.absolutePath)
    // listFiles gives null for a folder that cannot be listed, and then nothing below it is added.
    if (file.isDirectory) file.listFiles()?.forEach { collect(it, into) }
}

/** Sets the action bar title in a colour readable on the bar's color. */
fun updateActionBarTitle(activity: Activity, text: String, color: Int) {
    // The mask drops alpha for the HTML colour, so the contrast colour 0xFF333333 becomes #333333.
    val hex = String.format("#%06X", 0xFFFFFF and getContrastColor(color))
    (activity as? AppCompatActivity)?.supportActionBar?.title = Html.fromHtml("<font color='$hex'>$text</font>", Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Shows the dialog with view as its content, titled by titleId (when not 0) or titleText; callback
 * runs once the dialog is up (its buttons exist only then). Nothing is shown over a finishing
 * activity.
 */
@JvmOverloads
fun showDialog(activity: Activity, view: View, dialog: AlertDialog, titleId: Int = 0, titleText: String? = null, callback: (() -> Unit)? = null) {
    // Checked first so that no dialog is attached to a window that is going away.
    if (activity.isDestroyed || activity.isFinishing) return
    if (titleId != 0) dialog.setTitle(titleId) else if (titleText != null) dialog.setTitle(titleText)
    dialog.setView(view)
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
    callback?.invoke()
}

/** Focuses editText, its cursor at the end, with the keyboard up while the dialog shows. */
fun showKeyboard(dialog: AlertDialog, editText: EditText) {
    // ALWAYS_VISIBLE asks for the keyboard as soon as the window has focus, and the selection puts
    // the cursor after any existing text.
    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    editText.requestFocus()
    editText.setSelection(editText.text.length)
}
