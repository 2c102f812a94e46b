/*
 * Two small platform checks: which thread the caller is on, so work can be kept off the main
 * thread, and whether the device runs Android 11 or later.
 */
@file:JvmName("SdkCheck")

package commons.helpers

import android.os.Build
import android.os.Looper

/**
 * Runs the work off the main thread: on a new thread when called from the main thread, else
 * right here.
 */
fun runInBackground(callback: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Thread { callback() }.start()
    } else {
        callback()
    }
}

/** Android 11 and up, where apps write to shared storage only through MediaStore grants. */
fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
