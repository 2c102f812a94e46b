/*
 * Routes gallery actions from a ThemedActivity to storage, dialogs and other apps. Deletion is a
 * chain: delete decides whether to ask first, showDeleteConfirmation builds the question,
 * prepareDelete wraps each MediaItem as a FileDirItem, deleteItems keeps only writable paths and
 * asks for storage access, deleteItemsNow either moves the files into the recycle bin or goes
 * straight on, and deleteNow removes them after a folder access check. Each step decides whether
 * an item is already in the bin by testing its path against activity.recycleBinPath. The caller's
 * callback passes unchanged down the chain and is not called on the early returns or after the
 * error toasts.
 */
package app.fileops

import commons.DetailStringRes
import res.PluralStringRes
import commons.extensions.getFilenameFromPath
import commons.extensions.needsDocumentAccess
import commons.extensions.showToast
import commons.extensions.showToastText
import helpers.SdkCheck
import java.io.File
import android.content.Intent
import androidx.core.content.FileProvider
import commons.extensions.getMimeType
import commons.extensions.rescanPaths
import extensions.getMediaDao
import android.widget.Toast
import app.dialog3.ConfirmDialog
import app.dialog3.CurrentDirectory
import app.dialog2.PropertiesDialog as InfoDialog
import app.dialog3.RenameDialog
import app.resources2.stripExtension
import commons.models.MediaFile as FileDirItem
import com.ixvivo.gallerypro.ThemedActivity
import actions.ExternalActions
import models.Medium as MediaItem
import extensions.deleteFolderAsync
import extensions.deleteFromRecycleBin
import extensions.config
import extensions.recycleBinPath
import extensions.saveOrRemoveDirectory

/**
 * File operations on gallery items: deleting, moving, renaming, favourites, sharing and details.
 * Feedback is given with toasts.
 */
object FileOperations {

    /**
     * Builds the question from the first item, and the dialog's Yes button hands the same callback
     * to prepareDelete. No does nothing, so a cancelled dialog never calls the callback.
     */
    private fun showDeleteConfirmation(
        activity: ThemedActivity,
        paths: List<MediaItem>,
        callback: (Boolean) -> Unit,
    ) {
        // An empty list would make first() throw, so it returns without calling back.
        if (paths.isEmpty()) return
        val itemsCnt = paths.size
        val path = paths.first().path

        // For a single /sdcard/DCIM/a.jpg this gives "a.jpg" with its quotes; for 3 items the
        // plural delete_items string gets 3 both as the quantity and as the format argument.
        val firstPath =
            if (itemsCnt == 1) ("\"${getFilenameFromPath(path)}\"") else activity.resources.getQuantityString(
                PluralStringRes.delete_items,
                itemsCnt,
                itemsCnt
            )

        // The first item decides whether the selection already lies in the recycle bin
        val skipRecycleBin = path.startsWith(activity.recycleBinPath)

        // The recycle bin wording is used only when the bin is enabled and the items are not in it
        // already; otherwise the plain deletion prompt is used.
        val baseString =
            if (activity.config.isUseRecycleBin && !skipRecycleBin
            ) DetailStringRes.move_to_recycle_bin_confirmation else DetailStringRes.deletion_confirmation

        val question = String.format(activity.resources.getString(baseString), firstPath)

        // When SdkCheck.isAtLeastR() holds and the items are outside the bin, deletion starts
        // without showing the dialog.
        if (SdkCheck.isAtLeastR() && !skipRecycleBin) {
            prepareDelete(activity, paths, callback, skipRecycleBin)
            return
        }

        val action = object : ConfirmDialog.PositiveButton {
            override fun getLabel() = "Yes"
            override fun onClick() {
                prepareDelete(activity, paths, callback, skipRecycleBin)
            }
        }

        val negative = object : ConfirmDialog.NegativeButton {
            override fun getLabel() = "No"
            override fun onClick() {}
        }

        val alBt = arrayListOf<ConfirmDialog.ActionButton>(action, negative)

        ConfirmDialog("Delete", question, activity, alBt, app.dialog3.ThemedBottomSheet.Options().withTitle("Delete")).show(activity.supportFragmentManager, null)
    }

