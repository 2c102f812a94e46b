/*
 * Small context helpers: reading the settings, checking runtime permissions by the app's numeric
 * codes, and showing toasts from any thread. Toasts always use the application context, and calls
 * made off the main thread are posted to the main looper before the toast is built.
 */
@file:JvmName("ToastUtils")

package commons.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.gallery.AppSettings
import extensions.config

/** The app's settings (theme colours, English override, keep-last-modified, SD card path). */
fun getConfig(context: Context): AppSettings = context.config

/** Permission codes used by the screens: 1 read storage, 2 write storage, 3 camera, 4 record audio. */
fun getPermissionString(context: Context, id: Int): String = when (id) {
    1 -> Manifest.permission.READ_EXTERNAL_STORAGE
    2 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
    3 -> Manifest.permission.CAMERA
    4 -> Manifest.permission.RECORD_AUDIO
    else -> ""
}

/**
 * An unknown code maps to an empty permission name, which is passed to checkSelfPermission as it
 * is.
 */
fun hasPermission(context: Context, permId: Int): Boolean =
    ContextCompat.checkSelfPermission(context, getPermissionString(context, permId)) == PackageManager.PERMISSION_GRANTED

/** Shows a string resource as a toast; safe to call from any thread. */
@JvmOverloads
fun showToast(context: Context, id: Int, length: Int = Toast.LENGTH_SHORT) {
    showToastText(context, context.getString(id), length)
}

/** Shows a text as a toast; safe to call from any thread. */
@JvmOverloads
fun showToastText(context: Context, msg: String, length: Int = Toast.LENGTH_SHORT) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(context.applicationContext, msg, length).show()
    } else {
        // A new Handler on the main looper posts the toast, so this call returns before the toast
        // is shown.
        Handler(Looper.getMainLooper()).post { Toast.makeText(context.applicationContext, msg, length).show() }
    }
}

fun showToastWithDuration(context: Context, msg: String, length: Int) = showToastText(context, msg, length)
