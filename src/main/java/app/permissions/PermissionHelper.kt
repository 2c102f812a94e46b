/*
 * Checks the storage permission with a fragment host's context, or with the application context
 * for any other host or a detached fragment; checkStorage runs the same check.
 */
package app.permissions

import android.content.Context
import androidx.fragment.app.Fragment
import com.ixvivo.gallerypro.home.MyApplication
import gallery.PermissionUtils

/** Tells a screen whether the storage permission the launch asked for is held. */
class PermissionHelper(private val host: Any) {
    /** A screen that checks through hasPermission. */
    interface Host

    /** A screen that checks through checkStorage. */
    interface PermissionCallback

    fun hasPermission(): Boolean = PermissionUtils.hasStoragePermission(context())

    fun checkStorage(): Boolean = hasPermission()

    private fun context(): Context = (host as? Fragment)?.context ?: MyApplication.appContext
}
