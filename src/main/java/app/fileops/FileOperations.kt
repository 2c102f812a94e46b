package app.fileops

import res.DetailStringRes
import res.PluralStringRes
import extensions.DialogUtils
import extensions.PathUtils
import extensions.StorageAccessUtils
import extensions.ToastUtils
import helpers.SdkCheck
import android.widget.Toast
import app.dialog3.ConfirmDialog
import app.dialog3.CurrentDirectory
import app.dialog3.InfoDialog
import app.dialog3.RenameDialog
import app.resources2.stripExtension
import com.simplemobiletools.commons.models.FileDirItem
import com.ixvivo.gallerypro.ThemedActivity
import actions.ExternalActions
import models.MediaItem
import unnamed.deleteFolderAsync
import unnamed.deleteFromRecycleBin
import unnamed.getConfig
import unnamed.getFilesDirPath
import unnamed.saveOrRemoveDirectory

/**
 * File operations on gallery items: deleting, moving, renaming, favourites, sharing and details.
 * Feedback is given with toasts.
 */
object FileOperations {

    private fun showDeleteConfirmation(
        activity: ThemedActivity,
        paths: List<MediaItem>,
        callback: (Boolean) -> Unit,
    ) {
        // An empty selection does nothing: no dialog opens and the callback is never called.
        if (paths.isEmpty()) return
        val itemsCnt = paths.size
        val path = paths.first().path

        // One item shows its file name in quotes. Several items show a plural count instead, so
        // three items use the quantity string for 3.
        val firstPath =
            if (itemsCnt == 1) ("\"${PathUtils.getFilename(path)}\"") else activity.resources.getQuantityString(
                PluralStringRes.delete_items,
                itemsCnt,
                itemsCnt
            )

        // The first item decides whether the selection already lies in the recycle bin
        val skipRecycleBin = path.startsWith(activity.getFilesDirPath)

        // The "move to recycle bin" wording is used only when the bin is enabled and the items are
        // not already in it. Otherwise the permanent-deletion wording is used.
        val baseString =
            if (activity.getConfig().isRecycleBinEnabled && !skipRecycleBin
            ) DetailStringRes.move_to_recycle_bin_confirmation else DetailStringRes.deletion_confirmation

        // firstPath fills the placeholder of the chosen resource string.
        val question = String.format(activity.resources.getString(baseString), firstPath)

        // On scoped storage, items outside the recycle bin skip this dialog and go straight to
        // deletion. This matches the check in delete.
        if (SdkCheck.isScopedStorage() && !skipRecycleBin) {
            prepareDelete(activity, paths, callback, skipRecycleBin)
            return
        }

        val action = object : ConfirmDialog.PositiveButton {
            override val label = "Yes"
            override fun onClick() {
                prepareDelete(activity, paths, callback, skipRecycleBin)
            }
        }

        val negative = object : ConfirmDialog.NegativeButton {
            override val label = "No"
            override fun onClick() {}
        }

        val alBt = arrayListOf<ConfirmDialog.ActionButton>(action, negative)

        // Choosing "No" only closes the dialog, so the callback is not called.
        ConfirmDialog("Delete", question, activity, alBt).show(activity.supportFragmentManager, null)
    }

    private fun prepareDelete(
        activity: ThemedActivity,
        paths: List<MediaItem>,
        callback: (Boolean) -> Unit,
        skipRecycleBin: Boolean,
    ) {
        if (paths.isEmpty()) return

        // Converts each item to a FileDirItem, keeping the selection order.
        val fileDirItems = ArrayList<FileDirItem>(paths.size)
        paths.forEach { fileDirItems.add(FileDirItem(it.path, it.name)) }
        deleteItems(activity, fileDirItems, callback, skipRecycleBin)
    }

    private fun deleteItems(
        activity: ThemedActivity,
        paths: ArrayList<FileDirItem>,
        callback: (Boolean) -> Unit,
        skipRecycleBin: Boolean,
    ) {
        // Only items that pass this check are deleted. If none pass, the method returns and the
        // callback is never invoked.
        val pathsToDelete = ArrayList<FileDirItem>()
        val it = paths.iterator()
        while (it.hasNext()) {
            val file = it.next()
            if (StorageAccessUtils.hasStorageAccess(activity, file.j()) || !PathUtils.canWrite(file.j())) {
                continue
            }

            pathsToDelete.add(file)
        }

        if (pathsToDelete.isEmpty()) {
            return
        }

        // Items already in the recycle bin are deleted at once, with no path refresh first.
        if (skipRecycleBin) {
            deleteItemsNow(activity, pathsToDelete, callback)
            return
        }

        // The refresh covers every selected path, including those left out of pathsToDelete.
        val allPaths: MutableList<String> =
            ArrayList<String>(paths.size).apply { paths.forEach { add(it.j()) } }

        activity.refreshHelper.refreshPaths(paths = allPaths) {
            deleteItemsNow(activity, pathsToDelete, callback)
        }
    }

