/*
 * Thin forwarders with no logic of their own; each result is exactly what the wrapped extension
 * returns.
 */
@file:JvmName("CallForms")

package extensions

import android.view.View

// The plain-call forms (view as the first argument) of the visibility and path helpers, as the
// folder screen calls them.
fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

/**
 * The condition is passed through unchanged to the View extension.
 */
fun showIf(view: View, condition: Boolean) = view.showIf(condition)

fun isVisible(view: View): Boolean = view.isVisible

// Hidden is GONE, as hide() leaves a view.
fun isHidden(view: View): Boolean = view.visibility == View.GONE

fun getFilenameFromPath(path: String): String = path.getFilenameFromPath()
