/*
 * Starts moving an album: remembers a non-null destination, wraps the album as a MediaFile with
 * null path or name as empty, shows refreshing, then copies through the activity with
 * MoveReloadCallback reloading afterwards.
 */
package com.ixvivo.gallerypro

import gallery.Album
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import commons.models.MediaFile
import util.rememberPath

internal class StartMoveCallback(private val album: Album,
                                 private val activity: MainActivity
) : Lambda<Unit>(1), Function1<String?, Unit> {

    override fun invoke(p1: String?) = startMove(p1)

    fun startMove(s: String?) {
        s?.rememberPath()
        val mediaFile = MediaFile(album.path ?: "", album.name ?: "", true)
        activity.swipeLayout?.isRefreshing = true
        // Passes false, unlike StartCopyCallback's true; a null destination becomes an empty
        // string.
        activity.copyDirectoryContents(mediaFile, s ?: "", false, MoveReloadCallback(activity) as (Any?) -> Any?)
    }
}
