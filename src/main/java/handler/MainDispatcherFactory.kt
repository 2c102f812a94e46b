package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** The [HandlerDispatcher] for the main thread, or `null` if it could not be created. */
@JvmField
@Suppress("DEPRECATION_ERROR")
internal val mainDispatcher: HandlerDispatcher? = runCatching {
    // runCatching turns any failure here into a null dispatcher instead of an exception while this
    // file initialises.
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

fun createHandler(looper: Looper, async: Boolean): Handler {
    // Without async, a plain Handler is enough.
    if (!async) return Handler(looper)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // API 28+: create the asynchronous Handler via Handler.createAsync
        val method = Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        )
        // createAsync is static, so the receiver is null.
        return method.invoke(null, looper) as Handler
    }
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (ignored: NoSuchMethodException) {
        // Constructor absent: fall back to non-async constructor
        return Handler(looper)
    }
    // Null callback; true asks for an asynchronous Handler.
    return constructor.newInstance(looper, null, true)
}
