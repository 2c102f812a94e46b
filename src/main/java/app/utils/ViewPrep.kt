/*
 * JvmName exposes this to Java as ViewPrep.prepareView.
 */
@file:JvmName("ViewPrep")

package app.utils

import android.view.View

/** Makes a view that the layout hides until used (close icon, positive button) visible. */
fun prepareView(view: View) {
    view.visibility = View.VISIBLE
}
