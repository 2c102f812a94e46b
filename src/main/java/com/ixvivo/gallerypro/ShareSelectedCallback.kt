/*
 * Runs the same steps as ShareSelectedAltCallback: rescan the given path, clear refreshing if the
 * swipe layout is set, then perform the activity's back action.
 */
package com.ixvivo.gallerypro

import gallery.FileOps
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ShareSelectedCallback(private val activity: MainActivity
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(p1: String) = shareSelected(p1)

    fun shareSelected(it: String) {
        FileOps.scanFiles(activity.applicationContext, arrayOf(it))
        activity.swipeLayout?.isRefreshing = false
        activity.onBackPressed()
    }
}
