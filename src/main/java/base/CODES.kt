/*
 * Distinct integer constants, so a branch on the value picks exactly one option.
 */
package base

// The option codes of the folder screen's options sheet: each item carries one as its value and
// the sheet's callback branches on it.
object CODES {
    const val GRID_OR_LIST = 11
    const val COLUMN_COUNT = 22
    const val SETTINGS = 66
    const val SELECT = 77
    const val SLIDESHOW = 99
}