    /**
     * Keeps the input order, carries each item's path and name over, and passes skipRecycleBin
     * through untouched.
     */
    private fun prepareDelete(
        activity: ThemedActivity,
        paths: List<MediaItem>,
        callback: (Boolean) -> Unit,
        skipRecycleBin: Boolean,
    ) {
        if (paths.isEmpty()) return

        val fileDirItems = ArrayList<FileDirItem>(paths.size)
        paths.forEach { fileDirItems.add(FileDirItem(it.path, it.name)) }
        deleteItems(activity, fileDirItems, callback, skipRecycleBin)
    }

    /**
     * Drops every item that needs document access or whose File is not writable. If none remain,
     * the chain stops without a toast or a callback. Items that skip the bin are deleted at once;
     * otherwise deletion runs in the completion of storage access being requested.
     */
    private fun deleteItems(
        activity: ThemedActivity,
        paths: ArrayList<FileDirItem>,
        callback: (Boolean) -> Unit,
        skipRecycleBin: Boolean,
    ) {
        val pathsToDelete = ArrayList<FileDirItem>()
        val it = paths.iterator()
        while (it.hasNext()) {
            val file = it.next()
            if (needsDocumentAccess(activity, file.path) || !File(file.path).canWrite()) {
                continue
            }

            pathsToDelete.add(file)
        }

        if (pathsToDelete.isEmpty()) {
            return
        }

        if (skipRecycleBin) {
            deleteItemsNow(activity, pathsToDelete, callback)
            return
        }

        val allPaths: MutableList<String> =
            ArrayList<String>(paths.size).apply { paths.forEach { add(it.path) } }

        activity.storageAccess.requestAccess(allPaths) {
            deleteItemsNow(activity, pathsToDelete, callback)
        }
    }

    /**
     * Picks the route by the first path alone. With the bin enabled and that path outside it, the
     * files are moved into the bin before deleteNow runs; otherwise a deleting toast is shown and
     * deleteNow runs directly. A mixed selection follows the first item's route.
     */
    private fun deleteItemsNow(
        activity: ThemedActivity,
        paths: ArrayList<FileDirItem>,
        callback: (Boolean) -> Unit,
    ) {
        if (activity.config.isUseRecycleBin && !paths.first().path.startsWith(activity.recycleBinPath)) {
            val itemCnt = paths.size
            val deletingItems =
                activity.resources.getQuantityString(PluralStringRes.moving_items_into_bin, itemCnt, itemCnt)

            showToastText(activity, deletingItems)

            activity.storageAccess.requestPermissions {
                val physicalPaths = ArrayList<String>(paths.size)
                paths.forEach { physicalPaths.add(it.path) }

                // Only a result equal to true continues; false or null shows the error toast and
                // leaves the callback uncalled.
                activity.moveToRecycleBinAsync(physicalPaths) { success ->
                    if (success == true) {
                        deleteNow(
                            activity = activity,
                            paths = paths,
                            callback = callback
                        )
                    } else {
                        showToast(activity, DetailStringRes.unknown_error_occurred)
                    }
                }
            }

        } else {
            val itemCnt = paths.size
            val deletingItems =
                activity.resources.getQuantityString(PluralStringRes.deleting_items, itemCnt, itemCnt)

            showToastText(activity, deletingItems)

            deleteNow(
                activity = activity,
                paths = paths,
                callback = callback
            )
        }
    }

    private fun deleteNow(
        activity: ThemedActivity,
        paths: ArrayList<FileDirItem>,
        callback: (Boolean) -> Unit,
    ) {
        // Deletion waits for the folder access check. If permission is refused, a toast is shown and the
        // callback is not called.
        activity.requestFolderAccess(paths.first().path) { granted: Boolean ->
            if (granted) {
                SdkCheck.runInBackground {
                    // The setting is read once, so every item in this run is judged by the same
                    // value.
                    val isRecycleBinEnabled = activity.config.isUseRecycleBin
                    // Only items inside the recycle bin are removed, unless the recycle bin is disabled
                    paths.forEach {
                        if (it.path.startsWith(activity.recycleBinPath) || !isRecycleBinEnabled) {
                            activity.deleteFromRecycleBin(it.path)
                        }
                    }
                    // Then the files leave the disk (the bin keeps its copies); the callback gets
                    // true once they are gone.
                    activity.deleteFilesInternal(paths, false) { callback.invoke(true) }
                }
            } else {
                showToast(activity, DetailStringRes.unknown_error_occurred)
            }
        }
    }

