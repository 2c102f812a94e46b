/*
 * Path helpers over three storage routes: plain java.io files, SAF documents for OTG drives, and
 * the shared media store. OTG paths are checked for first and handled through their DocumentFile;
 * all other paths go straight to java.io.File. Media store calls match rows whose DATA column
 * equals the full path. They turn exceptions into a silent no-op or false.
 */
@file:JvmName("FileUtils")

package commons.extensions

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import commons.helpers.isScopedStorage
import extensions.getDocumentFile as documentFileOf
import extensions.isUsingOtg
import extensions.getStorageRoot
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/** The SAF document for a path on the SD card or an OTG drive, null when there is none. */
fun getDocumentFile(context: Context, path: String): DocumentFile? = context.documentFileOf(path)

/** Whether something exists at path; OTG paths are looked up through their document. */
@JvmOverloads
fun pathExists(context: Context, path: String, otgPathToUse: String? = null): Boolean {
    // On OTG the lookup uses otgPathToUse instead of path when it is given. A missing document
    // counts as absent.
    if (isPathOnOtg(context, path)) return getDocumentFile(context, otgPathToUse ?: path)?.exists() == true
    return File(path).exists()
}

fun isPathOnSd(context: Context, path: String): Boolean {
    val sdCardPath = getConfig(context).sdCardPath
    // An empty configured SD card path means no card, and every path then answers false.
    return sdCardPath.isNotEmpty() && path.startsWith(sdCardPath)
}

fun isPathOnOtg(context: Context, path: String): Boolean = context.isUsingOtg(path)

/** Paths on the SD card are written through SAF before scoped storage. */
fun needsDocumentAccess(context: Context, path: String): Boolean = isPathOnSd(context, path) && !isScopedStorage()

/** Points the media store's row for oldPath at newPath. */
fun updateInMediaStore(activity: Activity, oldPath: String, newPath: String) {
    // Any failure leaves the media store row as it was and is not reported.
    try {
        val values = ContentValues().apply {
            // DATA, display name and title all change together, so the row shows the new name as
            // well as the new location.
            put(MediaStore.MediaColumns.DATA, newPath)
            put(MediaStore.MediaColumns.DISPLAY_NAME, getFilenameFromPath(newPath))
            put(MediaStore.MediaColumns.TITLE, getFilenameFromPath(newPath))
        }
        activity.applicationContext.contentResolver.update(
            MediaStore.Files.getContentUri("external"), values, "${MediaStore.MediaColumns.DATA} = ?", arrayOf(oldPath)
        )
    } catch (ignored: Exception) {
    }
}

/** Removes the media store's row for path; the callback gets whether a row was deleted. */
@JvmOverloads
fun deleteFromMediaStore(context: Context, path: String, callback: ((Boolean) -> Unit)? = null) {
    // True only when exactly one row was deleted; no rows, several rows or an exception all give
    // false.
    val deleted = try {
        context.applicationContext.contentResolver.delete(
            MediaStore.Files.getContentUri("external"), "${MediaStore.MediaColumns.DATA} = ?", arrayOf(path)
        ) == 1
    } catch (e: Exception) {
        false
    }
    // The callback runs on the calling thread, before this function returns.
    callback?.invoke(deleted)
}

/** A stream to read path, through its document on OTG drives; null when it cannot be opened. */
fun getFileInputStream(context: Context, path: String): InputStream? {
    return try {
        if (isPathOnOtg(context, path)) {
            // A path with no document gives null, the same as a failure to open. The caller owns
            // the returned stream and must close it.
            getDocumentFile(context, path)?.let { context.applicationContext.contentResolver.openInputStream(it.uri) }
        } else {
            FileInputStream(File(path))
        }
    } catch (e: Exception) {
        null
    }
}

/** True for a storage root itself (internal storage, SD card, USB), which is not renamed. */
fun isRootFolder(context: Context, path: String): Boolean = path.trimEnd('/') == path.getStorageRoot(context)
