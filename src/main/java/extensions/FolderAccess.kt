/*
 * Opens folders behind the app lock when config marks them as protected, and reads the title of
 * the last used folder; the callback gets the lock's result, or true at once for other folders.
 */
package extensions

import android.content.Context
import com.ixvivo.gallerypro.ThemedActivity

// Opens a protected folder only after the app lock (PIN or pattern) is passed; other folders at once.
fun checkFolderAccess(activity: ThemedActivity, path: String, callback: (Boolean) -> Unit) {
    if (activity.config.isFolderProtected(path)) activity.checkAppLock(callback) else callback(true)
}

// The title of the folder last used.
fun getStoredTitle(context: Context): String = context.getFolderTitle(context.config.lastUsedPath)
