/*
 * Callback objects carry ThemedActivity's rename, hide, delete, date-fix, copy and move work
 * across the points where it waits: a granted access request, a user's conflict choice, or the
 * media scanner finishing. Each holds the state it needs as fields and is handed to an activity or
 * commons helper that invokes it later. Conflict choices collect in a map, built one item at a
 * time by ConflictResolutionCallback and read through resolutionFor by the copy and move
 * callbacks. File work runs in the background and reports back on the UI thread, except where
 * noted.
 */
package com.ixvivo.gallerypro

import android.media.ExifInterface
import commons.DetailStringRes
import commons.extensions.deleteFromMediaStore
import commons.extensions.getConfig
import commons.extensions.getDocumentFile
import commons.extensions.rescanPaths
import commons.extensions.scanPathRecursively
import commons.extensions.showToast
import commons.extensions.updateInMediaStore
import commons.helpers.runInBackground
import commons.models.MediaFile
import sheets.ProgressBottomSheet
import extensions.deleteMediaByPath
import extensions.renameInDatabase
import java.io.File
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.internal.Ref

// The steps of ThemedActivity's file operations that run after an access check, a dialog or a
// rescan. Conflict codes (FileConflictDialog): 1 skip, 2 overwrite, 3 merge, 4 keep both.

/** The resolution chosen for target path; "" holds an apply-to-all choice. Unknown: skip. */
internal fun resolutionFor(resolutions: Map<*, *>, path: String): Int =
    (resolutions[""] ?: resolutions[path]) as? Int ?: 1

/** After a dot-prefix rename: the caller learns the item's path, new on success, old otherwise. */
class ToggleHiddenCallback(private val callback: Function1<Any?, Any?>?, private val newPath: String, private val activity: ThemedActivity, private val oldPath: String) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        callback?.invoke(if (success) newPath else oldPath)
    }
}

/** A folder renamed by moving its media: the new folder is scanned. */
class RenamedDirectoryCallback(private val activity: ThemedActivity) : (String) -> Unit {
    override fun invoke(destination: String) {
        scanPathRecursively(activity, destination)
    }
}

/** Renames one file once write access is granted, then updates the media store and the caller. */
class RenameAccessCallback(private val oldFile: File, private val newPath: String, private val activity: ThemedActivity, private val callback: Function1<Any?, Any?>?) : () -> Unit {
    override fun invoke() {
        // renameTo reports failure as false rather than an exception, so a failed rename skips the
        // media store update and rescan, and the caller just gets false.
        val renamed = oldFile.renameTo(File(newPath))
        if (renamed) {
            updateInMediaStore(activity, oldFile.path, newPath)
            // Both paths are rescanned so the scanner drops the old entry and adds the new one.
            // Once that is done, RenameRescanCallback moves the app's own record.
            rescanPaths(activity, listOf(oldFile.path, newPath), RenameRescanCallback(activity, newPath, oldFile.path))
        }
        // The caller hears the result on the UI thread whether or not the rename worked.
        activity.runOnUiThread { callback?.invoke(renamed) }
    }
}

/** After a rename's rescan: the app's database follows the file to its new path. */
class RenameRescanCallback(private val activity: ThemedActivity, private val newPath: String, private val oldPath: String) : () -> Unit {
    override fun invoke() {
        // The database write always runs on a background thread, and nothing reports when it ends.
        runInBackground { activity.renameInDatabase(oldPath, newPath) }
    }
}

/** Has the media scanner look at the paths again, then runs callback on the UI thread. */
class ProcessPathsTask(private val paths: ArrayList<*>, private val activity: ThemedActivity, private val callback: Function0<*>) : () -> Unit {
    override fun invoke() {
        // Elements become strings through toString, so the list may hold any objects whose string
        // form is a path.
        rescanPaths(activity, paths.map { it.toString() }) { activity.runOnUiThread { callback.invoke() } }
    }
}

/**
 * Sets each file's date from its EXIF "date taken", batchSize files at a time; the fixed paths are
 * rescanned at the end and callback runs on the UI thread.
 */
