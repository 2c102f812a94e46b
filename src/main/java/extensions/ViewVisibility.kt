/*
 * View visibility extensions, compiled into a ViewVisibility class so that Java code can call them
 * as static methods.
 */
@file:JvmName("ViewVisibility")

package extensions

import android.view.View

/** Visibility helpers the screens call on their views: shown is VISIBLE, hidden is GONE. */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.showIf(condition: Boolean) {
    if (condition) show() else hide()
}

/**
 * True only for VISIBLE, so an INVISIBLE view, which hide() never sets, also counts as not
 * visible.
 */
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE
