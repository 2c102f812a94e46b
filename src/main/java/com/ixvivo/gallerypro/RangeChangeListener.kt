/*
 * Applies a picked numeric range: the activity stores the pair, the start and end values go into
 * the config as floats, and then tab 4 is selected.
 */
package com.ixvivo.gallerypro

import app.helpers.getConfig

internal class RangeChangeListener(private val activity: EditActivity) :
    (Pair<Number, Number>) -> Unit {

    override fun invoke(range: Pair<Number, Number>) {
        applyRange(range)
    }

    private fun applyRange(range: Pair<Number, Number>) {
        activity.storeRange(range)
        // Each Number is narrowed with toFloat, so a Double 0.25 is stored as 0.25f, and large
        // Longs lose precision.
        getConfig(activity).setStartValue(range.first.toFloat())
        getConfig(activity).setEndValue(range.second.toFloat())
        activity.selectTab(4)
    }
}