class FixDateTakenTask(
    private val paths: ArrayList<*>, private val activity: ThemedActivity, private val batch: ArrayList<Any?>, private val batchSize: Int,
    private val didUpdate: Ref.BooleanRef, private val isFromBatch: Boolean, private val fixedPaths: ArrayList<Any?>,
    private val showToasts: Boolean, private val callback: Function0<*>?
) : () -> Unit {
    override fun invoke() {
        // EXIF date strings use colons in the date part too. Locale.US keeps parsing independent
        // of the device's language.
        val format = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)
        for (item in paths) {
            val path = item.toString()
            // Every path joins the batch, fixed or not, and the batch is emptied each time it
            // reaches batchSize. With batchSize 10 and 25 paths, it ends holding 5.
            batch.add(path)
            try {
                // The original capture time is preferred, and the plain date-time tag is the
                // fallback; the file's EXIF is read a second time only for that fallback.
                val text = ExifInterface(path).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
                    ?: ExifInterface(path).getAttribute(ExifInterface.TAG_DATETIME)
                val taken = text?.let { format.parse(it)?.time }
                // A missing tag, an unparsable string or a refused setLastModified leaves the file
                // out of fixedPaths. Any exception is swallowed the same way, so one bad file
                // never stops the loop.
                if (taken != null && File(path).setLastModified(taken)) {
                    fixedPaths.add(path)
                    didUpdate.element = true
                }
            } catch (ignored: Exception) {
            }
            if (batch.size >= batchSize) batch.clear()
        }
        // Only files whose date changed are rescanned, and the callback runs from the rescan's
        // completion.
        rescanPaths(activity, fixedPaths.map { it.toString() }) {
            activity.runOnUiThread {
                // Batch callers get no toast here. didUpdate is a shared flag, so a success
                // recorded earlier through the same Ref also counts as success.
                if (showToasts && !isFromBatch) {
                    showToast(activity, if (didUpdate.element) R.string.dates_fixed_successfully else DetailStringRes.unknown_error_occurred)
                }
                callback?.invoke()
            }
        }
    }
}

/** Once access is granted: deletes every file, then tells callback (UI thread) whether all went. */
class DeleteAccessCallback(private val files: List<*>, private val activity: ThemedActivity, private val allowDeleteFolder: Boolean, private val hasProblem: Ref.BooleanRef, private val callback: Function1<Any?, Any?>?) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // When access is denied, nothing is touched and the caller hears false.
        if (!granted) {
            activity.runOnUiThread { callback?.invoke(false) }
            return
        }
        for (item in files) {
            val path = (item as MediaFile).path
            val file = File(path)
            // A file already gone counts as deleted. A folder is removed with everything in it
            // only when allowDeleteFolder is set; otherwise it counts as a failure.
            val deleted = when {
                !file.exists() -> true
                file.isDirectory && !allowDeleteFolder -> false
                file.isDirectory -> file.deleteRecursively()
                else -> file.delete() || getDocumentFile(activity, path)?.delete() == true
            }
            // Only deleted paths leave the media store. Any failure sets the shared flag, which
            // nothing here clears, so a failure recorded earlier in hasProblem also makes the
            // result false.
            if (deleted) deleteFromMediaStore(activity, path) else hasProblem.element = true
        }
        activity.runOnUiThread { callback?.invoke(!hasProblem.element) }
    }
}

/** After one file's deletion: its database row goes too when asked, then the caller is told. */
class TryDeleteCallback(private val deleteFromDatabase: Boolean, private val callback: Function1<Any?, Any?>?, private val activity: ThemedActivity, private val item: MediaFile) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // With database removal, the caller waits for the row to go and then hears true on the UI
        // thread. Otherwise it hears the result at once, on whatever thread called this.
        if (success && deleteFromDatabase) {
            runInBackground {
                activity.deleteMediaByPath(item.path)
                activity.runOnUiThread { callback?.invoke(true) }
            }
        } else {
            callback?.invoke(success)
        }
    }
}

/**
 * A move within one volume once conflicts are resolved: each item is renamed into destination
 * (skipped, replaced or given a free name as chosen), then the moved files are rescanned and the
 * copy-move listener told.
 */
