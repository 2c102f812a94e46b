/*
 * Switches the thread-local values of every ThreadContextElement in a coroutine context and
 * switches them back. contextInitialState folds the context into 0, the single element, or a
 * count. updateThreadContext picks a path from that shape, and restoreThreadContext undoes the
 * change, so it must receive whatever updateThreadContext returned for the same context.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * Example: with no elements the fold stays 0. With one element it becomes that element. With three
 * it goes 0 → element → 2 → 3.
 */
private val countAll = { count: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        // A non-Int accumulator is the one element already found, counted as 1.
        val oldState = (count as? Int ?: 1)
        if (oldState == 0) element else oldState + 1
    } else {
        count
    }
}

private val findOne = { found: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    found ?: (element as? ThreadContextElement<*>)
}

private val updateState = { state: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        state.append(
            element,
            element.updateThreadContext(state.context)
        )
    }
    state
}

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    // The marker means no element was updated, so there is nothing to undo.
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        oldState.restore(this)
        return
    }
    // restore up-stream thread contexts
    @Suppress("UNCHECKED_CAST")
    val element = fold(null, findOne) as ThreadContextElement<Any?>
    // A single element saved only its old value, so it is found again with findOne.
    element.restoreThreadContext(this, oldState)
}

internal fun CoroutineContext.contextInitialState(): Any =
    fold(0, countAll)!!

@Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS", "UNCHECKED_CAST")
internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    (oldState ?: contextInitialState()).let {
        when {
            it === 0 -> return NO_THREAD_ELEMENTS
            it is Int -> { // slow path
                // The ThreadState is sized to the count, and each element's old value is stored in
                // it.
                return fold(ThreadState(this, it), updateState)
            }
        }
        // just update slot
        return (it as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}
