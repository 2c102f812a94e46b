/*
 * Routes each of the six item actions the dialog reports to the MainActivity method with the same
 * role, always for the album fixed at construction; the listener keeps no other state.
 */
package com.ixvivo.gallerypro

import app.dialog2.ItemActionsDialog
import gallery.Album

internal class AlbumItemActions(private val activity: MainActivity,
                                private val album: Album
) : ItemActionsDialog.ItemActionListener {

    override fun onRename() = activity.renameAlbum(album)
    override fun onCopy() = activity.copyAlbum(album)
    // hide and delete rely on the activity's default for their second argument
    override fun onHide() = activity.hideAlbum(album)
    override fun onDetails() = activity.showDetails(album)
    override fun onDelete() = activity.deleteAlbum(album)
    override fun onMove() = activity.moveAlbum(album)
}
