/*
 * Turns a selected index into a FilterPreviewTask and passes it to SdkCheck.execute to be run.
 */
package com.ixvivo.gallerypro

import helpers.SdkCheck

internal class FilterSelectListener(private val activity: EditActivity) : (Int) -> Unit {

    override fun invoke(index: Int) {
        postFilterTask(index)
    }

    private fun postFilterTask(index: Int) {
        SdkCheck.execute(FilterPreviewTask(activity, index))
    }
}
