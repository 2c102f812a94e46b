/*
 * Extension helpers that turn path strings into names, parents and storage roots, read cursor
 * columns, check for files and .nomedia markers, and open, rescan or delete files. The storage
 * roots come from the primary external storage directory and from the SD card and USB paths stored
 * in config, so most checks depend on that setting. An empty SD or USB path turns its checks off.
 * Paths are compared as plain string prefixes with no normalising, so a trailing slash or a change
 * of case changes the result.
 */
package extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaScannerConnection
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.gallery.AppSettings
import com.bumptech.glide.signature.ObjectKey
import commons.models.MediaFile
import java.io.File

// File, path and cursor helpers for the directory and media code.

fun String.getFilenameFromPath(): String = substring(lastIndexOf("/") + 1)

/**
 * Removes "/name" from the end, so "/a/b/c.jpg" gives "/a/b"; a path with no slash comes back
 * unchanged because it lacks the "/" suffix.
 */
fun String.getParentPath(): String = removeSuffix("/${getFilenameFromPath()}")

fun String.isPng(): Boolean = endsWith(".png", true)

// Glide cache key: changes whenever the file is rewritten.
fun String.getFileSignature(): ObjectKey = ObjectKey("$this${File(this).lastModified()}")

/**
 * getColumnIndexOrThrow throws IllegalArgumentException when the column is not in the cursor's
 * projection.
 */
fun Cursor.getLongValue(key: String): Long = getLong(getColumnIndexOrThrow(key))

fun Cursor.getStringValue(key: String): String? = getString(getColumnIndexOrThrow(key))

/**
 * The root is trimmed of any trailing slash so that "$root/..." paths join with exactly one
 * separator.
 */
val Context.internalStoragePath: String
    get() = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

val Context.sdCardPath: String
    get() = config.sdCardPath

val Context.usbPath: String
    get() = config.otgPath

/**
 * The empty check matters because every path starts with an empty string, so an unset SD path
 * would otherwise match any path.
 */
fun Context.isPathOnSD(path: String): Boolean = sdCardPath.isNotEmpty() && path.startsWith(sdCardPath)

fun Context.isPathOnOTG(path: String): Boolean = usbPath.isNotEmpty() && path.startsWith(usbPath)

// Internal storage, SD card and USB roots shown by name instead of their mount paths.
fun Context.humanizePath(path: String): String {
    val trimmed = path.trimEnd('/')
    // Internal storage is tested first, so a path under it is never labelled SD or USB; only the
    // first occurrence of the root is replaced, so "<internal root>/DCIM" gives "Internal/DCIM".
    return when {
        trimmed.startsWith(internalStoragePath) -> trimmed.replaceFirst(internalStoragePath, "Internal")
        isPathOnSD(trimmed) -> trimmed.replaceFirst(sdCardPath, "SD card")
        isPathOnOTG(trimmed) -> trimmed.replaceFirst(usbPath, "USB")
        else -> trimmed
    }
}

// Android/data and Android/obb of a storage root are closed to apps from Android 11 on.
fun Context.isRestrictedPath(path: String): Boolean =
    listOf("$internalStoragePath/Android/data", "$internalStoragePath/Android/obb").any { path.startsWith(it) }

fun Context.getDoesFilePathExist(path: String, otgPath: String? = null): Boolean {
    val otg = otgPath ?: usbPath
    // USB paths are reached through their storage access framework document, which a java.io.File
    // check would not find; a null document counts as missing.
    return if (otg.isNotEmpty() && path.startsWith(otg)) getDocumentFile(path)?.exists() == true else File(path).exists()
}

// The path a USB file has under its tree URI ("<volume id>:<relative path>").
fun String.getOtgPublicPath(context: Context): String {
    val otg = context.config.otgPath
    val treeUri = context.config.otgTreeUri
    // Joins the tree URI's text after its last "%3A" to the path below the USB root, with exactly
    // one slash between them.
    return "${treeUri.substringAfterLast("%3A").trimEnd('/')}/${removePrefix(otg).trimStart('/')}"
}

fun Context.getStorageConfig(): AppSettings = config

fun Context.rescanPath(path: String) {
    MediaScannerConnection.scanFile(applicationContext, arrayOf(path), null, null)
}

// Whether this folder or one of its parents holds a ".nomedia" file; results go into the cache.
fun String.doesThisOrParentHaveNoMedia(
    folderNoMediaStatuses: HashMap<String, Boolean>,
    callback: ((path: String, hasNoMedia: Boolean) -> Unit)?
): Boolean {
    var curPath = this
    while (true) {
        val noMediaPath = "$curPath/.nomedia"
        // A cached answer is used as it is and does not fire the callback; only a file check calls
        // it, with the folder path, and this function never writes to the cache itself.
        val hasNoMedia = folderNoMediaStatuses[noMediaPath] ?: File(noMediaPath).exists().also {
            callback?.invoke(curPath, it)
        }
        if (hasNoMedia) return true
        if (curPath == "/" || !curPath.contains("/")) break
        // Walks up one folder at a time: "/a/b" checks "/a/b/.nomedia", then "/a/.nomedia", then
        // stops because "/a" cut at its last slash is empty, so the root folder is not checked.
        curPath = curPath.substringBeforeLast("/")
        if (curPath.isEmpty()) break
    }
    return false
}

// Opens the file in another app, through the app's FileProvider with the read grant; with
// forceChooser the system always asks which one.
fun Activity.openPathIntent(path: String, forceChooser: Boolean, applicationId: String) {
    // The file is shared as a content URI under the provider authority, so the receiving app reads
    // it through the grant flag added below.
    val uri = FileProvider.getUriForFile(this, "ixvivo.gallery.photogllery.provider", File(path))
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substringAfterLast('.', "").lowercase()) ?: "*/*"
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, mimeType)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        putExtra("real_file_path_2", path)
        setPackage(null)
    }
    try {
        // When no app matches, startActivity throws ActivityNotFoundException, which shows a short
        // toast instead of crashing.
        startActivity(if (forceChooser) Intent.createChooser(intent, applicationId) else intent)
    } catch (e: ActivityNotFoundException) {
        ToastUtils.show(this, "No app found", android.widget.Toast.LENGTH_SHORT)
    }
}

// Deletes through the storage access framework document of the path.
fun Context.deleteFileWithSaf(fileDirItem: MediaFile, allowDeleteFolder: Boolean, callback: ((Boolean) -> Unit)?) {
    val document = getDocumentFile(fileDirItem.path)
    // A missing document, or a folder when folders are not allowed, reports false without trying;
    // delete() runs only when both checks pass.
    val deleted = document != null && (allowDeleteFolder || !document.isDirectory) && document.delete()
    callback?.invoke(deleted)
}

// The storage root (internal storage, SD card or USB) this path lies on; "/" when it is on none.
fun String.getStorageRoot(context: Context): String = when {
    // Uses the same order as humanizePath, so a path under internal storage always gets the
    // internal root.
    startsWith(context.internalStoragePath) -> context.internalStoragePath
    context.isPathOnSD(this) -> context.sdCardPath.trimEnd('/')
    context.isPathOnOTG(this) -> context.usbPath.trimEnd('/')
    else -> "/"
}