class CopyConflictsResolvedCallback(private val activity: ThemedActivity, private val items: ArrayList<*>, private val destination: String, private val total: Ref.IntRef) : (LinkedHashMap<*, *>) -> Unit {
    override fun invoke(resolutions: LinkedHashMap<*, *>) {
        runInBackground {
            val moved = ArrayList<String>()
            for (item in items) {
                val source = item as MediaFile
                var target = File(destination, source.name)
                // Only existing targets consult the resolution; all other items move straight
                // away.
                if (target.exists()) {
                    // Overwrite and merge both fall to the else branch and delete the existing
                    // target. Keep-both renames to a fresh name from createUniqueFile.
                    when (resolutionFor(resolutions, target.absolutePath)) {
                        // A skip lowers total, so skipped items do not count against completeness
                        // below.
                        1 -> { total.element--; continue }
                        4 -> target = activity.createUniqueFile(target)
                        else -> target.delete()
                    }
                }
                // The exists check stops a move onto a target the delete could not remove, such as
                // a folder that still has contents. An item whose rename fails is simply left out
                // of moved.
                if (!target.exists() && File(source.path).renameTo(target)) {
                    // Unless the setting keeps old times, a moved file gets the current time as
                    // its modified date.
                    if (!getConfig(activity).keepLastModified) target.setLastModified(System.currentTimeMillis())
                    moved.add(target.absolutePath)
                    deleteFromMediaStore(activity, source.path)
                }
            }
            rescanPaths(activity, moved) {
                // The false argument marks a move. If total starts at 5 and one item is skipped,
                // it drops to 4: four renames report complete, while three do not.
                activity.runOnUiThread { activity.copyMoveListener.onComplete(false, moved.size >= total.element, destination) }
            }
        }
    }
}

/** Once the source may be read: the copy or move starts, or the listener hears it failed. */
class CopySourceAccessCallback(private val activity: ThemedActivity, private val items: ArrayList<*>, private val destination: String, private val isCopy: Boolean, private val photoVideoOnly: Boolean, private val copyHidden: Boolean) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // When access is denied, the whole operation ends with onFailed and nothing is copied.
        if (granted) activity.startCopyMove(items, destination, isCopy, photoVideoOnly, copyHidden, true) else activity.copyMoveListener.onFailed()
    }
}

/** Once the source folder may be written: the picked folder goes to the caller. */
class FolderPickAccessCallback(private val activity: ThemedActivity, private val items: ArrayList<*>, private val parentPath: String, private val selectedPath: String, private val isTrashing: Boolean, private val callback: Function1<Any?, Any?>) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        when {
            !granted -> showToast(activity, DetailStringRes.invalid_destination)
            // Trailing slashes are dropped before comparing, so /a/b/ and /a/b count as the same
            // folder and nothing is handed on.
            selectedPath.trimEnd('/') == parentPath.trimEnd('/') -> showToast(activity, DetailStringRes.source_and_destination_same)
            else -> callback.invoke(selectedPath)
        }
    }
}

/** Once every file may be written: the user picks the folder they go to. */
class TrashAccessCallback(private val items: ArrayList<*>, private val activity: ThemedActivity, private val isTrashing: Boolean, private val callback: Function1<Any?, Any?>) : () -> Unit {
    override fun invoke() {
        // Posted to the UI thread, so this callback can be invoked from a background thread.
        activity.runOnUiThread { ThemedActivity.chooseFolder(items, activity, isTrashing, callback) }
    }
}

/**
 * Copies or moves the files into destination once conflicts are resolved, under a progress sheet:
 * folders with what they hold (photos and videos only, dot-files only with copyHidden when asked),
 * a move deleting each source that arrived. The listener hears whether everything made it.
 */
