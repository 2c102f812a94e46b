/*
 * Forwards a toggle to applyFirstFlag with the item type only when selected is true. Deselection
 * is ignored.
 */
package com.ixvivo.gallerypro

internal class FlagListener(private val activity: EditActivity) : (Boolean, Int) -> Unit {

    override fun invoke(selected: Boolean, itemType: Int) {
        handleToggle(selected, itemType)
    }

    private fun handleToggle(selected: Boolean, itemType: Int) {
        if (selected) {
            activity.applyFirstFlag(itemType)
        }
    }
}
