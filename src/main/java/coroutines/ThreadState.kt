/*
 * Holds, for a context with several ThreadContextElement items, each element together with the
 * value it replaced. The values are undone in the reverse order of update.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ThreadState(
    @JvmField
    val context: CoroutineContext,
    size: Int
) {
    /**
     * Next free slot. append may be called at most size times, or the array write throws.
     */
    private var index: Int = 0
    private val values = arrayOfNulls<Any?>(size)
    private val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)

    @Suppress("UNCHECKED_CAST")
    fun append(element: ThreadContextElement<*>, oldValue: Any?) {
        values[index] = oldValue
        elements[index++] = element as ThreadContextElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        // Restore thread context values in the reverse order, in which they were applied
        for (i in elements.indices.reversed()) {
            elements[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
