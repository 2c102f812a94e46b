/*
 * Shows toasts from any thread, always built with the application context.
 */
package extensions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {
    // Shows the message from any thread.
    @JvmStatic
    fun show(context: Context, message: String, length: Int) {
        // A toast needs a thread with a looper, so a call made off the main thread is posted to
        // the main looper and shows later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.applicationContext, message, length).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(context.applicationContext, message, length).show() }
        }
    }
}