    private fun deleteItemsNow(
        activity: ThemedActivity,
        paths: ArrayList<FileDirItem>,
        callback: (Boolean) -> Unit,
    ) {
        // Only the first item's path decides between moving to the bin and deleting. A mixed
        // selection therefore follows its first item.
        if (activity.getConfig().isRecycleBinEnabled && !paths.first().j().startsWith(activity.getFilesDirPath)) {
            val itemCnt = paths.size
            val deletingItems =
                activity.resources.getQuantityString(PluralStringRes.moving_items_into_bin, itemCnt, itemCnt)

            ToastUtils.showToast(activity, deletingItems)

            activity.refreshHelper.runRefresh {
                val physicalPaths = ArrayList<String>(paths.size)
                paths.forEach { physicalPaths.add(it.j()) }

                // deleteNow runs only after a successful move. On failure a toast is shown and the
                // callback is not called.
                activity.moveToRecycleBinAsync(paths = physicalPaths) { success: Boolean ->
                    if (success) {
                        deleteNow(
                            activity = activity,
                            paths = paths,
                            callback = callback
                        )
                    } else {
                        ToastUtils.showToast(activity, DetailStringRes.unknown_error_occurred)
                    }
                }
            }

        } else {
            val itemCnt = paths.size
            val deletingItems =
                activity.resources.getQuantityString(PluralStringRes.deleting_items, itemCnt, itemCnt)

            ToastUtils.showToast(activity, deletingItems)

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
        // Deletion waits for handlePermission. If permission is refused, a toast is shown and the
        // callback is not called.
        activity.handlePermission(paths) { granted: Boolean ->
            if (granted) {
                SdkCheck.runAsync {
                    val isRecycleBinEnabled = activity.getConfig().isRecycleBinEnabled
                    // Only items inside the recycle bin are removed, unless the recycle bin is disabled
                    paths.forEach {
                        if (it.j().startsWith(activity.getFilesDirPath) || !isRecycleBinEnabled) {
                            activity.deleteFromRecycleBin(it.j())
                        }
                    }
                    // The callback is called from inside the runAsync block, always with true,
                    // after every path has been checked.
                    callback.invoke(true)
                }
            } else {
                ToastUtils.showToast(activity, DetailStringRes.unknown_error_occurred)
            }
        }
    }

    fun delete(
        themedActivity: ThemedActivity,
        paths: List<MediaItem>,
        skipRecycleBin: Boolean,
        onRefresh: (Boolean) -> Unit,
    ) {
        // The confirmation dialog is skipped by these settings, or on scoped storage outside the recycle bin
        if (themedActivity.getConfig().getIsSkipDeleteConfirmation() || themedActivity.getConfig().isUsingSdCard ||
            (SdkCheck.isScopedStorage() && !skipRecycleBin)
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

    fun createFile(themedActivity: ThemedActivity, path: String) {
        // The path is refreshed before the file is created.
        themedActivity.refreshHelper.refreshPaths(listOf(path)) {
            ExternalActions.createFile(themedActivity, path)
        }
    }

    fun moveItems(themedActivity: ThemedActivity, move: Boolean, paths: List<String>, onRefresh: (Boolean) -> Unit) {
        val filesDirPath = themedActivity.getFilesDirPath
        // When copying (move is false), recycle-bin items are dropped; a move keeps them all. The
        // cast holds because Sequence.toMutableList builds an ArrayList.
        val files = paths
            .asSequence()
            .filter { move || !it.startsWith(filesDirPath) }
            .map { FileDirItem(it, PathUtils.getFilename(it)) }
            .toMutableList() as ArrayList<FileDirItem>

        // This warning appears whenever any item was dropped. The remaining items are still
        // processed.
        if (!move && paths.any { it.startsWith(filesDirPath) }) {
            val cantMoveRecycleBinItemsResId = DetailStringRes.moving_recycle_bin_items_disabled
            ToastUtils.showToast(themedActivity, cantMoveRecycleBinItemsResId, Toast.LENGTH_LONG)
        }

        if (files.isEmpty()) {
            return
        }

        themedActivity.trashFiles(files, move) { destination: String ->
            themedActivity.getConfig().talkBackTextView = ""

            val applicationContext = themedActivity.applicationContext
            applicationContext.deleteFolderAsync(destination)
            // The source folder comes from the first file only.
            applicationContext.deleteFolderAsync(files.first().i())

            // Each destination path is the destination, then "/", then the item's h() value.
            val destinationPaths = ArrayList<String>(files.map { "$destination/${it.h()}" })
            DialogUtils.requestAccess(themedActivity, destinationPaths) {
                themedActivity.refreshItems(destinationPaths, false)
            }

            // onRefresh fires before moveFilesAsync starts, so listeners refresh before the files
            // are moved.
            onRefresh.invoke(true)

            themedActivity.moveFilesAsync(files, destination)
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
        val list = ArrayList<String>()
        list.addAll(paths)
        themedActivity.processInBackground(list) {
            // The dismiss callback is invoked only when one is set.
            themedActivity.dismissCallback?.let { callback ->
                callback(true)
            }
        }
    }

    fun toggleFavorite(
        themedActivity: ThemedActivity,
        paths: List<String>,
        actionFavourite: Boolean,
        onRefresh: (Boolean) -> Unit,
    ) {
        // Favourite changes run in runAsync, and onRefresh then gets false. The toast below is
        // shown straight away, without waiting for them.
        SdkCheck.runAsync {
            paths.forEach {
                themedActivity.saveOrRemoveDirectory(it, actionFavourite)
            }

            onRefresh.invoke(false)
        }

        val message = (if (actionFavourite) "Added" else "Removed") + " from favorite.."
        ToastUtils.showToast(themedActivity, message)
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
        inputeName: MediaItem,
        onRefresh: (Boolean) -> Unit,
    ) {
        themedActivity.refreshHelper.runRefresh {
            // The name is passed without its extension, and the item's path fills both path
            // arguments.
            val renameDialog =
                RenameDialog(
                    themedActivity,
                    listOfNames,
                    CurrentDirectory(inputeName.name.stripExtension, inputeName.path, inputeName.path, false),
                    onRefresh
                )
            renameDialog.show(themedActivity.supportFragmentManager, "renameDialog")
        }
    }
}
