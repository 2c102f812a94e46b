/*
 * A one-argument function object for a finished copy: it passes the copied path to
 * FileOps.scanFiles, then on the UI thread redraws the shown list and starts a new album scan.
 */
package com.ixvivo.gallerypro

import gallery.FileOps
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class CopyReloadCallback(private val activity: MainActivity
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(p1: String) = reloadList(p1)

    fun reloadList(it: String) {
        FileOps.scanFiles(activity.applicationContext, arrayOf(it))
        // View updates must run on the UI thread; recyclerAdapter must already be set or this
        // throws.
        activity.runOnUiThread { activity.recyclerAdapter!!.notifyDataSetChanged();
            activity.ReloadTask().execute()}
    }
}