class CopyMoveConflictsCallback(
    private val isEditorCopy: Boolean, private val activity: ThemedActivity, private val copyOperation: Boolean, private val files: ArrayList<*>,
    private val destination: String, private val photoVideoOnly: Boolean, private val copyHidden: Boolean
) : (LinkedHashMap<*, *>) -> Unit {
    /**
     * Collects every file actually written across the recursive copy calls, for one rescan at the
     * end. It is never cleared between calls.
     */
    private val written = ArrayList<String>()

    override fun invoke(resolutions: LinkedHashMap<*, *>) {
        val sheet = ProgressBottomSheet(if (copyOperation) "Copying…" else "Moving…")
        activity.setBottomSheetView(sheet)
        // DialogFragment.show throws once state is saved, so the sheet is skipped then while the
        // work still runs.
        if (!activity.isFinishing && !activity.supportFragmentManager.isStateSaved) sheet.show(activity.supportFragmentManager, "progress")
        runInBackground {
            var all = true
            for (item in files) {
                val source = File((item as MediaFile).path)
                var target = File(destination, source.name)
                if (target.exists()) {
                    // Merge has no case and falls through: the copy goes into the existing target,
                    // joining folders, and copyTo overwrites same-named files.
                    when (resolutionFor(resolutions, target.absolutePath)) {
                        1 -> continue
                        // If an overwrite cannot clear the old target, that item stays uncopied
                        // and the run is marked incomplete.
                        2 -> if (!target.deleteRecursively()) { all = false; continue }
                        4 -> target = activity.createUniqueFile(target)
                    }
                }
                if (!copy(source, target)) all = false
            }
            rescanPaths(activity, written) {
                activity.runOnUiThread { activity.copyMoveListener.onComplete(copyOperation, all, destination) }
            }
        }
    }

    /**
     * Dot-names pass only with copyHidden. With photoVideoOnly, folders always pass so the walk
     * can reach the media inside them.
     */
    private fun wanted(file: File): Boolean = (copyHidden || !file.name.startsWith('.')) &&
        (!photoVideoOnly || file.isDirectory || commons.extensions.isImage(file) || commons.extensions.isVideo(file) || commons.extensions.isGif(file))

    private fun copy(source: File, target: File): Boolean {
        if (source.isDirectory) {
            // Its result is not checked; mkdirs returns false for an existing folder, which is the
            // merge case.
            target.mkdirs()
            var ok = true
            // listFiles gives null for an unreadable folder, which then counts as copied with
            // nothing in it.
            source.listFiles()?.filter { wanted(it) }?.forEach { if (!copy(it, File(target, it.name))) ok = false }
            // A move removes the source folder only after every child made it. File.delete removes
            // only empty folders, so a folder still holding filtered-out files stays.
            if (ok && !copyOperation) source.delete()
            return ok
        }
        // A file filtered out is not an error and does not make the run incomplete.
        if (!wanted(source)) return true
        return try {
            source.copyTo(target, true)
            // Times carry over when either the activity or the setting asks for it; otherwise the
            // copy keeps the time it was written.
            if (activity.preserveTimestamps || getConfig(activity).keepLastModified) target.setLastModified(source.lastModified())
            written.add(target.absolutePath)
            if (!copyOperation) {
                // A move deletes the source and its media store entry only after the copy
                // succeeded; any exception above makes this file count as failed.
                source.delete()
                deleteFromMediaStore(activity, source.path)
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}

/** The picked resolution of one conflict; apply-to-all ends the walk with that choice for all. */
class ConflictResolutionCallback(
    private val resolutions: LinkedHashMap<Any?, Any?>, private val activity: ThemedActivity, private val files: ArrayList<*>, private val destination: String,
    private val callback: Function1<Any?, Any?>, private val item: MediaFile, private val index: Int
) : (Int, Boolean) -> Unit {
    override fun invoke(resolution: Int, applyToAll: Boolean) {
        if (applyToAll) {
            // Apply-to-all drops any per-item choices, and the "" key then overrides every lookup
            // in resolutionFor. The walk ends, and the map goes straight to the callback.
            resolutions.clear()
            resolutions[""] = resolution
            callback.invoke(resolutions)
        } else {
            resolutions[item.path] = resolution
            // Otherwise the choice is stored under the item's path, and the walk goes on with the
            // next file.
            activity.resolveConflicts(files, destination, index + 1, resolutions, callback)
        }
    }
}

/** Moves the items into destination, by rename or else copy and delete, then rescans. */
class MoveFilesTask(private val items: ArrayList<*>, private val destination: String, private val activity: ThemedActivity) : () -> Unit {
    override fun invoke() {
        val changed = ArrayList<String>()
        for (item in items) {
            val source = File((item as MediaFile).path)
            val target = File(destination, source.name)
            // A rename is tried first. When it fails, the item is copied without overwriting and
            // the source deleted; copyRecursively throws when a target file exists, which the
            // catch turns into a failed item.
            val moved = source.renameTo(target) || try {
                source.copyRecursively(target, false) && source.deleteRecursively()
            } catch (e: Exception) {
                false
            }
            if (moved) {
                // Both old and new paths are rescanned so the scanner forgets one and finds the
                // other. Failed items stay where they were and are not reported.
                changed.add(source.path)
                changed.add(target.path)
            }
        }
        rescanPaths(activity, changed)
    }
}
