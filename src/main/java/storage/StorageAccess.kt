/*
 * Checks and requests the storage read permission, plus write before Android 11, and gates file
 * changes behind a MediaStore write request. A permission answer arrives through
 * onPermissionResult, or through onResumed after a trip to settings, and both give the one stored
 * callback the current permission state. requestAccess parks its action in pendingAction while the
 * system dialog is up.
 */
package storage

import android.Manifest
import android.content.ContentUris
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixvivo.gallerypro.ThemedActivity
import java.io.File

/**
 * The storage side of a screen: whether the media permissions are held, asking for them, and
 * asking the user for write access to files of other apps (MediaStore write request) before a
 * rename, move or delete.
 */
class StorageAccess(private val activity: ThemedActivity) {

    /** A screen that owns a StorageAccess. */
    interface ThemedHost {
        fun getThemedActivity(): ThemedActivity
    }

    /** Run when the write request comes back with RESULT_OK (ThemedActivity.onActivityResult). */
    var pendingAction: () -> Unit = {}
        private set

    /**
     * Only one request waits at a time; a second requestPermissions replaces the first callback,
     * which then never runs.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null

    // The app targets SDK 32, so newer phones grant READ_EXTERNAL_STORAGE too: the permission that
    // the app's own checks (PermissionUtils) read.
    private fun permissions(): Array<String> = when {
        // From Android 11 only the read permission is requested; older systems need write as well.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun checkPermissions(): Boolean = permissions().all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    /** The callback gets true at once when held, else once the user has answered. */
    fun requestPermissions(callback: (Boolean) -> Unit) {
        if (checkPermissions()) {
            callback(true)
            return
        }
        permissionCallback = callback
        ActivityCompat.requestPermissions(activity, permissions(), permissionRequestCode)
    }

    fun onPermissionResult(requestCode: Int) {
        if (requestCode != permissionRequestCode) return
        // Clears the callback before calling it, so it runs once. It answers from the actual
        // permission state, so a partial grant reads as false.
        val callback = permissionCallback ?: return
        permissionCallback = null
        callback(checkPermissions())
    }

    /** A grant given in the system settings while the screen was away is delivered on return. */
    fun onResumed() {
        val callback = permissionCallback ?: return
        if (checkPermissions()) {
            permissionCallback = null
            callback(true)
        }
    }

    /**
     * Runs action once the app may write every path: at once when all are writable as plain files
     * (or the system has no write requests), else after the user accepts the MediaStore write
     * request for their media rows.
     */
    fun requestAccess(paths: List<String>, action: () -> Unit) {
        val blocked = paths.filter { !canWrite(File(it)) }
        // Before Android 11 there is no write request, so the action runs even when some paths are
        // not writable.
        if (blocked.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            action()
            return
        }
        // Paths without a media row drop out. With a.jpg and b.txt blocked and only a.jpg indexed,
        // the request covers a.jpg alone; with neither indexed, the action runs at once.
        val uris = blocked.mapNotNull { mediaUri(it) }
        if (uris.isEmpty()) {
            action()
            return
        }
        pendingAction = action
        try {
            val request = MediaStore.createWriteRequest(activity.contentResolver, uris)
            activity.startIntentSenderForResult(request.intentSender, requestCode, null, 0, 0, 0)
        } catch (e: Exception) {
            pendingAction = {}
            action()
        }
    }

    /**
     * A file that does not exist yet is judged by its folder, so it can be created; no folder
     * means not writable.
     */
    private fun canWrite(file: File): Boolean = if (file.exists()) file.canWrite() else file.parentFile?.canWrite() == true

    private fun mediaUri(path: String): Uri? {
        val base = MediaStore.Files.getContentUri("external")
        return try {
            // Looks the row up by its absolute file path; a null cursor, no matching row or any
            // error gives null.
            activity.contentResolver.query(base, arrayOf(MediaStore.MediaColumns._ID), "${MediaStore.MediaColumns.DATA} = ?", arrayOf(path), null)?.use {
                if (it.moveToFirst()) ContentUris.withAppendedId(base, it.getLong(0)) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /** Request code of the MediaStore write request. */
        val requestCode = 1002
        private const val permissionRequestCode = 1001

    }
}
