/*
 * Holds visibility helpers; hidden views use GONE, so they take no layout space.
 */
@file:JvmName("ViewUtils")

package app.extensions

import android.view.View

fun show(view: View) {
    view.visibility = View.VISIBLE
}

/** Visible when condition holds, else gone. */
fun setVisibleIf(view: View, condition: Boolean) {
    view.visibility = if (condition) View.VISIBLE else View.GONE
}