    /**
     * Public entry for deletion. For example, with neither skip setting on, no SD card path and
     * skipRecycleBin true, the dialog is shown; with skipRecycleBin false on R or later, deletion
     * starts at once. On the dialog route, showDeleteConfirmation works out its own skip flag from
     * the first path instead of using the one passed in.
     */
    fun delete(
        themedActivity: ThemedActivity,
        paths: List<MediaItem>,
        skipRecycleBin: Boolean,
        onRefresh: (Boolean) -> Unit,
    ) {
        // The confirmation dialog is skipped by these settings, or on scoped storage outside the recycle bin
        if (themedActivity.config.isSkipDeleteConfirmation || themedActivity.config.isTempSkipDeleteConfirmation || themedActivity.config.sdCardPath.isNotEmpty() ||
            (SdkCheck.isAtLeastR() && !skipRecycleBin)
        ) {
            prepareDelete(
                activity = themedActivity,
                paths = paths,
                callback = onRefresh,
                skipRecycleBin = skipRecycleBin
            )
        } else {
            showDeleteConfirmation(
                activity = themedActivity,
                paths = paths,
                callback = onRefresh
            )
        }
    }

    /**
     * ExternalActions creates the file inside the completion that requestAccess is given for this
     * single path.
     */
    fun createFile(themedActivity: ThemedActivity, path: String) {
        themedActivity.storageAccess.requestAccess(listOf(path)) {
            ExternalActions.createFile(themedActivity, path)
        }
    }

    /**
     * With move false, paths inside the recycle bin are filtered out and the
     * moving_recycle_bin_items_disabled toast is shown; with move true, every path passes. For
     * example, move false with a binned item and /sdcard/a.jpg leaves only a.jpg and shows the
     * toast. copyMoveFiles takes the first file's parent as the source folder for all of them and
     * gets !move as its copy flag.
     */
    fun moveItems(themedActivity: ThemedActivity, move: Boolean, paths: List<String>, onRefresh: (Boolean) -> Unit) {
        val filesDirPath = themedActivity.recycleBinPath
        val files = paths
            .asSequence()
            .filter { move || !it.startsWith(filesDirPath) }
            .map { FileDirItem(it, getFilenameFromPath(it)) }
            .toMutableList() as ArrayList<FileDirItem>

        if (!move && paths.any { it.startsWith(filesDirPath) }) {
            val cantMoveRecycleBinItemsResId = DetailStringRes.moving_recycle_bin_items_disabled
            showToast(themedActivity, cantMoveRecycleBinItemsResId, Toast.LENGTH_LONG)
        }

        // If nothing is left after filtering, no picker opens and onRefresh is not called.
        if (files.isEmpty()) {
            return
        }

        // The picked folder gets the files through copyMoveFiles, which asks on a name clash; the
        // rest runs once they are there.
        themedActivity.trashFiles(files, move) { picked ->
            themedActivity.copyMoveFiles(files, files.first().parentPath, picked as String, !move, true, false) { destination ->
            destination as String

            val applicationContext = themedActivity.applicationContext
            applicationContext.deleteFolderAsync(destination)
            applicationContext.deleteFolderAsync(files.first().parentPath)

            // Each destination path is the destination, then "/", then the item's name.
            val destinationPaths = ArrayList<String>(files.map { "$destination/${it.name}" })
            // The rescan runs in requestAccess's completion, while onRefresh below is called right
            // after requestAccess returns rather than from inside that completion.
            themedActivity.storageAccess.requestAccess(destinationPaths) {
                rescanPaths(themedActivity, destinationPaths)
            }

            onRefresh.invoke(true)
            }
        }
    }

    fun openFolder(themedActivity: ThemedActivity, path: String) {
        themedActivity.openEditor(path)
    }

    fun openFile(themedActivity: ThemedActivity, path: String) {
        ExternalActions.openFile(themedActivity, path, true)
    }

    fun openWithApp(themedActivity: ThemedActivity, path: String) {
        ExternalActions.openWithApp(themedActivity, path)
    }

