/*
 * Sends media paths out of the gallery: to the in-app editor, to an outside viewer chosen through
 * openPath, or to the system share sheet. Shared files go out as content URIs built by
 * FileProvider, with read access granted to the receiver.
 */
package actions

import android.content.Intent
import androidx.core.content.FileProvider
import com.ixvivo.gallerypro.ThemedActivity
import commons.extensions.getMimeType
import extensions.openPath
import java.io.File

// What the selection's menu hands to other screens and apps: the editor (edit, crop), another
// app (open with) and the share sheet.
object ExternalActions {
    /**
     * Hands path straight to the editor, the same as openFile with forceEditor set.
     */
    fun createFile(activity: ThemedActivity, path: String) {
        activity.openEditor(path)
    }

    // Crop opens the file in the editor, which crops and saves it.
    fun openFile(activity: ThemedActivity, path: String, forceEditor: Boolean) {
        if (forceEditor) activity.openEditor(path) else activity.openPath(path, false)
    }

    fun openWithApp(activity: ThemedActivity, path: String) {
        activity.openPath(path, true)
    }

    fun shareFiles(activity: ThemedActivity, paths: ArrayList<String>) {
        if (paths.isEmpty()) return
        // Each path becomes a content URI under the app's FileProvider authority; getUriForFile
        // throws for a file outside the provider's configured roots.
        val uris = ArrayList(paths.map { FileProvider.getUriForFile(activity, "ixvivo.gallery.photogllery.provider", File(it)) })
        val intent = Intent(if (uris.size == 1) Intent.ACTION_SEND else Intent.ACTION_SEND_MULTIPLE).apply {
            // One file carries its own MIME type; several files get the wildcard, so a receiver
            // can accept mixed photos and videos.
            type = if (paths.size == 1) getMimeType(paths.first()) else "*/*"
            if (uris.size == 1) putExtra(Intent.EXTRA_STREAM, uris.first()) else putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            // Without this flag the receiving app could not read the content URIs.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(intent, "Share"))
    }
}
