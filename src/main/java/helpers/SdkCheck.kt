/*
 * Checks the running Android API level and holds one shared thread pool. execute and
 * runInBackground hand work to the pool, while runSafely and runIfSupported run it on the caller's
 * thread.
 */
package helpers

import android.os.Build
import java.util.concurrent.Executors

// Android version checks and the background runner the app's helpers share.
object SdkCheck {
    /**
     * A cached pool starts threads on demand and reuses idle ones, so concurrent blocks never wait
     * in a queue.
     */
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun isAtLeastM(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    fun isAtLeastN(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    @JvmStatic
    fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    // The same checks as properties, the form Kotlin callers read.
    val isQPlus: Boolean
        get() = isAtLeastQ()

    val isRPlus: Boolean
        get() = isAtLeastR()

    // Runs the block here; an exception it throws is logged and dropped.
    @JvmStatic
    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Runs the block on a background thread.
    @JvmStatic
    fun execute(block: () -> Unit) {
        // Unlike runSafely, this does not catch an exception from the block; it goes to the pool
        // thread's uncaught-exception handler.
        executor.execute { block() }
    }

    // Runs the block here when the content-trigger job API is there (Android 7.0, API 24).
    @JvmStatic
    fun runIfSupported(block: () -> Unit) {
        if (isAtLeastN()) block()
    }

    @JvmStatic
    fun runInBackground(block: () -> Unit) = execute(block)
}
