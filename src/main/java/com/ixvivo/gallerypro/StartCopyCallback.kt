/*
 * Receives the chosen destination folder and copies the album's contents there, showing the main
 * screen's refresh spinner and handing the reload to CopyReloadCallback.
 */
package com.ixvivo.gallerypro

import gallery.Album
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import commons.models.MediaFile
import util.rememberPath

internal class StartCopyCallback(private val album: Album,
                                   private val activity: MainActivity
) : Lambda<Unit>(1), Function1<String?, Unit> {

    override fun invoke(p1: String?) = startCopy(p1)

    fun startCopy(s: String?) {
        // Only a non-null path is remembered.
        s?.rememberPath()
        val mediaFile = MediaFile(album.path ?: "", album.name ?: "", true)
        // This is skipped quietly when the main screen has no swipe layout.
        activity.swipeLayout?.isRefreshing = true
        // A null destination is passed as an empty string; true here, unlike StartMoveCallback's
        // false.
        activity.copyDirectoryContents(mediaFile, s ?: "", true, CopyReloadCallback(activity) as (Any?) -> Any?)
    }
}
