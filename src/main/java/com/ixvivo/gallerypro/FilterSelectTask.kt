/*
 * Holds one FilterItem and applies it to the activity only when invoked.
 */
package com.ixvivo.gallerypro

import gallery.FilterItem

internal class FilterSelectTask(
    private val activity: EditActivity,
    private val filter: FilterItem
) : () -> Unit {

    override fun invoke() {
        selectFilter()
    }

    private fun selectFilter() {
        activity.applyFilter(filter)
    }
}
