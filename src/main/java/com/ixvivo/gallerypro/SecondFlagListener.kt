/*
 * Forwards a toggle to applySecondFlag with the item type only when selected is true. Deselection
 * is ignored.
 */
package com.ixvivo.gallerypro

internal class SecondFlagListener(private val activity: EditActivity) :
    (Boolean, Int) -> Unit {

    override fun invoke(selected: Boolean, itemType: Int) {
        handleSecondToggle(selected, itemType)
    }

    private fun handleSecondToggle(selected: Boolean, itemType: Int) {
        if (selected) {
            activity.applySecondFlag(itemType)
        }
    }
}
