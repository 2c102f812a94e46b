/*
 * Implemented by screens that refresh in place after a delete.
 */
package app.settings

// A screen's own answer to the selection's file operations: after a delete, refreshCallback
// refreshes the screen in place instead of dismissing it.
interface SelectionActions {
    val refreshCallback: ((Boolean) -> Unit)?
}
