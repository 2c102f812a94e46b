/*
 * Static helpers that set visibility: hide removes the view from layout, invisible keeps its
 * space.
 */
package app.util

import android.view.View

// Visibility helpers shared by the screens.
object ViewUtils {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }
}