    fun copyItems(themedActivity: ThemedActivity, paths: List<String>) {
        // The paths are copied into a new list before processInBackground gets them, so later
        // changes to the caller's list do not reach it.
        val list = ArrayList<String>()
        list.addAll(paths)
        themedActivity.processInBackground(list) {
            // dismissCallback is called with true only if it is set; a null callback is skipped.
            themedActivity.dismissCallback?.let { callback ->
                callback(true)
            }
        }
    }

    /**
     * Saves or removes each path with saveOrRemoveDirectory on the background runner, in list
     * order, and then calls onRefresh with false.
     */
    fun toggleFavorite(
        themedActivity: ThemedActivity,
        paths: List<String>,
        actionFavourite: Boolean,
        onRefresh: (Boolean) -> Unit,
    ) {
        SdkCheck.runInBackground {
            paths.forEach {
                themedActivity.saveOrRemoveDirectory(it, actionFavourite)
            }

            onRefresh.invoke(false)
        }

        // The toast is shown at once without waiting for the background work; actionFavourite true
        // gives "Added from favorite..".
        val message = (if (actionFavourite) "Added" else "Removed") + " from favorite.."
        showToastText(themedActivity, message)
    }

    fun shareItems(
        themedActivity: ThemedActivity,
        paths: List<String>,
    ) {
        ExternalActions.shareFiles(themedActivity, paths.toCollection(ArrayList<String>()))
    }

    fun showInfo(themedActivity: ThemedActivity, path: String) {
        val infoDialog = InfoDialog(themedActivity, path)
        infoDialog.show(themedActivity.supportFragmentManager, "infoDialog")
    }

    fun rename(
        themedActivity: ThemedActivity,
        listOfNames: List<String>,
        medium: MediaItem,
        onRefresh: (Boolean) -> Unit,
    ) {
        // The dialog is built only inside requestPermissions' completion. It gets the medium's
        // name with stripExtension applied, its path in both path slots, and false, while
        // listOfNames and onRefresh pass through.
        themedActivity.storageAccess.requestPermissions {
            val renameDialog =
                RenameDialog(
                    themedActivity,
                    listOfNames,
                    CurrentDirectory(medium.name.stripExtension(), medium.path, medium.path, false),
                    onRefresh
                )
            renameDialog.show(themedActivity.supportFragmentManager, "renameDialog")
        }
    }

    // Puts the recycle bin's files back where they were deleted from and clears their bin mark.
    fun restoreItems(themedActivity: ThemedActivity, paths: List<String>) {
        val binPath = themedActivity.recycleBinPath
        SdkCheck.runInBackground {
            paths.filter { it.startsWith(binPath) }.forEach {
                // The bin path is a prefix in front of the item's former absolute path: with bin
                // B, B/sdcard/DCIM/a.jpg goes back to /sdcard/DCIM/a.jpg, and mkdirs recreates its
                // folder first.
                val original = it.removePrefix(binPath)
                File(original).parentFile?.mkdirs()
                // Because && binds tighter than ||, the copy with overwrite and the delete of the
                // bin file are tried only if renameTo fails. The row is updated only when one of
                // the two ways succeeds.
                if (File(it).renameTo(File(original)) || File(it).copyTo(File(original), true).exists() && File(it).delete()) {
                    // The row is looked up by the restored path and given 0L and "recycle_bin"
                    // followed by that path, e.g. "recycle_bin/sdcard/DCIM/a.jpg".
                    themedActivity.getMediaDao().updateDeleted(original, 0L, "recycle_bin$original")
                }
            }
            // Runs after every path has been handled, back on the UI thread, even when some items
            // were not moved.
            themedActivity.runOnUiThread { themedActivity.dismissCallback?.invoke(true) }
        }
    }

    // Offers the image to the apps that take it as wallpaper or contact photo.
    fun setAs(themedActivity: ThemedActivity, path: String) {
        // getUriForFile throws IllegalArgumentException unless this authority matches a
        // FileProvider the app declares and the file lies in one of its configured roots.
        val uri = FileProvider.getUriForFile(themedActivity, "ixvivo.gallery.photogllery.provider", File(path))
        // The read grant lets the app that is picked open the content URI. The type comes from
        // getMimeType on the path.
        val intent = Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(uri, getMimeType(path))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        themedActivity.startActivity(Intent.createChooser(intent, "Set as"))
    }
}
